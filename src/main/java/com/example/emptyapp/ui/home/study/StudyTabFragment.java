/*
 * Shows one category's paged list of articles. The "type" argument is posted with "current" and
 * "size" to the paging endpoint, and the records fill mmList, which backs the RecyclerView
 * adapter. Pull-to-refresh reloads page 1 and replaces the list, load-more appends the next page,
 * and doFinally stops both spinners whatever the outcome. Tapping a row opens
 * ArticleDetailsActivity with the row's cmsId under "cmsid".
 */
package com.example.emptyapp.ui.home.study;

import android.os.Bundle;
import android.util.Log;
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
import com.example.emptyapp.ui.home.index.bean.ArtMoreBean;
import com.example.emptyapp.ui.home.study.Adapter.StudyTabAdapter;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class StudyTabFragment extends Fragment {
    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;

    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerViewStudy;
    private StudyTabAdapter adapter;
    /**
     * 1-based page number sent as "current". A new view and refresh reset it to 1, and load-more
     * increments it first, so the first load-more asks for page 2; a failed load steps it back.
     */
    private int pageNum = 1;
    private Bundle bundle;
    /**
     * Category value from the "type" argument, sent with every page request.
     */
    private String type;
    private View view;
    private Disposable disposable;


    /**
     * Records shown by the adapter; replaced when page 1 arrives and appended to for later pages.
     */
    private ArrayList<ArtMoreBean.DataBean.RecordsBean> mmList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_study_tab, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // The arguments are expected to hold "type"; StudyActivity and StudyFragment set it for
        // each tab they create.
        bundle = getArguments();
        type = bundle.getString("type");
        pageNum = 1;
        // The reply is delivered through the main-thread scheduler after initView returns, so
        // adapter is set by the time the handler uses it.
        getStudyMore();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewStudy.setLayoutManager(manager);
        // The adapter is given mmList, the list the response handler refills.
        adapter = new StudyTabAdapter(mmList, getContext());
        recyclerViewStudy.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // "cmsid" is the key ArticleDetailsActivity reads from its intent.
                map.put("cmsid", mmList.get(position).getCmsId());
                UiManager.switcher(getContext(), map, ArticleDetailsActivity.class);
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes the handler clear mmList instead of appending to it.
                pageNum = 1;
                getStudyMore();

            }
        });
        refreshLayoutHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, pageNum becomes 3 and page 3 is requested;
                // if that fails it returns to 2, so the next load-more asks for page 3 again.
                pageNum++;

                getStudyMore();

            }
        });
    }

    private void getStudyMore() {
        // Page size is sent as the string "10"; the handler compares the record count with 10 to
        // detect the last page.
        disposable = RxHttp.postJson("/api/cms/getCmsByPage")
                .add("current", pageNum)
                .add("size", "10")
                .add("type", type)

                .asClass(ArtMoreBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success or failure, so the spinner of whichever gesture
                    // started the request stops.
                    refreshLayoutHome.finishLoadMore();
                    refreshLayoutHome.finishRefresh();
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (pageNum == 1) {
                            mmList.clear();
                            mmList.addAll(bean.getData().getRecords());
                        } else {
                            mmList.addAll(bean.getData().getRecords());
                            // On pages after the first, fewer than 10 records means no more data;
                            // for example 4 records on page 3 show the toast.
                            if (bean.getData().getRecords().size() < 10) {

                                CustomToast.showToast(getActivity(), "数据到底了");
                            }
                        }
                        // Setting the empty view makes the adapter show the no-data layout when
                        // mmList has no records.
                        adapter.setEmptyView(R.layout.view_no_data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code undoes the load-more increment; page 1 is never taken
                        // below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        CustomToast.showToast(getActivity(), bean.getMsg());
                    }
                }, throwable -> {
                    // A failed request is logged, pageNum is stepped back as for a non-200 code,
                    // and a generic toast is shown.
                    Log.e("liu", "error: " + throwable.getMessage());
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    CustomToast.showToast(getActivity(), "请求失败，请稍后重试");
                });
    }

    private void initData() {
        getStudyMore();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscription stored by the latest getStudyMore call when the view goes
        // away.
        disposable.dispose();
    }
}
