/*
 * Binds article records to item_study_tab rows: title, read count, time and content as text, plus
 * the head image loaded by Glide into a rounded CircleImageView.
 */
package com.example.emptyapp.ui.home.study.Adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.ArtMoreBean;
import com.example.emptyapp.widget.CircleImageView;

import java.util.List;

/**
 *推荐适配器
 */
public class StudyTabAdapter extends BaseQuickAdapter<ArtMoreBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * 上下文
     */
    private Context context;

    public StudyTabAdapter(List<ArtMoreBean.DataBean.RecordsBean> data, Context context) {
        super(R.layout.item_study_tab, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ArtMoreBean.DataBean.RecordsBean bean) {
        // Concatenating with "" turns any getter value, numbers included, into a String for
        // setText; a null value becomes the text "null".
        holder.setText(R.id.txt_title, "" + bean.getCmsTitle());
        // With an open count of 25 the row reads 阅读 25, the label and number split by one space.
        holder.setText(R.id.txt_read_number, "" + "阅读" + " " + bean.getOpenNum());
        holder.setText(R.id.txt_tuijian_time, "" + bean.getAddTime());
        holder.setText(R.id.txt_content, "" + bean.getCmsContent());

        CircleImageView imgTuiJianItem = holder.findView(R.id.img_tuijan_item);
        // Radius 10 and TYPE_ROUND are set on every bind, before the image is loaded into the view.
        imgTuiJianItem.setRectRoundRadius(10);
        imgTuiJianItem.setType(CircleImageView.TYPE_ROUND);
        // Glide.with(context) ties the request to the lifecycle of the context passed to the
        // constructor.
        Glide.with(context).load(bean.getCmsHeadImg()).into(imgTuiJianItem);

    }
}
