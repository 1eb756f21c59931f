/*
 * Runs the phone sign-up screen. It checks the form, asks the server for an SMS code, submits the
 * registration, and fetches agreement texts to show in PrivacyPolicyActivity. Each request is a
 * JSON POST whose result is handled on the main thread. A loading dialog opens on subscribe and
 * closes when the call ends, whether it succeeds or fails. A successful registration stores the
 * token and uid through SpUtils and replaces this screen with MainActivity. After a code is sent,
 * a 60-second timer disables the code button, and onDestroy cancels that timer.
 */
package com.example.emptyapp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.login.bean.SignBean;
import com.example.emptyapp.ui.login.bean.XieYiBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;
import com.example.mylibrary.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SignInActivity extends BaseActivity {


    @BindView(R.id.edt_sign_phone)
    EditText edtSignPhone;
    @BindView(R.id.iv_login_delete)
    ImageView ivLoginDelete;
    @BindView(R.id.edt_sign_code)
    EditText edtSignCode;
    @BindView(R.id.btn_sign_code)
    Button btnSignCode;
    @BindView(R.id.edt_sign_pw)
    EditText edtSignPw;
    @BindView(R.id.edt_sign_pw_again)
    EditText edtSignPwAgain;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.ck_sign_agreement)
    CheckBox ckSignAgreement;
    @BindView(R.id.tv_sign_service)
    TextView tvSignService;
    @BindView(R.id.tv_sign_privacy)
    TextView tvSignPrivacy;
    /**
     * Holds the most recently started countdown. It is null until a code request has succeeded.
     */
    private CountDownTimer countDownTimer;

    @OnClick({R.id.iv_login_delete, R.id.btn_sign, R.id.btn_sign_code, R.id.tv_sign_service, R.id.tv_sign_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_delete:
                edtSignPhone.setText("");
                break;
            case R.id.btn_sign:
                // The checks run in order and stop at the first failure, so only one toast shows.
                // Every field is trimmed, so spaces alone count as empty, and "abc " matches "abc"
                // when the two passwords are compared.
                if (StringUtils.isEmpty(edtSignPhone.getText().toString().trim())) {
                    toast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(edtSignCode.getText().toString().trim())) {
                    toast("请输入手机验证码");
                    return;
                }
                if (StringUtils.isEmpty(edtSignPw.getText().toString().trim())) {
                    toast("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(edtSignPwAgain.getText().toString().trim())) {
                    toast("请再次输入密码");
                    return;
                }
                if (!edtSignPw.getText().toString().trim().equals(edtSignPwAgain.getText().toString().trim())) {
                    toast("两次密码不一致");
                    return;
                }
                if (!ckSignAgreement.isChecked()) {
                    toast("请点击同意《服务条款》和《隐私协议》");
                    return;
                }
                getPhoneRegister();
                break;
            case R.id.btn_sign_code:
                // Only emptiness of the phone field is checked before a code is requested; its
                // format is not checked here.
                if (StringUtils.isNotBlank(edtSignPhone.getText().toString().trim())) {
                    getGetSendCode();
                } else {
                    toast("请先输入手机号");
                }
                break;

            case R.id.tv_sign_service://服务条款
                getHtml(1);
                break;
            case R.id.tv_sign_privacy://隐私协议
                getHtml(2);
                break;
        }
    }

    /**
     * A reply with code 200 starts the countdown on btnSignCode. Any other code shows the server's
     * message, and a request or parsing error shows a generic retry toast.
     */
    private void getGetSendCode() {
        RxHttp.postJson("/api/register/getVerificationCode")
                .add("phone", edtSignPhone.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        TimeCount(btnSignCode);
                        Log.d("验证码", "" + entity.getCode());
                    } else {
                        CustomToast.showToast(this, entity.getMsg());
                    }
                }, throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("devlog", "error: " + throwable.getMessage());
                });
    }

    /**
     * Sends the trimmed phone, code and password. On code 200 the token and uid are saved before
     * MainActivity starts and this activity finishes. The server's message is shown for every
     * reply, including 200.
     */
    private void getPhoneRegister() {
        RxHttp.postJson("/api/register/getPhoneRegister")
                .add("phone", edtSignPhone.getText().toString().trim())
                .add("verficationCode", edtSignCode.getText().toString().trim())
                .add("password", edtSignPw.getText().toString().trim())
                .asClass(SignBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        SpUtils.put("token", bean.getData().getToken());
                        SpUtils.put("uid", bean.getData().getUid());
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                    CustomToast.showToast(this, bean.getMsg());
                }, throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("devlog", "error: " + throwable.getMessage());

                });
    }

    /**
     * i is sent as treatyType and also forwarded as "code", so 1 and 2 choose the titles that
     * PrivacyPolicyActivity handles. A reply with any code other than 200 only closes the loading
     * dialog.
     */
    private void getHtml(int i) {
        RxHttp.postJson("/api/register/getUserAgreement")
                .add("treatyType", i)
                .asClass(XieYiBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("content", bean.getData().getTreatyContent());
                        map.put("code", i);
                        UiManager.switcher(SignInActivity.this, map, PrivacyPolicyActivity.class);

                    }
                }, throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("devlog", "error: " + throwable.getMessage());

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    /**
     * The right title-bar action switches to LoginActivity without animation and closes this
     * screen.
     */
    @Override
    public void onRightClick(View v) {
        UiManager.switcherNoAnim(this, LoginActivity.class);
        finish();
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. Integer division truncates, so a tick with 45300 ms
     * left shows "45s". Each tick keeps the button disabled and grey, and onFinish enables it
     * again with its original text.
     */
    public void TimeCount(Button view) {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setEnabled(false);
                view.setText(millisUntilFinished / 1000 + "s");
                view.setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(R.string.str_get_msg_code);
                view.setTextColor(Color.parseColor("#ffffff"));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from updating the button after the activity is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
