/*
 * Binds each ShenHBean record to an item_shenhe_tab row, showing its file name and add time.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.ShenHBean;

import java.util.List;

public class ShenHeTabAdapter extends BaseQuickAdapter<ShenHBean.DataBean.RecordsBean, BaseViewHolder> {
    public ShenHeTabAdapter(List<ShenHBean.DataBean.RecordsBean> data) {
        super(R.layout.item_shenhe_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShenHBean.DataBean.RecordsBean item) {
        // The file name goes into the view whose id says content, and both values are shown
        // unchanged.
        baseViewHolder.setText(R.id.txt_content, item.getFileName());
        baseViewHolder.setText(R.id.txt_time,item.getAddTime());

    }
}
