/*
 * Binds each news record to an item_study_tab row through BaseQuickAdapter, which calls convert
 * once per item with the row holder and its record; the Context kept from the constructor is what
 * Glide uses to load the head image.
 */
package com.example.emptyapp.ui.home.index.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.NewsDailyBean;
import com.example.emptyapp.widget.CircleImageView;

import java.util.List;

/**
 * 首页推荐法律服务适配器
 */
public class BecommendedDailyAdapter extends BaseQuickAdapter<NewsDailyBean.DataBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public BecommendedDailyAdapter(List<NewsDailyBean.DataBean.RecordsBean> data, Context context) {
        super(R.layout.item_study_tab, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsDailyBean.DataBean.RecordsBean bean) {
        // Prefixing with an empty string turns a null field into the text "null" instead of
        // passing null to setText.
        holder.setText(R.id.txt_title, "" + bean.getCmsTitle());
        holder.setText(R.id.txt_read_number, "阅读 " + bean.getOpenNum());
        holder.setText(R.id.txt_tuijian_time, "" + bean.getAddTime());
        holder.setText(R.id.txt_content, "" + bean.getCmsContent());
        CircleImageView img = holder.findView(R.id.img_tuijan_item);
        // Glide loads cmsHeadImg asynchronously into this row's circular image view.
        Glide.with(context).load(bean.getCmsHeadImg()).into(img);
    }
}
