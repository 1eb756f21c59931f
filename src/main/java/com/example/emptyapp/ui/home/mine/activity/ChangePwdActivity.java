/*
 * Collects the old password and a new one typed twice, checks them on the device, then posts old
 * and new to the server and closes the screen on a 200 reply.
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
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    private EditText editOldPwd;
    private EditText editNewPwd;
    private EditText editAgainPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        editOldPwd = findViewById(R.id.edit_old_pwd);
        editNewPwd = findViewById(R.id.edit_new_pwd);
        editAgainPwd = findViewById(R.id.edit_again_pwd);
        // Checks run in order: old, new, repeat, then whether new and repeat match after trimming;
        // the first failure shows its prompt and nothing is sent. E.g. "abc" and "abc " count as
        // equal.
        findViewById(R.id.btn_tijiao).setOnClickListener(v -> {
            if (StringUtils.isEmpty(editOldPwd.getText().toString().trim())) {
                toast("请输入原密码");
            } else if (StringUtils.isEmpty(editNewPwd.getText().toString().trim())) {
                toast("请输入密码");
            } else if (StringUtils.isEmpty(editAgainPwd.getText().toString().trim())) {
                toast("请再次输入密码");
            } else if (!editNewPwd.getText().toString().trim().equals(editAgainPwd.getText().toString().trim())) {
                toast("两次密码不一致");
            } else {
                changePwd();
            }
        });
    }

    private void changePwd() {
        // The repeat field serves only the match check and is not sent; both values are trimmed,
        // so leading or trailing spaces never reach the server.
        RxHttp.postJson(Constants.CHANGE_PWD)
                .add("oldPassword", editOldPwd.getText().toString().trim())
                .add("newPassword", editNewPwd.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    CustomToast.showToast(this, entity.getMsg());
                    // The server's msg is shown either way; on a non-200 code the fields keep
                    // their input for another try.
                    if (entity.getCode() == 200) {
                        finish();
                    }
                }, throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }
}
