/*
 * Changes the account's bound phone in two steps: request a verification code for the entered
 * number, then submit the number with that code. Both requests post JSON and show the server's
 * msg; only a 200 result on submit closes the screen.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.util.Log;
import android.widget.EditText;

import com.example.emptyapp.R;
import com.example.emptyapp.commom.Constants;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 修改绑定手机号
 */
public class ChangePhoneActivity extends BaseActivity {

    private EditText editPhone;
    private EditText editCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        // Sending a code needs only the phone field, checked after trimming, so a field of spaces
        // counts as empty.
        findViewById(R.id.btn_sign_code).setOnClickListener(v -> {
            if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                toast("请先输入手机号");
            } else {
                getCode();
            }
        });
        // Submit checks the phone first, then the code, and stops at the first empty one with its
        // own prompt.
        findViewById(R.id.btn_tijiao).setOnClickListener(v -> {
            if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                toast("请输入手机号");
            } else if (StringUtils.isEmpty(editCode.getText().toString().trim())) {
                toast("请输入手机验证码");
            } else {
                changePhone();
            }
        });
    }

    private void getCode() {
        // No loading dialog is shown here, and the server's msg is displayed whatever its code, so
        // a refusal text reaches the user unchanged.
        RxHttp.postJson(Constants.GET_CODE_PHONE)
                .add("phone", editPhone.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> CustomToast.showToast(this, entity.getMsg()), throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    private void changePhone() {
        RxHttp.postJson(Constants.CHANGE_PHONE)
                .add("phone", editPhone.getText().toString().trim())
                .add("code", editCode.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    CustomToast.showToast(this, entity.getMsg());
                    // Only success leaves the screen; on any other code the user stays with the
                    // input intact to correct it and retry.
                    if (entity.getCode() == 200) {
                        finish();
                    }
                }, throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }
}
