/*
 * Walks from the settings screen into password change, phone change, update info, privacy policy
 * and logout. It checks the toasts for refused input and the server user fields after success.
 * Mismatches caught on the screen are asserted right after the tap, while refusals that come from
 * the server are awaited.
 */
package com.example.emptyapp.ui.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.login.LoginActivity;
import com.example.emptyapp.ui.login.PrivacyPolicyActivity;
import com.example.mylibrary.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.User;

public class SettingsTest extends MineTest {

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        User u = loginAs(newUser());
        SetActivity s = start(SetActivity.class);
        tap(s.findViewById(R.id.rl_xiugai_pwd));
        ChangePwdActivity a = next(s, ChangePwdActivity.class);
        ((EditText) a.findViewById(R.id.edit_old_pwd)).setText("654321");
        ((EditText) a.findViewById(R.id.edit_new_pwd)).setText("abc123");
        ((EditText) a.findViewById(R.id.edit_again_pwd)).setText("abc124");
        // The mismatch toast is asserted straight after the tap, with no wait.
        tap(a.findViewById(R.id.btn_tijiao));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_again_pwd)).setText("abc123");
        tap(a.findViewById(R.id.btn_tijiao));
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.edit_old_pwd)).setText("123456");
        tap(a.findViewById(R.id.btn_tijiao));
        await(a::isFinishing);
        assertEquals("abc123", u.password);
    }

    @Test
    public void changesThePhoneWithItsVerificationCode() {
        User u = loginAs(newUser());
        // taken belongs to another registered user, so even a correct code for it is refused as
        // already registered.
        String taken = newUser().phone;
        // fresh is the user's number with its first three digits replaced by 199.
        String fresh = "199" + u.phone.substring(3);
        SetActivity s = start(SetActivity.class);
        tap(s.findViewById(R.id.rl_xiugai_phone));
        ChangePhoneActivity a = next(s, ChangePhoneActivity.class);
        EditText phoneView = a.findViewById(R.id.edit_phone);
        EditText code = a.findViewById(R.id.edit_code);
        phoneView.setText(taken);
        code.setText(server.store.issueCode(taken));
        tap(a.findViewById(R.id.btn_tijiao));
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        phoneView.setText(fresh);
        String good = server.store.issueCode(fresh);
        // Picks a code that always differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        code.setText(good.equals("000000") ? "111111" : "000000");
        tap(a.findViewById(R.id.btn_tijiao));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(good);
        tap(a.findViewById(R.id.btn_tijiao));
        await(a::isFinishing);
        assertEquals(fresh, u.phone);
    }

    @Test
    public void showsANewerVersionThePolicyAndLogsOut() {
        loginAs(newUser());
        SetActivity s = start(SetActivity.class);
        tap(s.findViewById(R.id.rl_up_version));
        AppUpdateActivity up = next(s, AppUpdateActivity.class);
        TextView content = up.findViewById(R.id.txt_content);
        // The update text loads after start, so the test waits for a non-empty length before
        // comparing.
        await(() -> content.length() > 0);
        assertEquals("发现新版本：1.2.0\n优化会员中心与订单详情", content.getText().toString());
        assertEquals(View.VISIBLE, up.findViewById(R.id.btn_update).getVisibility());

        tap(s.findViewById(R.id.btn_yinsizhengce));
        // peek waits without consuming the intent, which getNextStartedActivity then takes.
        await(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent policy = shadowOf(s).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(2, policy.getIntExtra("code", -1));
        assertNotNull(policy.getStringExtra("content"));

        tap(s.findViewById(R.id.btn_login));
        // Logout must leave the token as an empty string, distinct from the fallback passed here.
        assertEquals("", SpUtils.get("token", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
