// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Options of the album picker (ImagePicker.withMulti).
 */
public class MultiPickerBuilder {
    final IPickerPresenter presenter;
    int maxCount = 9;
    int columnCount = 4;
    final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    boolean showCamera;
    boolean preview;
    boolean original;
    ArrayList<ImageItem> shieldList;
    final CropConfig cropConfig = new CropConfig();

    MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes.clear();
        this.mimeTypes.addAll(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... filtered) {
        mimeTypes.removeAll(Arrays.asList(filtered));
        return this;
    }

    /**
     * Puts a 拍照 cell first in the grid.
     */
    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * Kept as given: the stand-in has no preview screen.
     */
    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    /**
     * Kept as given: picked files are always handed back as they are.
     */
    public MultiPickerBuilder setOriginal(boolean original) {
        this.original = original;
        return this;
    }

    /**
     * Images with these paths are not offered.
     */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        this.shieldList = shieldList;
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        cropConfig.saveInDCIM(saveInDCIM);
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        cropConfig.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        cropConfig.setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        cropConfig.setCropStyle(style);
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        cropConfig.setCropGapBackgroundColor(color);
        return this;
    }

    /**
     * Shows the album over the activity; the chosen images (at most maxCount) go to the listener.
     */
    public void pick(Activity activity, OnImagePickCompleteListener2 listener) {
        new AlbumView(activity, this, maxCount, listener).show();
    }

    /**
     * Picks one image and hands back its centre cut to the crop ratio.
     */
    public void crop(final Activity activity, final OnImagePickCompleteListener2 listener) {
        new AlbumView(activity, this, 1, new OnImagePickCompleteListener2() {
            @Override
            public void onPickFailed(PickerError error) {
                listener.onPickFailed(error);
            }

            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                ImagePicker.cropAndDeliver(activity, items.get(0).getPath(), cropConfig, listener);
            }
        }).show();
    }
}
