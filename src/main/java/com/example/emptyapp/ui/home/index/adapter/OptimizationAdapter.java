/*
 * Shows each lawyer record in an item_index_lawyer row: BaseQuickAdapter calls convert per item,
 * which sets name, firm and a practice line, then has Glide load the head image with the stored
 * Context.
 */
package com.example.emptyapp.ui.home.index.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.IndexLawyerBean;

import java.util.List;

/**
 * 首页优选律所适配器
 */
public class OptimizationAdapter extends BaseQuickAdapter<IndexLawyerBean.DataBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public OptimizationAdapter(List<IndexLawyerBean.DataBean.RecordsBean> data, Context context) {
        super(R.layout.item_index_lawyer, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexLawyerBean.DataBean.RecordsBean bean) {
        holder.setText(R.id.txt_lawyer_name, "" + bean.getUserName());
        holder.setText(R.id.txt_lawyer_firm, "" + bean.getLawFirm());
        // Joins the parts with no separator between province and city, e.g. workYear "8", province
        // "P", city "C" gives "执业8年  PC"; a null part prints as "null".
        holder.setText(R.id.txt_lawyer_info, "执业" + bean.getWorkYear() + "年  " + bean.getProvince() + bean.getCity());
        ImageView img = holder.findView(R.id.img_lawyer_head);
        Glide.with(context).load(bean.getHeadImg()).into(img);
    }
}
