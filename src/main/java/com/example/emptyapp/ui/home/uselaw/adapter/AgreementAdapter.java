/*
 * Binds contract records to item_agreement rows: title and synopsis as text, the download count
 * with two leading spaces, and the cover image through BitmapUtils using the adapter's own
 * getContext().
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.bean.AgreementBean;
import com.example.mylibrary.utils.BitmapUtils;

import java.util.List;

/**
 * 协议适配器
 */
public class AgreementAdapter extends BaseQuickAdapter<AgreementBean.DataBean.RecordsBean, BaseViewHolder> {

    public AgreementAdapter( List<AgreementBean.DataBean.RecordsBean> data) {
        super(R.layout.item_agreement,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgreementBean.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_agreement_item_title, item.getContractTitle());
        holder.setText(R.id.tv_agreement_item_content, item.getContractSynopsis());
        // With getDownNum() returning 8 the field shows "  8"; the concatenation also turns the
        // value into the String that setText needs.
        holder.setText(R.id.tv_agreement_item_number, "  " + item.getDownNum());

        ImageView myHeadImg = holder.getView(R.id.iv_agreement_item);
        BitmapUtils.bitmap(getContext(), myHeadImg, item.getContractImg());

    }
}
