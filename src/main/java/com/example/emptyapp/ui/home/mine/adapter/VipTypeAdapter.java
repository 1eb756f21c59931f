/*
 * Shows one item_vip_type_bg row per VipTypeBGBean, and binds only a background drawable.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.VipTypeBGBean;

import java.util.List;

public class VipTypeAdapter extends BaseQuickAdapter<VipTypeBGBean, BaseViewHolder> {

    public VipTypeAdapter(List<VipTypeBGBean> BeanList) {
        super(R.layout.item_vip_type_bg, BeanList);
    }


    @Override
    protected void convert(BaseViewHolder helper, VipTypeBGBean item) {
        // getPic is applied as a background resource id, so it must name a drawable or mipmap.
        helper.setBackgroundResource(R.id.img_vip_type, item.getPic());
    }
}
