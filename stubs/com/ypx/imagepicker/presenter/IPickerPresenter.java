// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker.presenter;

import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

/**
 * Supplied by the app: draws the picker's thumbnails.
 */
public interface IPickerPresenter {
    /**
     * @param view      the ImageView of a grid cell
     * @param item      the image to show
     * @param size      the cell's size in px
     * @param thumbnail true for grid thumbnails
     */
    void displayImage(View view, ImageItem item, int size, boolean thumbnail);
}
