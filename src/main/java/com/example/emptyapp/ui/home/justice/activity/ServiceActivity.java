/*
 * A screen from activity_service that combines header views, three progress bars with labels, a
 * count label, two buttons, and a RecyclerView of OptimizationBean rows shown through a
 * ServiceAdapter. initView builds the adapter on mList and gives it a vertical layout. initData
 * then adds three fixed entries to that same list object. ButterKnife binds every view field
 * through ServiceActivity_ViewBinding.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;
import com.example.emptyapp.ui.home.justice.adapter.ServiceAdapter;
import com.example.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情
 */
public class ServiceActivity extends BaseActivity {
    @BindView(R.id.shop_photo)
    ImageView shopPhoto;
    @BindView(R.id.tv_evaluate_shop_title)
    TextView tvEvaluateShopTitle;
    @BindView(R.id.tv_haopingdu)
    TextView tvHaopingdu;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.tv_ratingBar1)
    TextView tvRatingBar1;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.tv_ratingBar2)
    TextView tvRatingBar2;
    @BindView(R.id.progress3)
    ProgressBar progress3;
    @BindView(R.id.tv_ratingBar3)
    TextView tvRatingBar3;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rc_pinglun)
    RecyclerView rcPinglun;
    @BindView(R.id.btn_form)
    Button btnForm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Built from mList in initView; initData fills that same list object rather than a new one.
     */
    private ServiceAdapter adapter;
    private List<OptimizationBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        adapter = new ServiceAdapter(mList);
        // Vertical and not reversed, so rows appear from top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcPinglun.setLayoutManager(manager);
        rcPinglun.setAdapter(adapter);

        // Child-view clicks inside ServiceAdapter rows arrive here with the row position in the
        // adapter's data.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {

        // Adds three entries in order, each with a distinct title and the same time string.
        OptimizationBean bean = new OptimizationBean();
        bean.setTitle("一年级");
        bean.setTime("￥9999");
        mList.add(bean);
        OptimizationBean bean2 = new OptimizationBean();
        bean2.setTitle("二年级");
        bean2.setTime("￥9999");
        mList.add(bean2);
        OptimizationBean bean3 = new OptimizationBean();
        bean3.setTitle("三年级");
        bean3.setTime("￥9999");
        mList.add(bean3);

    }

    @Override
    protected int getLayoutId() {
        // This layout must define all thirteen ids bound in ServiceActivity_ViewBinding, because
        // each of those lookups is required.
        return R.layout.activity_service;
    }


}
