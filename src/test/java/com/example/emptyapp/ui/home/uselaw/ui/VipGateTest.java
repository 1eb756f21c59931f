/*
 * Checks the membership gate on each paid service form. For a non-VIP user the button invites them
 * to join and opens VipPackageActivity. For a user who becomes VIP while the form is in the
 * background, the button reads 提交 on return and starts no other screen.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.User;

/** A user who is not VIP is sent to the VIP plans from every paid service. */
public class VipGateTest extends UseLawCase {

    /**
     * The screen's simple name is the assertion message, so a failure names the form.
     */
    private static void gate(Class<? extends Activity> screen, int button, String label) {
        Activity a = open(screen);
        assertEquals(label, text(a, button));
        tap(a, button);
        assertEquals(screen.getSimpleName(), "VipPackageActivity", simple(started(a)));
    }

    private static String simple(String name) {
        // Keeps the part after the last dot. A name without a dot is returned whole, because
        // lastIndexOf gives -1 and the substring starts at 0.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Test
    public void nonVipGoesToVipPlans() {
        loginAs(newUser());
        gate(MyAgreementActivity.class, R.id.btn_vip, "立即开通会员免费定制");
        gate(GhostwritingActivity.class, R.id.btn_ghostwriting, "立即开通会员免费代写");
        gate(LawyerLetterActivity.class, R.id.btn_lawyer_letter, "立即开通会员免费代写");
        gate(LawyerAdviceActivity.class, R.id.btn_lawyer_advice, "立即开通会员免费咨询");
        gate(LawyerHelpActivity.class, R.id.btn_submit, "立即开通会员免费代写");
    }

    /** Membership bought on the plans screen counts when the form comes back to the front. */
    private static void back(User u, Class<? extends Activity> screen, int button) {
        // Starting as non-VIP puts the form in its gated state first.
        setVip(u, false);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
        idle();
        setVip(u, true);
        // The full stop, restart and resume cycle mirrors coming back from the plans screen, and
        // the form must pick up the new membership along the way.
        c.pause().stop().restart().start().resume();
        assertEquals(screen.getSimpleName(), "提交", text(c.get(), button));
        tap(c.get(), button);
        // Null means no activity was started, so the submit went ahead instead of the gate.
        assertNull(started(c.get()));
    }

    @Test
    public void vipBoughtMeanwhileCountsOnReturn() {
        User u = loginAs(newUser());
        back(u, GhostwritingActivity.class, R.id.btn_ghostwriting);
        back(u, LawyerHelpActivity.class, R.id.btn_submit);
    }
}
