/*
 * Fetches company info with a GET and fills three ButterKnife-bound TextViews with the company
 * name, content and phone.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.AboutUsBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 关于我们：公司信息
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_phone)
    TextView txtPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        // The loading dialog shows on subscribe and doFinally closes it after success, error or
        // disposal; results are observed on the main thread because they update views.
        RxHttp.get("/api/personl/getCompanyMess")
                .asClass(AboutUsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // Any code other than 200 leaves the views unchanged with no message; only a
                    // transport or parse failure shows the toast.
                    if (bean.getCode() == 200) {
                        txtCompany.setText(bean.getData().getCompanyName());
                        txtContent.setText(bean.getData().getContent());
                        txtPhone.setText("联系电话：" + bean.getData().getPhone());
                    }
                }, throwable -> toast("请求失败，请稍后重试"));
    }
}
