/*
 * Shows the download records stored in the local database as a vertical list. initView builds the
 * adapter from mList, and initData then fills that list and refreshes it; initData uses adapter,
 * so it must run after initView.
 */
package com.example.emptyapp.ui.home.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.DownloadAdapter;
import com.example.emptyapp.util.DBManager;
import com.example.emptyapp.util.VideoCacheBean;
import com.example.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载：本地hetong表里已下载的合同
 */
public class DownloadActivity extends BaseActivity {

    @BindView(R.id.recyclerView_download)
    RecyclerView recyclerViewDownload;
    /**
     * initData adds to this list in place rather than assigning a new one, because the adapter was
     * built from this object.
     */
    private List<VideoCacheBean> mList = new ArrayList<>();
    private DownloadAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void initView() {
        recyclerViewDownload.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadAdapter(mList);
        recyclerViewDownload.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        DBManager dbManager = new DBManager(this);
        mList.addAll(dbManager.queryAll());
        // The connection is closed as soon as queryAll's rows have been copied into mList.
        dbManager.closeDB();
        adapter.setEmptyView(R.layout.view_no_data);
        adapter.notifyDataSetChanged();
    }
}
