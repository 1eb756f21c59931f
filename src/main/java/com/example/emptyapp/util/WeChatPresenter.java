/*
 * Tells the image picker how to draw images: thumbnails are resized to the given size and
 * centre-cropped, and full images load unchanged, both through Glide.
 */
package com.example.emptyapp.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器的显示方式：用 Glide 加载缩略图 / 大图
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean thumbnail) {
        if (thumbnail) {
            // The view must be an ImageView, or the cast throws.
            Glide.with(view.getContext()).load(item.getPath()).override(size).centerCrop().into((ImageView) view);
        } else {
            // The full image has no override, so Glide sizes it to the view.
            Glide.with(view.getContext()).load(item.getPath()).into((ImageView) view);
        }
    }
}
