package com.example.emptyapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.mylibrary.utils.SpUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.User;

/** The IM login of LoginActivity over the userSig the server issues. */
public class ImLoginTest extends AppTest {

    @Test
    public void passwordLoginLogsInToImThenOpensMain() {
        User user = newUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_login_phone)).setText(user.phone);
        ((EditText) activity.findViewById(R.id.edt_login_pw)).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.uid, V2TIMManager.getInstance().getLoginUser());
        assertFalse(((String) SpUtils.get("imUserSig", "")).isEmpty());
    }

    @Test
    public void smsCodeLoginLogsInToImToo() {
        User user = newUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_login_replace).performClick();
        // ButterKnife takes the next click only after the main looper ran.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_login_phone)).setText(user.phone);
        ((EditText) activity.findViewById(R.id.edt_login_code)).setText(server.store.issueCode(user.phone));
        activity.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.uid, V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void storedEmptySigFailsAndStaysOnLogin() {
        loginAs(newUser());
        SpUtils.put("imUserSig", "");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }
}
