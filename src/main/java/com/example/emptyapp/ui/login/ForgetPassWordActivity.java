/*
 * Resets a forgotten password. The user enters a phone number, an SMS code and the new password
 * twice. onViewClicked checks the fields, then either asks the server for a code or posts the
 * reset. Both requests go through RxHttp, deliver results on the main thread, and show a loading
 * dialog from subscription until the stream ends. A successful code request starts a 60-second
 * countdown on the code button, stored in countDownTimer so onDestroy can cancel it. A successful
 * reset returns to LoginActivity and finishes this screen.
 */
package com.example.emptyapp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.edt_forget_pw_phone)
    EditText edtForgetPwPhone;
    @BindView(R.id.iv_login_delete)
    ImageView ivLoginDelete;
    @BindView(R.id.edt_forget_pw_code)
    EditText edtForgetPwCode;
    @BindView(R.id.btn_sign_code)
    Button btnSignCode;
    @BindView(R.id.edt_forget_pw_new)
    EditText edtForgetPwNew;
    @BindView(R.id.edt_forget_pw_again)
    EditText edtForgetPwAgain;
    @BindView(R.id.btn_forget_pw)
    Button btnForgetPw;
    /**
     * Set by TimeCount after a successful code request and cancelled in onDestroy; it stays null
     * if no code was ever requested.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
    }

    @OnClick({R.id.btn_forget_pw, R.id.btn_sign_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pw:
                // The checks run in order and stop at the first failure, so only one toast
                // appears. Every value is trimmed, so input made only of spaces counts as empty.
                if (StringUtils.isEmpty(edtForgetPwPhone.getText().toString().trim())) {
                    toast("请输入手机号");
                } else if (StringUtils.isEmpty(edtForgetPwCode.getText().toString().trim())) {
                    toast("请输入手机验证码");
                } else if (StringUtils.isEmpty(edtForgetPwNew.getText().toString().trim())) {
                    toast("请输入密码");
                } else if (StringUtils.isEmpty(edtForgetPwAgain.getText().toString().trim())) {
                    toast("请再次输入密码");
                } else if (!edtForgetPwNew.getText().toString().trim().equals(edtForgetPwAgain.getText().toString().trim())) {
                    toast("两次密码不一致");
                } else {
                    forPwd();
                }
                break;
            case R.id.btn_sign_code:
                // Only blankness is checked before a code is requested; the length of the number
                // is not checked here.
                if (StringUtils.isNotBlank(edtForgetPwPhone.getText().toString().trim())) {
                    getGetSendCode();
                } else {
                    toast("请先输入手机号");
                }
                break;
        }
    }

    private void forPwd() {
        // The confirm field is sent as newPassword. By this point onViewClicked has already made
        // sure it equals the first password field.
        RxHttp.postJson("/api/register/forgottenPassword")
                .add("phone", edtForgetPwPhone.getText().toString().trim())
                .add("code", edtForgetPwCode.getText().toString().trim())
                .add("newPassword", edtForgetPwAgain.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(ForgetPassWordActivity.this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    // Only code 200 leads back to login, but the server message is toasted in
                    // every case, success included.
                    if (entity.getCode() == 200) {
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to
                        // the front and closes the activities above it. finish() then removes this
                        // screen in case it was not among them.
                        startActivity(new Intent(ForgetPassWordActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                    CustomToast.showToast(ForgetPassWordActivity.this, entity.getMsg());
                }, throwable -> {
                    CustomToast.showToast(ForgetPassWordActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * Requests an SMS code for the trimmed phone number. On 200 the code button is locked by the
     * countdown; any other code shows the server message and leaves the button usable.
     */
    private void getGetSendCode() {
        RxHttp.postJson("/api/register/getVerificationCode")
                .add("phone", edtForgetPwPhone.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(ForgetPassWordActivity.this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        TimeCount(btnSignCode);
                        Log.d("验证码", "" + entity.getCode());
                    } else {
                        CustomToast.showToast(ForgetPassWordActivity.this, entity.getMsg());
                    }
                }, throwable -> {
                    CustomToast.showToast(ForgetPassWordActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * 验证码倒计时
     */
    public void TimeCount(final Button view) {
        // Runs 60000 ms with a tick every 1000 ms. The button stays disabled and grey while its
        // label counts down from about 60s, and onFinish restores the label, the white text and
        // the enabled state.
        countDownTimer = new CountDownTimer(60000, 1000) {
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
        super.onDestroy();
        // Cancelling stops later ticks from updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
