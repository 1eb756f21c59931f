/*
 * Drives LoginActivity through its views under Robolectric: each test gets a fresh activity from
 * open, types into fields by id, clicks through Sms.click so posted work runs, then checks toasts,
 * values stored through SpUtils, the IM login user and the next started activity. Server-backed
 * steps finish off the main thread, so their results are polled with the inherited await before
 * asserting. awaitMain ties a successful login together: it waits for MainActivity to be started,
 * consumes that intent and checks the login screen is finishing.
 */
package com.example.emptyapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.mylibrary.utils.SpUtils;
import com.hjq.bar.TitleBar;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import server.User;

public class LoginActivityTest extends AppTest {
    private LoginActivity a;

    @Before
    public void open() {
        // Calling this runs the Sms static initializer, which tees System.out into the buffer
        // codeFor searches, so codes printed later during the test can be read back.
        Sms.listen();
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * setText fires the field's text watchers, which is what shows and hides the clear icon in
     * clearIconAndPasswordEye.
     */
    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // Sms.click also idles the main looper, so work the click posts has run before the next
        // assertion.
        Sms.click(a.findViewById(id));
    }

    /**
     * Peeks without consuming the intent, so await can poll it repeatedly; null while nothing has
     * been started.
     */
    private String startedClass() {
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private void awaitMain() {
        await(() -> MainActivity.class.getName().equals(startedClass()));
        // Consumes the MainActivity intent so later startedClass checks begin from an empty queue.
        shadowOf(a).getNextStartedActivity();
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginChecksFieldsThenLogsInThroughIm() {
        User u = newUser();
        click(R.id.btn_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_login_phone, u.phone);
        click(R.id.btn_login);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());

        // 654321 is not the password newUser creates (123456 is), so the server refuses it and no
        // token is stored.
        type(R.id.edt_login_pw, "654321");
        click(R.id.btn_login);
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtils.get("token", ""));

        type(R.id.edt_login_pw, "123456");
        click(R.id.btn_login);
        awaitMain();
        assertEquals(u.token, SpUtils.get("token", ""));
        assertEquals(u.uid, SpUtils.get("uid", ""));
        // The default true means reading false proves the login wrote the account's non-VIP flag.
        assertEquals(false, SpUtils.get("isVip", true));
        assertNotEquals("", SpUtils.get("imUserSig", ""));
        assertEquals(u.uid, V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void vipAndDisabledAccounts() {
        User vip = newUser();
        setVip(vip, true);
        // Seeding false first means the later true can only come from the server's VIP flag.
        SpUtils.put("isVip", false);
        type(R.id.edt_login_phone, vip.phone);
        type(R.id.edt_login_pw, "123456");
        click(R.id.btn_login);
        awaitMain();
        assertEquals(true, SpUtils.get("isVip", false));

        // Without clearing the token, the new activity could log in directly with the stored one
        // instead of showing the form.
        SpUtils.put("token", "");
        User off = newUser();
        // isOff of 2 is the value this test expects the server to report as a disabled account.
        off.isOff = 2;
        // The earlier activity finished after its login, so a new one is built for the disabled
        // account.
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(R.id.edt_login_phone, off.phone);
        type(R.id.edt_login_pw, "123456");
        click(R.id.btn_login);
        await(() -> "该账号已被禁用".equals(ShadowToast.getTextOfLatestToast()));
        // Runs anything posted after the toast, so the null check below would catch a late start
        // of MainActivity.
        ShadowLooper.idleMainLooper();
        assertEquals("", SpUtils.get("token", ""));
        assertNull(startedClass());
    }

    @Test
    public void smsCodeLoginWithCountdown() {
        User u = newUser();
        TextView replace = a.findViewById(R.id.tv_login_replace);
        click(R.id.tv_login_replace);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_code).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_pw).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_login_forget_pw).getVisibility());
        assertEquals("使用密码登录", replace.getText().toString());

        // Seven digits is too short to be a phone number, so no code request is made.
        type(R.id.edt_login_phone, "1380000");
        click(R.id.btn_login_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        Button code = a.findViewById(R.id.btn_login_code);
        type(R.id.edt_login_phone, u.phone);
        click(R.id.btn_login_code);
        // A code request starts the countdown: the button is disabled and its text ends with a
        // seconds suffix.
        await(() -> !code.isEnabled() && code.getText().toString().endsWith("s"));
        // Advances the paused looper clock by 61 seconds, enough for the countdown to end and
        // restore the button.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(code.isEnabled());
        assertEquals(a.getString(R.string.str_get_msg_code), code.getText().toString());

        click(R.id.btn_login);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // codeFor returns the last six-digit code the server printed for this phone.
        type(R.id.edt_login_code, Sms.codeFor(u.phone));
        click(R.id.btn_login);
        awaitMain();
        assertEquals(u.token, SpUtils.get("token", ""));
        assertEquals(u.uid, SpUtils.get("uid", ""));
        assertEquals(u.uid, V2TIMManager.getInstance().getLoginUser());

        click(R.id.tv_login_replace);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pw).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_login_code).getVisibility());
        assertEquals("使用短信验证码登录", replace.getText().toString());
    }

    @Test
    public void clearIconAndPasswordEye() {
        ImageView delete = a.findViewById(R.id.iv_login_delete);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        type(R.id.edt_login_phone, "138");
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(R.id.iv_login_delete);
        assertEquals("", ((EditText) a.findViewById(R.id.edt_login_phone)).getText().toString());
        assertEquals(View.INVISIBLE, delete.getVisibility());

        EditText pw = a.findViewById(R.id.edt_login_pw);
        ImageView eye = a.findViewById(R.id.iv_login_pw_select);
        type(R.id.edt_login_pw, "abc");
        click(R.id.iv_login_pw_select);
        assertTrue(pw.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.ic_login_pw_show, shadowOf(eye.getDrawable()).getCreatedFromResId());
        // Switching the transformation keeps the cursor at the end of "abc", which is index 3.
        assertEquals(3, pw.getSelectionStart());
        click(R.id.iv_login_pw_select);
        assertTrue(pw.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.ic_login_pw_close, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void forgottenPasswordSignUpAndWeChat() {
        click(R.id.tv_login_forget_pw);
        assertEquals(ForgetPassWordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Forgotten password opens on top of the login screen, while sign-up below replaces it.
        assertFalse(a.isFinishing());

        click(R.id.iv_wx);
        // Robolectric's package manager has no WeChat installed, so the click reports that instead
        // of launching it.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());

        TitleBar bar = a.findViewById(R.id.title_bar);
        Sms.click(rightItem(bar));
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The title bar's right-hand item (the last child). */
    static View rightItem(ViewGroup bar) {
        // TitleBar adds its left, title and right items in that order, so the last child is the
        // right item.
        return bar.getChildAt(bar.getChildCount() - 1);
    }
}
