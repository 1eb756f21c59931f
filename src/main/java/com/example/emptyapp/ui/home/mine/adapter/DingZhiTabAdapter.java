/*
 * Binds each DingZhiBean record to one item_dingzhi_tab row; BaseQuickAdapter calls convert once
 * for every row it shows.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.DingZhiBean;

import java.util.List;

public class DingZhiTabAdapter extends BaseQuickAdapter<DingZhiBean.DataBean.RecordsBean, BaseViewHolder> {
    public DingZhiTabAdapter(List<DingZhiBean.DataBean.RecordsBean> data) {
        super(R.layout.item_dingzhi_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DingZhiBean.DataBean.RecordsBean item) {
        // Content, add time and type name go into the three text views unchanged, with no
        // formatting or fallback here.
        baseViewHolder.setText(R.id.txt_content, item.getContent());
        baseViewHolder.setText(R.id.txt_time,item.getAddTime());
        baseViewHolder.setText(R.id.title,item.getTypeName());
    }
}
