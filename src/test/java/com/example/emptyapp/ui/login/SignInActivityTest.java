/*
 * Drives SignInActivity under Robolectric: fields are filled by id, codes are requested and read
 * back from the printed log through Sms, and each validation toast is checked in the order the
 * form enforces it. A successful registration is checked on both sides: the server's store holds
 * the new user and SpUtils holds its token and uid, and the opened MainActivity lets that user
 * send a chat message at once. Other tests cover a duplicate phone, a failing request through
 * answer, and the terms and privacy pages built from the server's seeded HTML.
 */
package com.example.emptyapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.justice.ChatTest;
import com.example.mylibrary.utils.SpUtils;
import com.hjq.bar.TitleBar;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.User;

public class SignInActivityTest extends AppTest {
    private SignInActivity a;

    @Before
    public void open() {
        Sms.listen();
        a = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(int id) {
        Sms.click(a.findViewById(id));
    }

    /**
     * ShadowToast keeps the latest toast, so if the click shows none this returns an earlier one.
     */
    private String toastAfterClick(int id) {
        click(id);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the button is disabled, which shows the code request was sent, before reading
     * the code from the log.
     */
    private void getCode(String phone) {
        Button btn = a.findViewById(R.id.btn_sign_code);
        type(R.id.edt_sign_phone, phone);
        click(R.id.btn_sign_code);
        await(() -> !btn.isEnabled());
        type(R.id.edt_sign_code, Sms.codeFor(phone));
    }

    @Test
    public void registerChecksInOrderThenOpensMain() {
        // Builds a fresh 11-digit phone from the clock, e.g. nanoTime 5123456789000 gives
        // 5123456789 micros, mod 100000000 is 23456789, so "13623456789", which is unlikely to be
        // registered yet.
        String phone = "136" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        // Each assertion fills in only the field the previous toast complained about, proving the
        // checks run phone, code, password, repeat, match, agreement.
        assertEquals("请输入手机号", toastAfterClick(R.id.btn_sign));
        type(R.id.edt_sign_phone, phone);
        assertEquals("请输入手机验证码", toastAfterClick(R.id.btn_sign));
        getCode(phone);
        assertEquals("请输入密码", toastAfterClick(R.id.btn_sign));
        type(R.id.edt_sign_pw, "abc123");
        assertEquals("请再次输入密码", toastAfterClick(R.id.btn_sign));
        type(R.id.edt_sign_pw_again, "abc124");
        assertEquals("两次密码不一致", toastAfterClick(R.id.btn_sign));
        type(R.id.edt_sign_pw_again, "abc123");
        assertEquals("请点击同意《服务条款》和《隐私协议》", toastAfterClick(R.id.btn_sign));
        ((CheckBox) a.findViewById(R.id.ck_sign_agreement)).setChecked(true);
        click(R.id.btn_sign);

        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The server's store is read directly to confirm the password was saved as typed.
        User u = server.store.userByPhone(phone);
        assertNotNull(u);
        assertEquals("abc123", u.password);
        assertEquals(u.token, SpUtils.get("token", ""));
        assertEquals(u.uid, SpUtils.get("uid", ""));

        // The chat tab fetches the IM sig the login screen would, so the new user can chat at once.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RadioGroup tabs = home.findViewById(R.id.rg_tab_bar);
        // The third radio button, at index 2, is the chat tab.
        tabs.check(tabs.getChildAt(2).getId());
        // The chat fragment is added asynchronously, so its layout is polled for before use.
        await(() -> home.findViewById(R.id.chat_layout) != null);
        ChatLayout chat = home.findViewById(R.id.chat_layout);
        ((EditText) ChatTest.find(chat.getInputLayout(), EditText.class)).setText("你好，我刚注册");
        Sms.click(ChatTest.find(chat.getInputLayout(), "发送"));
        assertNotNull(ChatTest.find(chat.getMessageLayout(), "你好，我刚注册"));
    }

    @Test
    public void getCodeClearIconAndDuplicatePhone() {
        // The code button's empty-phone message differs from the register button's "请输入手机号".
        assertEquals("请先输入手机号", toastAfterClick(R.id.btn_sign_code));
        User u = newUser();
        getCode(u.phone);
        // A one-character password passes the form checks, so the request reaches the server's
        // duplicate-phone check.
        type(R.id.edt_sign_pw, "1");
        type(R.id.edt_sign_pw_again, "1");
        ((CheckBox) a.findViewById(R.id.ck_sign_agreement)).setChecked(true);
        click(R.id.btn_sign);
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // The sign-up layout reuses the login screen's clear-icon id for its phone field.
        click(R.id.iv_login_delete);
        assertEquals("", ((EditText) a.findViewById(R.id.edt_sign_phone)).getText().toString());

        Sms.click(LoginActivityTest.rightItem((TitleBar) a.findViewById(R.id.title_bar)));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerRequestErrorIsReported() throws Exception {
        type(R.id.edt_sign_phone, "13600000000");
        // The code is typed directly because the overridden route fails before any code is
        // checked.
        type(R.id.edt_sign_code, "000000");
        type(R.id.edt_sign_pw, "1");
        type(R.id.edt_sign_pw_again, "1");
        ((CheckBox) a.findViewById(R.id.ck_sign_agreement)).setChecked(true);
        // answer replaces the server's handler for this path until closed; throwing makes the
        // request fail, and try-with-resources restores the handler even if await times out.
        try (AutoCloseable down = answer("/api/register/getPhoneRegister", r -> {
            throw new IllegalStateException("down");
        })) {
            click(R.id.btn_sign);
            await(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void termsAndPrivacyShowTheServersHtml() {
        String[] titles = {"服务条款", "隐私协议"};
        int[] links = {R.id.tv_sign_service, R.id.tv_sign_privacy};
        // type runs 1 then 2, matching the seed keys treaty1 and treaty2, while type - 1 indexes
        // the title and link arrays.
        for (int type = 1; type <= 2; type++) {
            click(links[type - 1]);
            await(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(PrivacyPolicyActivity.class.getName(), i.getComponent().getClassName());
            PrivacyPolicyActivity p = Robolectric.buildActivity(PrivacyPolicyActivity.class, i).setup().get();
            String html = (String) server.store.seed("account").get("treaty" + type);
            // Child 1 of TitleBar is its title view, since the left item is added first.
            assertEquals(titles[type - 1], ((TextView) ((TitleBar) p.findViewById(R.id.title)).getChildAt(1)).getText().toString());
            // Html.fromHtml gives the plain text the page shows, so markup differences do not
            // matter.
            assertEquals(Html.fromHtml(html, null, null).toString(), ((TextView) p.findViewById(R.id.content)).getText().toString());
        }
    }
}
