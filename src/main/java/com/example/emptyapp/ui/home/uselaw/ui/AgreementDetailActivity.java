/*
 * Shows one contract record passed in through the launch intent and lets the user redeem points to
 * download it. initView starts a request for the user's point status, reads the cached VIP flag,
 * and fills the text and image views from the record. It also stores the record's download URL
 * under "downUrl" in SpUtils. The point-status reply sets the button label. A button click posts
 * the contract id to the point-exchange endpoint, and on success starts DownloadService with the
 * record's details. The record field `bean` is shared by initView and the exchange request.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.bean.AgreementBean;
import com.example.emptyapp.ui.home.uselaw.bean.GetPointNumBean;
import com.example.emptyapp.util.DownloadService;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.BitmapUtils;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class AgreementDetailActivity extends BaseActivity {
    @BindView(R.id.iv_agreement_detail)
    ImageView ivAgreementDetail;
    @BindView(R.id.tv_agreement_detail_type)
    TextView tvAgreementDetailType;
    @BindView(R.id.tv_agreement_detail_trade)
    TextView tvAgreementDetailTrade;
    @BindView(R.id.tv_agreement_detail_text)
    TextView tvAgreementDetailText;
    @BindView(R.id.tv_agreement_detail_time)
    TextView tvAgreementDetailTime;
    @BindView(R.id.tv_agreement_detail_number)
    TextView tvAgreementDetailNumber;
    @BindView(R.id.btn_vip)
    Button btnVip;
    /**
     * Read from SpUtils in initView and used only to choose the button label once the point-status
     * reply arrives.
     */
    private boolean isVip;
    private AgreementBean.DataBean.RecordsBean bean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // This runs before isVip is assigned two lines down. The reply is delivered through
        // observeOn(mainThread), so its callback runs after initView returns and sees the stored
        // flag.
        getPointsNum();
        isVip = (boolean) SpUtils.get("isVip", false);
        // The record arrives as a Serializable extra under "data". If it is absent, the views keep
        // their layout defaults and bean stays null.
        bean = (AgreementBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            // Concatenating with "" always hands setText a String, whatever the getter returns. A
            // null object would appear as the text "null".
            tvAgreementDetailType.setText(bean.getContractType() + "");
            tvAgreementDetailTrade.setText(bean.getContractIndustry() + "");
            tvAgreementDetailText.setText(bean.getContractSynopsis());
            tvAgreementDetailTime.setText(bean.getUpdateTime());
            tvAgreementDetailNumber.setText(bean.getDownNum());
            BitmapUtils.bitmap(this, ivAgreementDetail, bean.getContractImg());
            // Saved under a shared key so other code can read this contract's URL later without
            // the record.
            SpUtils.put("downUrl", bean.getContractUrl());
        }
    }


    /**
     * The image and the button both route here, but only the button triggers an action. A click on
     * the image does nothing.
     */
    @OnClick({R.id.iv_agreement_detail, R.id.btn_vip})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_vip) {
            getUsePointsFor();
        }
    }

    /**
     * Posts the contract id to exchange points for it. Only a reply with code 200 starts
     * DownloadService, and it passes the URL, id, title, image and synopsis as extras under fixed
     * keys.
     */
    private void getUsePointsFor() {
        RxHttp.postJson("/api/contract/employPointexchangeById")
                .add("id", bean.getContractId())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        Intent intent = new Intent(this, DownloadService.class);
                        intent.putExtra("Url", bean.getContractUrl());
                        intent.putExtra("Id", bean.getContractId());
                        intent.putExtra("Title", bean.getContractTitle());
                        intent.putExtra("Img", bean.getContractImg());
                        intent.putExtra("Synopsis", bean.getContractSynopsis());
                        startService(intent);
                    }
                    // Shown after every reply, success or not, so the server's message explains a
                    // refused exchange.
                    CustomToast.showToast(this, entity.getMsg());
                }, e -> {
                    // A network or parsing failure gets a fixed retry message instead, plus a log
                    // line.
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("dev", "error: " + e.getMessage());
                });
    }

    /**
     * Shows the loading dialog on subscribe, and doFinally closes it after either success or
     * error.
     */
    private void getPointsNum() {
        RxHttp.postJson("/api/contract/getPointCounts")
                .asClass(GetPointNumBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // The point flag wins over VIP. For example, a VIP user whose sf_point is
                        // 1 still sees the download-coupon label. A reply with a code other than
                        // 200 leaves the layout's label in place.
                        if (bean.getData().getSf_point() == 1) {
                            btnVip.setText("使用下载券下载");
                        } else if (isVip) {
                            btnVip.setText("立即下载");
                        } else {
                            btnVip.setText("开通会员立即下载");
                        }

                    }
                }, e -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("dev", "error: " + e.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
