/*
 * Lists WTBean records in item_weituo_tab rows. Each row shows the record's type name as its
 * title, its content text and its add time as returned, with no formatting.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.WTBean;

import java.util.List;

/**
 * The element type is the nested record class, so callers pass the records list taken out of its
 * data object.
 */
public class WeiTuoTabAdapter extends BaseQuickAdapter<WTBean.DataBean.RecordsBean, BaseViewHolder> {
    public WeiTuoTabAdapter( List<WTBean.DataBean.RecordsBean> recordsBeans) {
        super(R.layout.item_weituo_tab, recordsBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, WTBean.DataBean.RecordsBean item) {
        helper.setText(R.id.txt_content,item.getContent());
        helper.setText(R.id.txt_time,item.getAddTime());
        helper.setText(R.id.title,item.getTypeName());

    }
}
