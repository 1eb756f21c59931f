package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;

import org.junit.Test;

/** A user who is not VIP is sent to the VIP plans from every paid service. */
public class VipGateTest extends UseLawCase {

    private static void gate(Class<? extends Activity> screen, int button, String label) {
        Activity a = open(screen);
        assertEquals(label, text(a, button));
        tap(a, button);
        assertEquals(screen.getSimpleName(), "VipPackageActivity", simple(started(a)));
    }

    private static String simple(String name) {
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
}
