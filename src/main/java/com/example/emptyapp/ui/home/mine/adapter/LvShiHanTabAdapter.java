/*
 * Binds each LSHBean record to an item_lvshihan_tab row, showing only its content and add time.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.LSHBean;

import java.util.List;

public class LvShiHanTabAdapter extends BaseQuickAdapter<LSHBean.DataBean.RecordsBean, BaseViewHolder> {
    public LvShiHanTabAdapter(List<LSHBean.DataBean.RecordsBean> data) {
        super(R.layout.item_lvshihan_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LSHBean.DataBean.RecordsBean item) {
        // Both values are written unchanged; BaseQuickAdapter reuses row views, so each call
        // overwrites them.
        baseViewHolder.setText(R.id.txt_content, item.getContent());
        baseViewHolder.setText(R.id.txt_time,item.getAddTime());
    }
}
