/*
 * Adapter that inflates item_chat_adapter for each OptimizationBean in the list; convert sets no
 * views, so every row shows the layout as inflated.
 */
package com.example.emptyapp.ui.home.justice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<OptimizationBean, BaseViewHolder> {

    public ChatAdapter(List<OptimizationBean> data) {
        super(R.layout.item_chat_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimizationBean item) {
    }
}
