/*
 * Adds no behaviour of its own: the constructor passes all four arguments to ImageQYPickerAdapter,
 * so the tip follows the given type exactly as it does there.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.content.Context;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 意见建议的图片选择宫格（type 3），添加格上写"上传图片"。
 */
public class ImageYJJYPickerAdapter extends ImageQYPickerAdapter {

    public ImageYJJYPickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount, int type) {
        super(mContext, data, maxImgCount, type);
    }
}
