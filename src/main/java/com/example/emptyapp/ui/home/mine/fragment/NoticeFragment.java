/*
 * Shows a vertical list that is filled with one locally built item and makes no network request.
 * onCreateView inflates and binds the layout, and initView attaches a TongZhiTabAdapter over
 * mList. initData then adds the item to mList and redraws the adapter. Because all of this runs
 * inside onCreateView, each new view creation adds another item to the same mList.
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
import com.example.emptyapp.ui.home.index.bean.BecommendedDailyBean;
import com.example.emptyapp.ui.home.mine.adapter.TongZhiTabAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 通知
 */
public class NoticeFragment extends Fragment {

    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.recyclerView_zixun)
    RecyclerView recyclerViewZixun;
    private View view;
    /**
     * Backing list passed to the adapter. It is filled only by initData and is never cleared.
     */
    private ArrayList<BecommendedDailyBean> mList= new ArrayList<>();
    private TongZhiTabAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notice, container,false);
        ButterKnife.bind(this, view);
        initView();
        // This must follow initView, because initData calls notifyDataSetChanged on the adapter
        // that initView creates.
        initData();
        return view;
    }

    //初始化视图
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewZixun.setLayoutManager(linearLayoutManager);
        adapter = new TongZhiTabAdapter(mList);
        recyclerViewZixun.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

    }
    private void initData() {
            // A single item is built from a bundled image resource, a fixed read count of 2000, a
            // start-time string and a title.
            BecommendedDailyBean beenmodel = new BecommendedDailyBean();
            beenmodel.setPic(R.mipmap.tuijian_exmple);
            beenmodel.setReadnumber(2000);
            beenmodel.setStartTime("2021-2-1 22:45:22");
            beenmodel.setTitle("学习先进文明知识");
            mList.add(beenmodel);


        // The adapter already holds mList, so this redraw is enough to display the newly added
        // item.
        adapter.notifyDataSetChanged();
    }
}
