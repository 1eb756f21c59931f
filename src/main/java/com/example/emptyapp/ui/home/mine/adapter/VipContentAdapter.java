/*
 * Fills each item_vip_content row from an OptimizationBean: the drawable id from getPic goes into
 * the icon, getTitle into the heading and getTime into the description line.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;

import java.util.List;

public class VipContentAdapter extends BaseQuickAdapter<OptimizationBean, BaseViewHolder> {
    public VipContentAdapter(List<OptimizationBean> optimizationBeanList) {
        super(R.layout.item_vip_content, optimizationBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimizationBean item) {
        // getPic must return a drawable resource id, because setImageResource takes one.
        helper.setImageResource(R.id.img_vip,item.getPic());
        helper.setText(R.id.vip_title,item.getTitle());
        helper.setText(R.id.vip_content,item.getTime());
    }
}
