/*
 * Supplies a RecyclerView adapter that inflates item_notice_tab for each BecommendedDailyBean in
 * the given list. Its convert override sets no views, so each row shows the layout exactly as
 * inflated.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.BecommendedDailyBean;

import java.util.List;

public class TongZhiTabAdapter extends BaseQuickAdapter<BecommendedDailyBean, BaseViewHolder> {
    public TongZhiTabAdapter(List<BecommendedDailyBean> becommendedDailyBeanList) {
        super(R.layout.item_notice_tab, becommendedDailyBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BecommendedDailyBean item) {
    }
}
