/*
 * Two thin wrappers over Glide that tie each load to the given context's lifecycle and put the
 * result into the view; one takes a URL string, the other a local File.
 */
package com.example.mylibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads images into views: remote URLs and local files.
 */
public class BitmapUtils {

    public static void bitmap(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void Local(Context context, ImageView imageView, File file) {
        Glide.with(context).load(file).into(imageView);
    }
}
