/*
 * Shows one lawyer's profile, loaded by the id passed in the intent extra lawyerId. initView reads
 * the id and starts the request. The reply fills the name, counts, region, firm, avatar, a grid of
 * fields and two text sections. The subscription is kept in a field and disposed in onDestroy, and
 * two tab labels switch between the llGeren and llJieshao sections, restyling each label and its
 * indicator.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.adapter.GridViewLawyerAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.LawyerDetailBean;
import com.example.emptyapp.widget.RoundImageView;
import com.example.mylibrary.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class LawyerPeopleDetailActivity extends BaseActivity {

    @BindView(R.id.ll_geren)
    LinearLayout llGeren;
    @BindView(R.id.ll_jieshao)
    LinearLayout llJieshao;
    @BindView(R.id.tv_my_ag)
    TextView tvMyAg;
    @BindView(R.id.iv_my_ag)
    View ivMyAg;
    @BindView(R.id.btn_jieshao)
    RelativeLayout btnJieshao;
    @BindView(R.id.tv_my_ag_sh)
    TextView tvMyAgSh;
    @BindView(R.id.iv_my_ag_sh)
    View ivMyAgSh;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.num_fuwu)
    TextView numFuwu;
    @BindView(R.id.numb_nianxian)
    TextView numbNianxian;
    @BindView(R.id.dizhi1)
    TextView dizhi1;
    @BindView(R.id.dizhi2)
    TextView dizhi2;
    @BindView(R.id.gv_tip)
    GridView gvTip;
    @BindView(R.id.iv_item)
    RoundImageView ivItem;
    @BindView(R.id.zhizhenghao)
    TextView zhizhenghao;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.anjian_jianjie)
    TextView anjianJianjie;
    private String lawyerId;
    private List<LawyerDetailBean.DataBean.FieldsBean> gList = new ArrayList<>();
    /**
     * Holds the running detail request so onDestroy can cancel it.
     */
    private Disposable disposable;


    @Override
    protected void initData() {
    }
    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that null is what the request
        // is built with.
        lawyerId=getIntent().getStringExtra("lawyerId");
        getLawyerDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_people_detail;
    }

    private void getLawyerDetail() {
        // No loading dialog here, and errors are only logged, so a failed request leaves the
        // layout's initial content in place.
        disposable = RxHttp.postJson("/api/cms/getLawyerByInfo")
                .add("lawyerId",lawyerId)
                .asClass(LawyerDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Concatenating with an empty string turns each value into text, and a
                        // null value becomes the word null.
                        tvItemTitle.setText(""+bean.getData().getUserName());
                        numFuwu.setText(""+bean.getData().getCount());
                        numbNianxian.setText(""+bean.getData().getWorkYear());
                        // Province, city and county are joined with no separator; values A, B and
                        // C appear as ABC after the region label.
                        dizhi2.setText("所在地区："+bean.getData().getProvince()+
                                bean.getData().getCity()+ bean.getData().getCounty());
                        dizhi1.setText("所在律所："+bean.getData().getLawFirm());
                        // The placeholder image shows until the avatar loads.
                        Glide.with(LawyerPeopleDetailActivity.this)
                                .load(bean.getData().getHeadImg())
                                .placeholder(R.mipmap.touxiang_bg)
                                .into(ivItem);
                        // When fields is null the grid keeps its previous adapter; otherwise gList
                        // is refilled and a new adapter is set on each reply.
                        if (bean.getData().getFields() != null) {
                            gList.clear();
                            gList.addAll(bean.getData().getFields());
                            GridViewLawyerAdapter gridViewAdapter = new GridViewLawyerAdapter(LawyerPeopleDetailActivity.this, gList);
                            gvTip.setAdapter(gridViewAdapter);
                        }
                        jianjie.setText(bean.getData().getIntroduce()+"");
                        anjianJianjie.setText(bean.getData().getCaseDesc()+"");
                    }
                }, e -> {
                    Log.e("liu", "error: " + e.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late reply from writing into the views of a
        // destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Each tab restyles both labels. The chosen one gets size 16, the bg_ri_select color, a
     * VISIBLE indicator and a VISIBLE section. The other gets size 14, loginTextColor, an
     * INVISIBLE indicator that keeps its space, and a GONE section.
     */
    @OnClick({R.id.tv_my_ag, R.id.tv_my_ag_sh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_ag:
                tvMyAg.setTextSize(16);
                tvMyAg.setTextColor(getResources().getColor(R.color.bg_ri_select));
                ivMyAg.setVisibility(View.VISIBLE);
                llGeren.setVisibility(View.VISIBLE);
                tvMyAgSh.setTextSize(14);
                tvMyAgSh.setTextColor(getResources().getColor(R.color.loginTextColor));
                ivMyAgSh.setVisibility(View.INVISIBLE);
                llJieshao.setVisibility(View.GONE);
                break;
            case R.id.tv_my_ag_sh:
                tvMyAg.setTextSize(14);
                tvMyAg.setTextColor(getResources().getColor(R.color.loginTextColor));
                ivMyAg.setVisibility(View.INVISIBLE);
                llGeren.setVisibility(View.GONE);
                tvMyAgSh.setTextSize(16);
                tvMyAgSh.setTextColor(getResources().getColor(R.color.bg_ri_select));
                ivMyAgSh.setVisibility(View.VISIBLE);
                llJieshao.setVisibility(View.VISIBLE);
                break;
        }
    }
}
