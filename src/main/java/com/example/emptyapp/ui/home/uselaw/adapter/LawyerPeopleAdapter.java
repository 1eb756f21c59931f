/*
 * Binds each shared-lawyer record to an item_lawyer_people row, filling the name, service count,
 * years in practice, firm, region and avatar, and giving the row's GridView a fresh tag adapter
 * built from the record's fields list.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.content.Context;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.bean.MoreLawyerBean;
import com.example.emptyapp.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享律师列表：头像、姓名、服务次数、执业年限、律所、地区和擅长领域
 */
public class LawyerPeopleAdapter extends BaseQuickAdapter<MoreLawyerBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Used both by Glide for the avatar request and by each nested tag adapter.
     */
    private Context context;

    public LawyerPeopleAdapter(List<MoreLawyerBean.DataBean.RecordsBean> data, Context context) {
        super(R.layout.item_lawyer_people, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreLawyerBean.DataBean.RecordsBean item) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        holder.setText(R.id.tv_lawyer_item_name, "" + item.getUserName());
        holder.setText(R.id.tv_lawyer_item_count, "服务" + item.getCount() + "次");
        holder.setText(R.id.tv_lawyer_item_year, "执业" + item.getWorkYear() + "年");
        holder.setText(R.id.tv_lawyer_item_firm, "" + item.getLawFirm());
        // Region is the plain concatenation province + city + county with no separator, so any
        // null part appears as "null".
        holder.setText(R.id.tv_lawyer_item_area, item.getProvince() + item.getCity() + item.getCounty());
        RoundImageView head = holder.getView(R.id.iv_lawyer_item);
        // The placeholder is shown until the avatar loads, or if headImg gives nothing to load.
        Glide.with(context).load(item.getHeadImg()).placeholder(R.mipmap.touxiang_bg).into(head);
        GridView tags = holder.getView(R.id.gv_lawyer_item);
        // A new adapter is set on every bind because rows are recycled; a null fields list becomes
        // an empty one.
        tags.setAdapter(new GridViewLawyerShareAdapter(context,
                item.getFields() == null ? new ArrayList<>() : item.getFields()));
    }
}
