/*
 * Login screen with two modes, password and SMS code, chosen by pwLogin, which swaps the visible
 * input rows. Both login requests work the same way on success when the account's isOff is not 2.
 * They save the token, uid and VIP flag in SpUtils and set BaseApplication.USER_ID. They then
 * fetch an IM signature, store it and log in to TUIKit, and TUIKit success opens MainActivity and
 * finishes this screen. initView repeats the TUIKit login at start when a token is already stored.
 * A TextWatcher shows or hides the clear icon, and separate handlers toggle password visibility,
 * run the code countdown and open the forgot-password and sign-in screens.
 */
package com.example.emptyapp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.app.BaseApplication;
import com.example.emptyapp.commom.Constants;
import com.example.emptyapp.ui.login.bean.ImLoginBean;
import com.example.emptyapp.ui.login.bean.LoginBean;
import com.example.emptyapp.wxapi.WXEntryActivity;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;
import com.example.mylibrary.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class LoginActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.iv_login_delete)
    ImageView ivLoginDelete;
    @BindView(R.id.edt_login_pw)
    EditText edtLoginPw;
    @BindView(R.id.iv_login_pw_select)
    ImageView ivLoginPwSelect;
    @BindView(R.id.ll_pw)
    LinearLayout llPw;
    @BindView(R.id.edt_login_code)
    EditText edtLoginCode;
    @BindView(R.id.btn_login_code)
    Button btnLoginCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.tv_login_forget_pw)
    TextView tvLoginForgetPw;
    @BindView(R.id.tv_login_replace)
    TextView tvLoginReplace;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.iv_wx)
    ImageView ivWx;

    private static int DELAY = 60;
    private boolean pwShow = false;//true=显示明文，false=隐藏密码
    private boolean pwLogin = true;//true=密码登录，false=验证码登录
    /**
     * Created only when the WeChat icon is tapped.
     */
    private IWXAPI api;


    @Override
    protected void initView() {
        super.initView();
        // When a token was saved by an earlier login, the stored signature is used at once for IM
        // login. The TUIKit callback then decides whether MainActivity opens.
        String token = (String) SpUtils.get("token", "");
        String imUserSig = (String) SpUtils.get("imUserSig", "");
        if (!TextUtils.isEmpty(token)) {
            imLogin(imUserSig);
        }
        // The activity is its own TextWatcher, so the clear icon follows whether the phone field
        // has any text.
        edtLoginPhone.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_login_delete, R.id.iv_login_pw_select, R.id.btn_login_code, R.id.tv_login_forget_pw, R.id.iv_wx, R.id.tv_login_replace, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_delete:
                edtLoginPhone.setText("");
                break;

            //点击小眼睛显示，隐藏密码
            case R.id.iv_login_pw_select:
                if (pwShow) {  //当前显示的明文密码，隐藏密码
                    pwShow = false;
                    edtLoginPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLoginPwSelect.setImageResource(R.mipmap.ic_login_pw_close);
                } else { //当前显示为密文，显示明文
                    pwShow = true;
                    edtLoginPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLoginPwSelect.setImageResource(R.mipmap.ic_login_pw_show);
                }
                edtLoginPw.setSelection(getTV(edtLoginPw).length());// 光标移到末尾
                break;

            //获取短信验证码
            case R.id.btn_login_code:
                // Needs exactly 11 characters in the phone field, counted before trimming; any
                // other length, blank included, gives an error toast.
                if (edtLoginPhone.length() == 11) {
                    getGetSendCode();
                } else {
                    toast("请输入正确手机号");
                }
                break;

            //忘记密码
            case R.id.tv_login_forget_pw:
                UiManager.switcher(LoginActivity.this, ForgetPassWordActivity.class);
                break;

            // 微信登录
            case R.id.iv_wx:
                // If the WeChat client is missing, a toast is shown and the method returns. If it
                // is installed, only the "not supported" toast appears.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    toast("您没有安装微信");
                    return;
                }
                CustomToast.showToast(this, "暂不支持");
                break;
            //密码登录与短信验证码登录切换
            case R.id.tv_login_replace:
                // Code mode hides the password row and the forgot-password link and shows the code
                // row; password mode reverses all three. The link text always names the other
                // mode.
                if (pwLogin) {
                    pwLogin = false;
                    llPw.setVisibility(View.GONE);
                    llLoginCode.setVisibility(View.VISIBLE);
                    tvLoginForgetPw.setVisibility(View.GONE);
                    tvLoginReplace.setText("使用密码登录");
                } else {
                    pwLogin = true;
                    llPw.setVisibility(View.VISIBLE);
                    llLoginCode.setVisibility(View.GONE);
                    tvLoginForgetPw.setVisibility(View.VISIBLE);
                    tvLoginReplace.setText("使用短信验证码登录");
                }
                break;

            //登录
            case R.id.btn_login:
                // Which fields are checked depends on the current mode. Each check trims its value
                // and stops at the first empty field.
                if (!pwLogin) {
                    if (StringUtils.isEmpty(edtLoginPhone.getText().toString().trim())) {
                        toast("请输入正确的手机号码");
                    } else if (StringUtils.isEmpty(edtLoginCode.getText().toString().trim())) {
                        toast("请输入正确的验证码");
                    } else {
                        msnLogin();
                    }
                } else {
                    if (StringUtils.isEmpty(edtLoginPhone.getText().toString().trim())) {
                        toast("请输入正确的手机号码");
                    } else if (StringUtils.isEmpty(edtLoginPw.getText().toString().trim())) {
                        toast("请输入正确的密码");
                    } else {
                        login();
                    }
                }
                break;
        }
    }

    /**
     * 微信登录方法
     */
    private void weLogin() {
        WXEntryActivity.TYPE = 100;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Constants.setWxCode(1);
        api.sendReq(req);
        finish();
    }

    /**
     * Posts the phone number and password. On 200, an isOff of 2 stops the login and shows the
     * server message; otherwise the session data is saved and the IM signature is fetched. A
     * non-200 code or a network error only shows a toast.
     */
    private void login() {
        RxHttp.postJson("/api/register/appLogin")
                .add("phone", edtLoginPhone.getText().toString().trim())
                .add("password", edtLoginPw.getText().toString().trim())
                .asClass(LoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(LoginActivity.this);
                })
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (bean.getData().getIsOff() == 2) {
                            CustomToast.showToast(LoginActivity.this, bean.getMsg());
                        } else {
                            SpUtils.put("token", bean.getData().getToken());
                            SpUtils.put("uid", bean.getData().getUid());
                            BaseApplication.USER_ID = bean.getData().getUid();
                            // Level "01" is saved as not VIP, and any other level as VIP.
                            if (bean.getData().getLevel().equals("01")) {
                                SpUtils.put("isVip", false);
                            } else {
                                SpUtils.put("isVip", true);
                            }
                            getImUserSig();
                        }
                    } else {
                        CustomToast.showToast(LoginActivity.this, bean.getMsg());
                    }
                }, throwable -> {
                    CustomToast.showToast(LoginActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * 获取短信验证码
     */
    private void getGetSendCode() {
        // Same flow as on the forgot-password screen: on 200 the code button is locked for 60
        // seconds, otherwise the server message is shown.
        RxHttp.postJson("/api/register/getVerificationCode")
                .add("phone", edtLoginPhone.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(LoginActivity.this);
                })
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        timeCount(btnLoginCode);
                        Log.d("验证码", "" + entity.getCode());
                    } else {
                        CustomToast.showToast(LoginActivity.this, entity.getMsg());
                    }
                }, throwable -> {
                    CustomToast.showToast(LoginActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * 验证码登录
     */

    private void msnLogin() {
        // Same flow as login(), but it posts the SMS code under the key verficationCode.
        RxHttp.postJson("/api/register/codeLogin")
                .add("phone", edtLoginPhone.getText().toString().trim())
                .add("verficationCode", edtLoginCode.getText().toString().trim())
                .asClass(LoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(LoginActivity.this);
                })
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // This toast runs before the code check and is added to the toasts below. For
                    // a non-200 code or isOff 2, the same message is therefore shown twice.
                    toast(bean.getMsg());
                    if (bean.getCode() == 200) {
                        if (bean.getData().getIsOff() == 2) {
                            CustomToast.showToast(LoginActivity.this, bean.getMsg());
                        } else {
                            SpUtils.put("token", bean.getData().getToken());
                            SpUtils.put("uid", bean.getData().getUid());
                            BaseApplication.USER_ID = bean.getData().getUid();
                            if (bean.getData().getLevel().equals("01")) {
                                SpUtils.put("isVip", false);
                            } else {
                                SpUtils.put("isVip", true);
                            }
                            getImUserSig();
                        }
                    } else {
                        CustomToast.showToast(LoginActivity.this, bean.getMsg());
                    }
                }, throwable -> {
                    CustomToast.showToast(LoginActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * Runs without a loading dialog. On 200 the signature is saved for the automatic login in
     * initView and used at once. The server message is toasted whatever the code.
     */
    private void getImUserSig() {
        RxHttp.get("/api/im/userSig")
                .asClass(ImLoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        SpUtils.put("imUserSig", bean.getData());
                        imLogin(bean.getData());
                    }
                    CustomToast.showToast(LoginActivity.this, bean.getMsg());
                }, throwable -> {
                    CustomToast.showToast(LoginActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    private void imLogin(String data) {
        // Reads the uid that login saved, so it depends on SpUtils already holding one. Success
        // opens MainActivity and closes this screen; an error only shows a toast.
        TUIKit.login((String) SpUtils.get("uid", ""), data, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                CustomToast.showToast(LoginActivity.this, "请求失败，请稍后重试");
            }
        });
    }

    /**
     * Returns the view's text, or "" when the view is null. Used to put the cursor at the end
     * after switching password visibility.
     */
    public String getTV(TextView tv) {
        if (tv == null) return "";
        return tv.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE hides the clear icon but keeps its layout space, so the row does not shift as
        // text comes and goes.
        if (s.length() > 0) {
            ivLoginDelete.setVisibility(View.VISIBLE);
        } else {
            ivLoginDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onRightClick(View view) {
        // Opens SignInActivity through UiManager and finishes this screen.
        UiManager.switcherNoAnim(this, SignInActivity.class);
        finish();
    }

    public void timeCount(Button view) {
        // The timer is not stored in a field, so nothing cancels it. It runs its full 60 s,
        // updating the button each second.
        new CountDownTimer(60000, 1000) {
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
}
