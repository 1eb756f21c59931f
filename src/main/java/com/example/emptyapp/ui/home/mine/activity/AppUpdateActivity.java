/*
 * Compares the installed versionCode with the newest release record from the server and, when the
 * server's is higher, shows its notes and a button that opens the download URL. The response
 * handler in initData compares against the versionCode set in initView, so a reply handled before
 * initView would compare against 0.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.emptyapp.R;
import com.example.emptyapp.commom.Constants;
import com.example.emptyapp.ui.home.mine.bean.VersionBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 版本更新: the newest version from the server; a newer one can be downloaded.
 */
public class AppUpdateActivity extends BaseActivity {

    private TextView txtVersion;
    private TextView txtContent;
    private Button btnUpdate;
    private int versionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_update;
    }

    @Override
    protected void initView() {
        txtVersion = findViewById(R.id.txt_version);
        txtContent = findViewById(R.id.txt_content);
        btnUpdate = findViewById(R.id.btn_update);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, versionCode stays 0, so any server record with a
            // positive code counts as newer.
            versionCode = info.versionCode;
            txtVersion.setText("当前版本：" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("liu", "error: " + e.getMessage());
        }
    }

    @Override
    protected void initData() {
        // Asks for page 1 with a page size of 1, so only the first record the server returns is
        // read and taken as the newest.
        RxHttp.postJson(Constants.UPDATE)
                .add("deviceType", Constants.DEVICE_TYPE)
                .add("current", 1)
                .add("size", 1)
                .asClass(VersionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // E.g. installed 5 and server 6 shows the update; 5 and 5, or an empty record
                    // list, shows the up-to-date text. A non-200 code changes nothing on screen.
                    if (bean.getCode() == 200 && !bean.getData().getRecords().isEmpty()
                            && bean.getData().getRecords().get(0).getVersionCode() > versionCode) {
                        VersionBean.DataBean.RecordsBean last = bean.getData().getRecords().get(0);
                        txtContent.setText("发现新版本：" + last.getVersionName() + "\n" + last.getContent());
                        btnUpdate.setVisibility(View.VISIBLE);
                        // The click lambda captures this record, so the URL it opens belongs to
                        // the version shown in the text.
                        btnUpdate.setOnClickListener(v ->
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(last.getUrl()))));
                    } else if (bean.getCode() == 200) {
                        txtContent.setText("已是最新版本");
                    }
                }, throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }
}
