/*
 * Shows a paged, pull-to-refresh list of records fetched from "/api/contract/selectFlzxByPage",
 * filtered by the "type" string passed in the fragment arguments. initView connects the adapter to
 * the shared mmList and wires the refresh and load-more gestures and two row buttons, all of which
 * drive pageNum and then call myzx. myzx either replaces mmList (page 1) or appends to it (later
 * pages), then redraws the adapter. onResume always reloads page 1, so returning to the screen
 * refreshes the list. The cancel button posts the row's id and reloads page 1 when the server
 * reports success.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.ZiXunTabAdapter;
import com.example.emptyapp.ui.home.mine.bean.KaiPiaoBean;
import com.example.emptyapp.ui.home.mine.bean.ZXBean;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerAdviceActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

/**
 * 我的咨询
 */
public class MineConsultFragment extends Fragment {

    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.recyclerView_zixun)
    RecyclerView recyclerViewZixun;
    private View view;
    private Bundle bundle;
    /**
     * Backing list shared with the adapter. myzx replaces or appends to it, and quxiaozixun reads
     * ids from it by adapter position, so every change must be followed by notifyDataSetChanged to
     * keep positions in step.
     */
    private ArrayList<ZXBean.DataBean.RecordsBean> mmList = new ArrayList<>();
    private ZiXunTabAdapter adapter;
    /**
     * 1-based page number sent as "current". It is reset to 1 on resume, refresh and after a
     * successful cancel, incremented by load-more, and stepped back when a later page fails.
     */
    private int pageNum;
    /**
     * Read from the "type" argument and sent unchanged as the "status" filter on every page
     * request.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_consult, container, false);
        // Binding must happen before initView, because initView uses recyclerViewZixun and
        // refreshLayoutHome.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The Fragment lifecycle runs onCreateView before onResume, so the adapter and refresh
        // layout exist by the time myzx runs here.
        pageNum = 1;
        myzx();

    }

    //初始化视图
    private void initView() {
        bundle = getArguments();
        // The fragment must be created with an arguments Bundle; if getArguments returns null,
        // this call throws a NullPointerException.
        type = bundle.getString("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewZixun.setLayoutManager(linearLayoutManager);
        adapter = new ZiXunTabAdapter(mmList);
        recyclerViewZixun.setAdapter(adapter);
        // Only clicks on these two child views reach the listener below; taps elsewhere on a row
        // are not delivered to it.
        adapter.addChildClickViewIds(R.id.btn_quxiao,R.id.btn_zixun);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_zixun:
                        //资讯
                        UiManager.switcherNoAnim(getContext(), LawyerAdviceActivity.class);
                        break;
                    case R.id.btn_quxiao:
                        //取消资讯
                        quxiaozixun(position);
                        break;
                }

            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                myzx();
            }
        });
        refreshLayoutHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, for example from 2 to 3. myzx
                // steps it back to 2 if page 3 fails, so the next load-more asks for page 3 again.
                pageNum++;
                myzx();
            }
        });

    }

    //我的资讯
    private void myzx() {
        // The page size is sent as the string "10", which matches the fewer-than-10 end-of-data
        // check in the success handler.
        RxHttp.postJson("/api/contract/selectFlzxByPage")
                .add("current",pageNum)
                .add("size","10")
                .add("status",type)
                .asClass(ZXBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(getActivity()))
                .doFinally(() ->
                {
                    // This runs after either success or error. It stops both the load-more and
                    // refresh indicators because either gesture, or onResume, may have started the
                    // request.
                    DialogManager.closeLoading();
                    refreshLayoutHome.finishLoadMore();
                    refreshLayoutHome.finishRefresh();
                })
                .subscribe(t -> {
                    if(t.getCode() == 200){
                        // Page 1 replaces the whole list. This covers resume, refresh and the
                        // reload after a cancel.
                        if(pageNum == 1){
                            mmList.clear();
                            mmList.addAll(t.getData().getRecords());
                        }else {
                            mmList.addAll(t.getData().getRecords());
                            // A later page with fewer than 10 records is treated as the last one.
                            // For example, 4 records on page 3 triggers the end-of-data toast. A
                            // short first page shows no toast.
                            if(t.getData().getRecords().size()<10){
                                CustomToast.showToast(getActivity(),"数据到底了");
                            }
                        }
                        // The empty view is shown by the adapter only while mmList has no items,
                        // so a page-1 result with no records displays the no-data layout.
                        adapter.setEmptyView(R.layout.view_no_data);
                        adapter.notifyDataSetChanged();
                    }else if(pageNum > 1){
                        // A non-200 code on a later page undoes the earlier increment, so the page
                        // is retried. A failed page 1 leaves pageNum at 1 and keeps the old list.
                        pageNum--;
                    }

                }, throwable -> {
                    // A network or parsing error rolls back the page number in the same way as a
                    // non-200 code, and then shows a generic failure toast.
                    if(pageNum > 1){
                        pageNum--;
                    }
                    CustomToast.showToast(getActivity(),"请求失败，请稍后重试");
                });
    }
    //取消资讯
    private void quxiaozixun(int i) {
        RxHttp.postJson("/api/contract/updaeFlzxByStatus")
                .add("id",mmList.get(i).getId())
                .asClass(KaiPiaoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(getActivity()))
                .doFinally(() -> DialogManager.closeLoading())
                .subscribe(t -> {
                    if(t.getCode() == 200){
                        // After a successful cancel, page 1 is reloaded so the list reflects the
                        // new status, and the server's message is shown. For a non-200 code,
                        // nothing is shown.
                        pageNum = 1;
                        myzx();
                        CustomToast.showToast(getActivity(),t.getMsg());
                    }

                }, throwable -> {
                    CustomToast.showToast(getActivity(),"请求失败，请稍后重试");
                });
    }
}
