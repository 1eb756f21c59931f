/*
 * Loads one filtered list of contract document records page by page and shows it in a vertical
 * list with pull-to-refresh and load-more. onCreateView inflates the layout, binds the views and
 * runs initView, which attaches the adapter to mmList and routes both gestures to wenshu. onResume
 * resets pageNum to 1 and reloads whenever the fragment returns to the foreground. pageNum and
 * mmList are shared state: wenshu sends pageNum, then uses it in its callback to replace or
 * append, and steps it back by one when a later page fails.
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
import com.example.emptyapp.ui.home.mine.adapter.WenShuTabAdapter;
import com.example.emptyapp.ui.home.mine.bean.WSBean;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

public class DocumentFragment extends Fragment {

    @BindView(R.id.recyclerView_zixun)
    RecyclerView recyclerViewZixun;
    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;
    private Bundle bundle;
    private WenShuTabAdapter adapter;
    /**
     * One-based page index; 1 means the next successful reply replaces every row.
     */
    private int pageNum;
    /**
     * The adapter holds this same list, so updates show only after notifyDataSetChanged.
     */
    private ArrayList<WSBean.DataBean.RecordsBean> mmList = new ArrayList<>();
    private View view;
    /**
     * Status filter taken from the arguments and passed through as the request's status field.
     */
    private String type;

    //加载布局
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_document, container, false);
        // Must run before initView, which uses both bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting again at page 1 keeps a resume from appending rows that are already shown.
        pageNum = 1;
        wenshu();
    }

    //初始化
    private void initView() {
        bundle = getArguments();
        // getArguments returns null when no arguments were set, and then this call throws a
        // NullPointerException.
        type = bundle.getString("type");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);//此处为纵向
        recyclerViewZixun.setLayoutManager(manager);//垂直列表
        adapter = new WenShuTabAdapter(mmList);
        recyclerViewZixun.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                //事件
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 tells the callback to clear the list before adding rows.
                pageNum = 1;
                wenshu();
            }
        });
        refreshLayoutHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; the failure paths undo this so the same
                // page is requested on the next try.
                pageNum += 1;
                wenshu();
            }
        });
    }

    //文书
    private void wenshu() {
        // Posts current = pageNum, a page size of 10 and the status filter as JSON and parses the
        // reply into WSBean.
        RxHttp.postJson("/api/contract/getMyContractDxwsByPage")
                .add("current", pageNum)
                .add("size", "10")
                .add("status", type)
                .asClass(WSBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(getActivity());
                })
                .doFinally(() -> {
                    // Runs after success, error or disposal, closing the dialog and stopping
                    // whichever indicator is active.
                    DialogManager.closeLoading();
                    refreshLayoutHome.finishLoadMore();
                    refreshLayoutHome.finishRefresh();
                })
                .subscribe(data -> {
                    // Replies with any code other than 200 leave the list untouched.
                    if (data.getCode() == 200) {
                        if (pageNum == 1) {
                            mmList.clear();
                            mmList.addAll(data.getData().getRecords());
                        } else {
                            mmList.addAll(data.getData().getRecords());
                            // A short later page marks the end, e.g. 14 records give pages of 10
                            // and 4, so the second page shows the end toast.
                            if(data.getData().getRecords().size()<10){
                                CustomToast.showToast(getActivity(), "数据到底了");
                            }
                        }
                        // The adapter shows this layout instead of rows only while mmList is
                        // empty.
                        adapter.setEmptyView(R.layout.view_no_data);
                        adapter.notifyDataSetChanged();
                    } else if (pageNum > 1) {
                        // A failed load-more asks for the same page next time.
                        pageNum -= 1;
                    }
                }, error -> {
                    // Example: page 2 fails, so pageNum returns to 1, and the next load-more
                    // requests page 2 again.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    CustomToast.showToast(getActivity(), "请求失败，请稍后重试");
                });
    }

}
