/*
 * Lets the user submit text plus a phone number and an email as a letter request, but only as a
 * VIP user; other users are sent to VipPackageActivity instead. The VIP flag is read once from
 * SpUtils in initView. Both the button label set in onResume and the branch taken in onViewClicked
 * depend on that flag. While the request runs, a loading dialog is shown, and the outcome is
 * reported in a toast.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.VipPackageActivity;
import com.example.emptyapp.ui.home.uselaw.bean.SubmitBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class LawyerLetterActivity extends BaseActivity {

    @BindView(R.id.edt_lawyer_letter)
    EditText edtLawyerLetter;
    @BindView(R.id.btn_lawyer_letter)
    Button btnLawyerLetter;
    @BindView(R.id.edt_my_phone)
    EditText edtMyPhone;
    @BindView(R.id.edt_my_mall)
    EditText edtMyMall;
    private boolean isVip;

    @Override
    protected void initView() {
        // Defaults to false when no value is stored, so a user without the flag is treated as
        // non-VIP.
        isVip = (Boolean) SpUtils.get("isVip", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label comes from the flag already read: the submit text for VIP users, the
        // membership offer otherwise.
        if (isVip) {
            btnLawyerLetter.setText("提交");
        } else {
            btnLawyerLetter.setText("立即开通会员免费代写");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_letter;
    }

    @OnClick(R.id.btn_lawyer_letter)
    public void onViewClicked() {
        if (isVip) {
            lsh();
        } else {
            UiManager.switcher(this, VipPackageActivity.class);
        }
    }

    private void lsh() {
        // The fields are trimmed and sent as a JSON body, and results are observed on the main
        // thread so the callbacks may touch views.
        RxHttp.postJson("/api/contract/lawyerLetterMethod")
                .add("content", edtLawyerLetter.getText().toString().trim())
                .add("phone", edtMyPhone.getText().toString().trim())
                .add("email", edtMyMall.getText().toString().trim())
                .asClass(SubmitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(LawyerLetterActivity.this);
                })
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // Only code 200 closes the screen; the server's message is toasted in every
                    // case that returns a body, success or not.
                    if (bean.getCode() == 200) {
                        finish();
                    }

                    CustomToast.showToast(LawyerLetterActivity.this,bean.getMsg());
                }, e -> {
                    CustomToast.showToast(LawyerLetterActivity.this,"请求失败，请稍后重试");
                    Log.e("liu", "error: " + e.getMessage());
                });
    }


}
