/*
 * Fetches one filtered list of contract records from the server and shows it in a vertical list.
 * onCreateView inflates the layout, binds the views and runs initView, which attaches the adapter
 * to mmList. onResume sets pageNum to 1 and calls weituo, so every return to the foreground
 * reloads the first page. The request's subscription is kept in a field and disposed in
 * onDestroyView, so its callbacks stop once the view is torn down.
 */
package com.example.emptyapp.ui.home.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.WeiTuoTabAdapter;
import com.example.emptyapp.ui.home.mine.bean.WTBean;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

public class EntrustFragment extends Fragment {

    @BindView(R.id.recyclerView_zixun)
    RecyclerView recyclerViewZixun;
    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;
    private Bundle bundle;
    private WeiTuoTabAdapter adapter;
    /**
     * Page index sent to the server; in this class it is only ever set to 1, in onResume.
     */
    private int pageNum;
    /**
     * The adapter is built around this same list, so changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<WTBean.DataBean.RecordsBean> mmList = new ArrayList<>();
    private View view;
    private String type;
    /**
     * Holds the subscription from the latest weituo call; each call overwrites it, and only that
     * one is disposed.
     */
    private Disposable disposable;

    //加载布局
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_entrust, container, false);
        // Binding has to come before initView, which reads both view fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 makes the callback replace the list rather than append to it.
        pageNum = 1;
        weituo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before any request was made.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    //初始化
    private void initView() {
        bundle = getArguments();
        // With no arguments set, getArguments returns null and this line throws a
        // NullPointerException.
        type = bundle.getString("type");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);//此处为纵向
        recyclerViewZixun.setLayoutManager(manager);//垂直列表
        adapter = new WeiTuoTabAdapter(mmList);
        recyclerViewZixun.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                //事件
            }
        });
    }

    //委托
    private void weituo() {
        // The field is set from subscribe's return value; the lambda parameter named disposable
        // below shadows it and is not stored.
        disposable = RxHttp.postJson("/api/contract/getMyContractAjwtByPage")
                .add("current", pageNum)
                .add("size", "10")
                .add("status", type)
                .asClass(WTBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Shows the loading dialog as soon as the request is subscribed.
                    DialogManager.showLoading(getActivity());
                })
                .doFinally(() -> {
                    // Runs on success, error or disposal, so the dialog closes and the refresh
                    // layout's indicators stop in every case.
                    DialogManager.closeLoading();
                    refreshLayoutHome.finishLoadMore();
                    refreshLayoutHome.finishRefresh();
                })
                .subscribe(data -> {
                    // Only code 200 updates the list; other codes leave the current rows
                    // unchanged.
                    if (data.getCode() == 200) {
                        if (pageNum == 1) {
                            mmList.clear();
                            mmList.addAll(data.getData().getRecords());
                        } else {
                            mmList.addAll(data.getData().getRecords());
                            // A later page shorter than the page size of 10 means there are no
                            // more rows, so the end toast is shown.
                            if(data.getData().getRecords().size()<10){
                                CustomToast.showToast(getActivity(), "数据到底了");
                            }
                        }
                        // The adapter shows this layout in place of rows only while mmList is
                        // empty.
                        adapter.setEmptyView(R.layout.view_no_data);
                        adapter.notifyDataSetChanged();
                    }
                }, error -> {
                    // Errors only show a toast; the list and pageNum stay as they were.
                    CustomToast.showToast(getActivity(), "请求失败，请稍后重试");
                });
    }

}
