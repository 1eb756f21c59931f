/*
 * Shows cached video entries in item_down_agreement rows, one row per VideoCacheBean.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.util.VideoCacheBean;

import java.util.List;

public class DownloadAdapter extends BaseQuickAdapter<VideoCacheBean, BaseViewHolder> {
    public DownloadAdapter(List<VideoCacheBean> data) {
        super(R.layout.item_down_agreement, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoCacheBean item) {
        // The name goes into the title view, and the plate name into the view whose id says time.
        baseViewHolder.setText(R.id.tv_agreement_item_title,item.getName());
        baseViewHolder.setText(R.id.tv_agreement_time,item.getPlateName());
    }
}
