/*
 * Extends ImagePickerAdapter so that each cell also writes a caption into its tv_shoutu text. The
 * constructor picks the tip from type, and after the parent has bound the cell, the add cell shows
 * that tip while every other cell gets empty text.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.emptyapp.R;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 认证资料的图片选择宫格。与 ImagePickerAdapter 相同，只是添加格上写明要上传什么：
 * type 1 为企业认证（营业执照），type 2 为律师认证（执业证书），其他为普通图片。
 */
public class ImageQYPickerAdapter extends ImagePickerAdapter {

    private String tip;

    public ImageQYPickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount, int type) {
        super(mContext, data, maxImgCount);
        // Any type other than 1 or 2, such as 3, falls through to the generic tip.
        tip = type == 1 ? "上传营业执照" : type == 2 ? "上传执业证书" : "上传图片";
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 添加格是最后一格，且只在它存在时 getImages() 比条目少一个
        boolean addTile = position == getItemCount() - 1 && getImages().size() < getItemCount();
        TextView tv = holder.itemView.findViewById(R.id.tv_shoutu);
        // Image cells have to be cleared explicitly, because a recycled holder may still hold the
        // tip from an earlier add cell.
        tv.setText(addTile ? tip : "");
    }
}
