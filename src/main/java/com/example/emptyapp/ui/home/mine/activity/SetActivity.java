/*
 * Settings screen that opens the password, phone and update screens, logs the user out, and
 * fetches the privacy policy text before showing it. A single @OnClick method routes taps by view
 * id. The policy request shows a loading dialog while it runs and passes the returned content and
 * its type number on to PrivacyPolicyActivity.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.login.LoginActivity;
import com.example.emptyapp.ui.login.PrivacyPolicyActivity;
import com.example.emptyapp.ui.login.bean.XieYiBean;
import com.example.mylibrary.base.AppManager;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SetActivity extends BaseActivity {


    @BindView(R.id.rl_xiugai_pwd)
    RelativeLayout rlXiugaiPwd;
    @BindView(R.id.rl_xiugai_phone)
    RelativeLayout rlXiugaiPhone;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout rlBindWx;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.rl_up_version)
    RelativeLayout rlUpVersion;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_yinsizhengce)
    TextView btnYinsizhengce;

    @Override
    protected void initView() {
        super.initView();

        setTitle("设置");
        // Sets the underline flag on its own so the policy text looks like a link. setFlags
        // replaces every flag, which clears anti-aliasing, so the next line turns it back on.
        btnYinsizhengce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnYinsizhengce.getPaint().setAntiAlias(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    /**
     * One handler serves all six bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.rl_xiugai_pwd, R.id.rl_xiugai_phone, R.id.rl_bind_wx, R.id.rl_up_version, R.id.btn_login,R.id.btn_yinsizhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xiugai_pwd:

                UiManager.switcher(this, ChangePwdActivity.class);
                break;
            case R.id.rl_xiugai_phone:

                UiManager.switcher(this, ChangePhoneActivity.class);
                break;
            case R.id.rl_up_version:

                UiManager.switcher(this, AppUpdateActivity.class);
                break;
            case R.id.btn_login:

                // Logout writes an empty string over the stored token. It then starts the login
                // screen before asking AppManager to finish its tracked activities.
                SpUtils.put("token", "");
                startActivity(new Intent(SetActivity.this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.btn_yinsizhengce:

                // Type 2 is sent as treatyType. The same number is forwarded to
                // PrivacyPolicyActivity under the key code.
                getHtml(2);
                break;
        }
    }

    //获取隐私政策协议内容
    private void getHtml(int type) {

        // Posts treatyType as JSON, parses the reply into XieYiBean and handles it on the main
        // thread. The loading dialog opens on subscribe, and doFinally closes it after both
        // success and error.
        RxHttp.postJson("/api/register/getUserAgreement")
                .add("treatyType", type)
                .asClass(XieYiBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // Only code 200 opens the policy screen, and any other code is ignored.
                    // Network or parse failures go to the error callback instead.
                    if (bean.getCode() == 200) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("content", bean.getData().getTreatyContent());
                        map.put("code", type);
                        UiManager.switcher(this, map, PrivacyPolicyActivity.class);
                    }

                }, throwable -> {
                    // Error path: shows a retry toast and logs the failure message.
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }
}
