/*
 * Renders membership options as item_vipcenter rows and highlights the one chosen by position.
 * select only stores that position, and rows pick up the change when the caller refreshes the list
 * and convert compares each row's position to it.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;

import java.util.List;

/**
 * 会员中心
 */
public class VipCenterAdapter extends BaseQuickAdapter<OptimizationBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted before select is called.
     */
    private int num = -1;

    public VipCenterAdapter(List<OptimizationBean> optimizationBeanList) {
        super(R.layout.item_vipcenter, optimizationBeanList);
    }

    public void select(int position) {
        num = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimizationBean item) {

        if (helper.getPosition() == num) {
            helper.setBackgroundResource(R.id.rl_bg, R.drawable.frame_select_money);
        } else {
            helper.setBackgroundResource(R.id.rl_bg, R.drawable.frame_account_money);
        }

        helper.setText(R.id.txt_vip, item.getTitle());
        // getTime supplies the price text, which gets a yuan sign in front.
        helper.setText(R.id.vip_price, "￥"+item.getTime());

    }
}
