/*
 * Walks the password-reset screen through its field checks in order, each missing or wrong field
 * giving its own toast, and then through the server's answer. Sms.listen runs before the activity
 * is built, and every button press goes through Sms.click. Sms.codeFor supplies the code sent to a
 * phone after the code button is pressed. The last test replaces the reset endpoint to capture the
 * request method and the body field.
 */
package com.example.emptyapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.User;

public class ForgetPassWordActivityTest extends AppTest {
    /**
     * Built fresh before each test.
     */
    private ForgetPassWordActivity a;

    @Before
    public void open() {
        Sms.listen();
        a = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the toast straight after the click, which suits checks made before any request goes
     * out.
     */
    private String toastAfterClick(int id) {
        Sms.click(a.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void resetChecksFieldsThenSetsTheNewPassword() {
        User u = newUser();
        // Without a phone, both the code button and the submit button refuse, each with different
        // wording.
        assertEquals("请先输入手机号", toastAfterClick(R.id.btn_sign_code));
        assertEquals("请输入手机号", toastAfterClick(R.id.btn_forget_pw));
        type(R.id.edt_forget_pw_phone, u.phone);
        assertEquals("请输入手机验证码", toastAfterClick(R.id.btn_forget_pw));

        Button code = a.findViewById(R.id.btn_sign_code);
        Sms.click(a.findViewById(R.id.btn_sign_code));
        // The code button becomes disabled once the request has gone out, so a code now exists for
        // this phone.
        await(() -> !code.isEnabled());
        type(R.id.edt_forget_pw_code, Sms.codeFor(u.phone));
        assertEquals("请输入密码", toastAfterClick(R.id.btn_forget_pw));
        type(R.id.edt_forget_pw_new, "newpass");
        assertEquals("请再次输入密码", toastAfterClick(R.id.btn_forget_pw));
        type(R.id.edt_forget_pw_again, "newpas");
        // newpas differs from newpass by one letter.
        assertEquals("两次密码不一致", toastAfterClick(R.id.btn_forget_pw));
        type(R.id.edt_forget_pw_again, "newpass");
        Sms.click(a.findViewById(R.id.btn_forget_pw));

        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        // CLEAR_TOP returns to the existing login screen instead of stacking a new one on top.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
        // The test server's user now holds the new password.
        assertEquals("newpass", u.password);
    }

    @Test
    public void wrongCodeIsReported() {
        User u = newUser();
        type(R.id.edt_forget_pw_phone, u.phone);
        // 000000 is not a code the server issued for this phone.
        type(R.id.edt_forget_pw_code, "000000");
        type(R.id.edt_forget_pw_new, "x1");
        type(R.id.edt_forget_pw_again, "x1");
        Sms.click(a.findViewById(R.id.btn_forget_pw));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The password keeps the value newUser gave it.
        assertEquals("123456", u.password);
    }

    @Test
    public void newPasswordIsPostedInTheBody() throws Exception {
        User u = newUser();
        String[] sent = new String[2];
        type(R.id.edt_forget_pw_phone, u.phone);
        type(R.id.edt_forget_pw_code, "000000");
        type(R.id.edt_forget_pw_new, "x1");
        type(R.id.edt_forget_pw_again, "x1");
        try (AutoCloseable reset = answer("/api/register/forgottenPassword", r -> {
            sent[0] = r.method;
            sent[1] = r.str("newPassword");
            // Failing the request keeps the screen open, so the test can wait on the toast.
            return Api.fail("验证码错误");
        })) {
            Sms.click(a.findViewById(R.id.btn_forget_pw));
            await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("POST", sent[0]);
        assertEquals("x1", sent[1]);
    }
}
