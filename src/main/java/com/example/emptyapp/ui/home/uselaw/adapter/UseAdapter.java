/*
 * Fills a grid of entry tiles, each showing a UseBean's name as text and its img value as the
 * icon.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.bean.UseBean;

import java.util.List;

/**
 * 用法律入口宫格：图标在上，名称在下
 */
public class UseAdapter extends BaseQuickAdapter<UseBean, BaseViewHolder> {

    public UseAdapter(List<UseBean> data) {
        super(R.layout.item_use, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UseBean item) {
        holder.setText(R.id.tv_use_item, item.getName());
        ImageView icon = holder.getView(R.id.iv_use_item);
        // getImg must be a drawable or mipmap resource id, since setImageResource loads by id.
        icon.setImageResource(item.getImg());
    }
}
