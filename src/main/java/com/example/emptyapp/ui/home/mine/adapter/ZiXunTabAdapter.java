/*
 * Lists ZXBean records in item_zixun_tab rows and binds only each record's content and add time.
 * Unlike the other tab adapters, it sets no title.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.ZXBean;

import java.util.List;

/**
 * Expects the nested records list, not the wrapping ZXBean.
 */
public class ZiXunTabAdapter extends BaseQuickAdapter<ZXBean.DataBean.RecordsBean, BaseViewHolder> {
    public ZiXunTabAdapter(List<ZXBean.DataBean.RecordsBean> recordsBeans) {
        super(R.layout.item_zixun_tab, recordsBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZXBean.DataBean.RecordsBean item) {
        helper.setText(R.id.content,item.getContent());
        helper.setText(R.id.txt_time,item.getAddTime());

    }
}
