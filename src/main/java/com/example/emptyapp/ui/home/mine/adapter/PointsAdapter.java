/*
 * Lists redeemable goods in item_points rows, each showing a name, how many times it can be
 * redeemed and its points cost.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.PointsListBean;

import java.util.List;

public class PointsAdapter extends BaseQuickAdapter<PointsListBean.DataBean.GoodsBean, BaseViewHolder> {
    public PointsAdapter(List<PointsListBean.DataBean.GoodsBean> data) {
        super(R.layout.item_points, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointsListBean.DataBean.GoodsBean item) {

        baseViewHolder.setText(R.id.jifen_title,item.getGoodsName());
        // Count and spend are joined into fixed Chinese text, e.g. a count of 5 and a spend of 200
        // read as 5 次 and 200积分.
        baseViewHolder.setText(R.id.txt_time,"可兑换次数："+item.getCount()+"次");
        baseViewHolder.setText(R.id.pay_state,item.getSpend()+"积分");
    }
}
