// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Album: a grid of the image files on the device (the app's external Pictures dir, where photos
 * taken here are saved, and the images MediaStore lists), shown over the activity. Camera: the
 * camera app writes into the app's Pictures dir through the app's FileProvider
 * (authority "&lt;package&gt;.fileprovider"), driven by PickerProxyActivity.
 */
public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Takes one photo; the listener gets the written file, or (when there is no camera or no
     * permission) the CAMERA_ERROR: through onPickFailed for an OnImagePickCompleteListener2,
     * else as a toast. Nothing is called back when the user cancels.
     *
     * @param imageName    file name without extension, or null for a time-stamped one
     * @param isCopyInDCIM not used: the photo is kept in the app's Pictures dir, which the album
     *                     lists first
     */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        PickerProxyActivity.start(activity, imageName, null, listener);
    }

    /**
     * Takes one photo and hands back its centre cut to the crop ratio.
     */
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener) {
        PickerProxyActivity.start(activity, null, cropConfig, listener);
    }

    static void fail(Context context, OnImagePickCompleteListener listener, PickerError error) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        } else {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    static ArrayList<ImageItem> items(Collection<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.setPath(path);
            items.add(item);
        }
        return items;
    }

    static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "Pictures");
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * Readable image files of the allowed types, newest first; the app's own Pictures dir first.
     */
    static List<String> findImages(Context context, Set<MimeType> types, List<ImageItem> shieldList) {
        Set<String> paths = new LinkedHashSet<>();
        File[] own = picturesDir(context).listFiles();
        if (own != null) {
            Arrays.sort(own, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : own) {
                paths.add(file.getAbsolutePath());
            }
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            }
        } catch (SecurityException e) {
            // No storage permission: only the app's own pictures are offered.
        }
        if (shieldList != null) {
            for (ImageItem item : shieldList) {
                paths.remove(item.getPath());
            }
        }
        List<String> result = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile() && file.canRead() && isType(path, types)) {
                result.add(path);
            }
        }
        return result;
    }

    private static boolean isType(String path, Set<MimeType> types) {
        for (MimeType type : types) {
            if (type.matches(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cuts the centre of the image to the config's ratio (whole image when no ratio is set) and
     * hands back the JPEG written to the cache dir.
     */
    static void cropAndDeliver(Context context, String path, CropConfig config, OnImagePickCompleteListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            fail(context, listener, PickerError.CROP_ERROR);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (config.getCropRatioX() > 0 && config.getCropRatioY() > 0) {
            if (width * config.getCropRatioY() > height * config.getCropRatioX()) {
                width = height * config.getCropRatioX() / config.getCropRatioY();
            } else {
                height = width * config.getCropRatioY() / config.getCropRatioX();
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        File target = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail(context, listener, PickerError.CROP_ERROR);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(target.getAbsolutePath());
        listener.onImagePickComplete(items(paths));
    }
}
