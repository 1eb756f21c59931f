/*
 * Checks that LoginActivity, for a logged-in user whose stored IM userSig is empty, neither leaves
 * the login screen nor starts another activity, and that the IM SDK reports no logged-in user
 * afterwards.
 */
package com.example.emptyapp.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.emptyapp.AppTest;
import com.example.mylibrary.utils.SpUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The IM login of LoginActivity over the userSig the server issues. */
public class ImLoginTest extends AppTest {

    @Test
    public void storedEmptySigFailsAndStaysOnLogin() {
        loginAs(newUser());
        // The stored signature is overwritten before the screen is built, so the screen reads this
        // value.
        SpUtils.put("imUserSig", "");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the login callbacks posted to the main thread before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }
}
