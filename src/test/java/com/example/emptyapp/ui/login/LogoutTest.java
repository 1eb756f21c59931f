/*
 * Checks the two ways a session crosses the login screen: logging out from SetActivity clears the
 * stored token, finishes every open screen and opens LoginActivity, which then stays put; a stored
 * token plus IM signature makes LoginActivity forward straight to MainActivity. loginAs from
 * AppTest supplies the stored session both tests start from.
 */
package com.example.emptyapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.SetActivity;
import com.example.mylibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import server.User;

public class LogoutTest extends AppTest {

    @Test
    public void logoutFinishesEveryScreenAndStaysOnLogin() {
        loginAs(newUser());
        // PrivacyPolicyActivity reads content and code extras, so both are supplied for it to set
        // up.
        Intent policy = new Intent().putExtra("content", "<p>x</p>").putExtra("code", 1);
        PrivacyPolicyActivity other = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();

        Sms.click(set.findViewById(R.id.btn_login));
        // The default "x" makes an empty result prove the token was actually overwritten, not just
        // absent.
        assertEquals("", SpUtils.get("token", "x"));
        Intent i = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(set.isFinishing());
        // An unrelated screen opened earlier is finished as well, not only the one that logged
        // out.
        assertTrue(other.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
        // Runs posted work so a deferred forward to MainActivity would show up in the null check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void storedTokenLogsInDirectly() {
        User u = newUser();
        loginAs(u);
        // A stored token alone is not what this test covers; the signature is set too so both
        // values LoginActivity looks for are present.
        SpUtils.put("imUserSig", "sig");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
