/*
 * Static wrappers around the ImagePicker library. Each starts a picker flow from an Activity and
 * relays its result to the caller's listener. toCamera and takePhotoAndCrop use the camera.
 * toPhotoAlbum and takeAlbumAndCrop open a multi-select gallery with WeChatPresenter as its
 * presenter. Every method casts the given Context to Activity, so passing a non-Activity context
 * throws ClassCastException before any picker opens.
 */
package com.example.emptyapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;

public class ImagePickerUtils {

    public static final String TAG = "ImagePickerUtils";

    /**
     * 拍照
     *
     * @param context
     * @param listener
     */
    public static void toCamera(Context context, final OnImagePickCompleteListener listener) {
        // The anonymous listener only relays items, so the caller receives exactly the list the
        // picker returns.
        ImagePicker.takePhoto((Activity) context, null, true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                listener.onImagePickComplete(items);
            }
        });
    }

    /**
     * 相册
     *
     * @param context
     * @param maxCount 要选的图片数量
     * @param listener
     */
    public static void toPhotoAlbum(Context context, int maxCount, final OnImagePickCompleteListener2 listener) {
        // maxCount caps the selection, and the grid has four columns. mimeTypes(ofAll) and
        // filterMimeTypes(GIF, MP4) together decide which media are offered. A camera entry,
        // preview and the original-image option are enabled.
        ImagePicker.withMulti(new WeChatPresenter()).setMaxCount(maxCount).
                setColumnCount(4).mimeTypes(MimeType.ofAll()).filterMimeTypes(MimeType.GIF, MimeType.MP4).showCamera(true).
                setPreview(true).setOriginal(true).setShieldList(null)
                .pick((Activity) context, new OnImagePickCompleteListener2() {
                    @Override
                    public void onPickFailed(PickerError error) {
                        // Failures are logged under TAG first, then forwarded, so the caller's
                        // listener must handle both callbacks.
                        Log.e(TAG, "onPickFailed: " + error.getMessage());
                        listener.onPickFailed(error);
                    }

                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        listener.onImagePickComplete(items);
                    }
                });


    }

    /**
     * 拍照并裁剪
     *
     * @param context
     * @param listener
     */
    public static void takePhotoAndCrop(Context context, final OnImagePickCompleteListener listener) {
        CropConfig cropConfig = new CropConfig();
        // 设置裁剪时恢复比例系数
        cropConfig.setCropRestoreInfo(null);
        // Square 1:1 crop with a 50 margin around the crop rectangle; the result is not saved to
        // DCIM.
        cropConfig.setCropRatio(1, 1);
        cropConfig.setCropRectMargin(50);
        cropConfig.saveInDCIM(false);
        // 设置是否圆形裁剪
        cropConfig.setCircle(false);
        cropConfig.setCropStyle(2);
        cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT);
        // The crop result arrives through the same single-method listener as toCamera and is
        // relayed unchanged.
        ImagePicker.takePhotoAndCrop((Activity) context, new WeChatPresenter(), cropConfig, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                listener.onImagePickComplete(items);
            }
        });
    }

    /**
     * 裁剪
     *
     * @param context
     * @param maxCount
     * @param listener
     */
    public static void takeAlbumAndCrop(final Context context, int maxCount, final OnImagePickCompleteListener2 listener) {
        // Album crop: setMaxCount(1) allows one image, only image types are offered, and the crop
        // is a 1:1 square with 50 as the minimum margin and no DCIM copy.
        ImagePicker.withMulti(new WeChatPresenter()).setMaxCount(1).
                setColumnCount(4).mimeTypes(MimeType.ofImage()).filterMimeTypes(MimeType.GIF, MimeType.MP4)
                .cropSaveInDCIM(false)
                .setCropRatio(1, 1)
                .cropRectMinMargin(50)
                .cropStyle(1)
                .cropGapBackgroundColor(Color.TRANSPARENT)
                .crop((Activity) context, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        listener.onImagePickComplete(items);
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        // As in toPhotoAlbum, failures are passed on to the caller.
                        listener.onPickFailed(error);
                    }
                });
    }
}
