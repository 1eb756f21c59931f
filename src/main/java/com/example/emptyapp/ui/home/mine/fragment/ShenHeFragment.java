/*
 * Shows a paged, pull-to-refresh list of records from "/api/contract/getMyContractShByPage",
 * filtered by the "type" argument sent as "status". initView builds a ShenHeTabAdapter over mmList
 * and wires refresh and load-more to adjust pageNum before calling shenhe. shenhe replaces mmList
 * for page 1, appends for later pages, and steps pageNum back when a later page fails. onResume
 * reloads page 1 every time the fragment becomes visible.
 */
package com.example.emptyapp.ui.home.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.ShenHeTabAdapter;
import com.example.emptyapp.ui.home.mine.bean.ShenHBean;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

/**
 * 审核
 */
public class ShenHeFragment extends Fragment {


    @BindView(R.id.recyclerView_zixun)
    RecyclerView recyclerViewZixun;
    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;
    private View view;
    private Bundle bundle;
    /**
     * Backing list shared with the adapter. shenhe is the only method that changes it, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<ShenHBean.DataBean.RecordsBean> mmList = new ArrayList<>();
    private ShenHeTabAdapter adapter;
    /**
     * 1-based page number sent as "current". It is set to 1 by onResume and refresh, and increased
     * by load-more.
     */
    private int pageNum;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shenhe_hetong, container, false);
        // Binding must precede initView, because initView uses both bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already run by the time onResume is called, so adapter and
        // refreshLayoutHome are set when shenhe runs.
        pageNum = 1;
        shenhe();

    }

    //初始化视图
    private void initView() {
        bundle = getArguments();
        // The fragment must be created with arguments; without them bundle is null and this call
        // throws.
        type = bundle.getString("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewZixun.setLayoutManager(linearLayoutManager);
        adapter = new ShenHeTabAdapter(mmList);
        recyclerViewZixun.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                shenhe();
            }
        });
        refreshLayoutHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is incremented before the request, for example from 1 to 2. If
                // page 2 fails, shenhe returns it to 1.
                pageNum++;
                shenhe();
            }
        });

    }

    //审核
    private void shenhe() {
        // Requests 10 records per page. That size matches the fewer-than-10 check used to detect
        // the last page.
        RxHttp.postJson("/api/contract/getMyContractShByPage")
                .add("current", pageNum)
                .add("size", "10")
                .add("status", type)
                .asClass(ShenHBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(getActivity()))
                .doFinally(() ->
                {
                    // Runs after success or error, closing the loading dialog and ending whichever
                    // of the refresh or load-more indicators is active.
                    DialogManager.closeLoading();
                    refreshLayoutHome.finishLoadMore();
                    refreshLayoutHome.finishRefresh();
                })
                .subscribe(t -> {
                    if (t.getCode() == 200) {
                        // Page 1 clears old rows before adding the new ones, so a refresh or
                        // resume never duplicates records.
                        if(pageNum == 1){
                            mmList.clear();
                            mmList.addAll(t.getData().getRecords());
                        }else {
                            mmList.addAll(t.getData().getRecords());
                            // A later page returning fewer than 10 records, for example 7, shows
                            // the end-of-data toast. A short page 1 shows no toast.
                            if(t.getData().getRecords().size()<10){
                                CustomToast.showToast(getActivity(),"数据到底了");
                            }
                        }

                        // The no-data layout appears only while mmList is empty.
                        adapter.setEmptyView(R.layout.view_no_data);
                        adapter.notifyDataSetChanged();
                    }else if(pageNum > 1){
                        // A non-200 code on a later page undoes the increment, so the next
                        // load-more requests the same page again.
                        pageNum--;
                    }

                }, throwable -> {
                    // On a network or parsing error, the page number is rolled back as in the
                    // non-200 case before the failure toast is shown.
                    if(pageNum > 1){
                        pageNum--;
                    }
                    CustomToast.showToast(getActivity(), "请求失败，请稍后重试");
                });
    }
}
