/*
 * Compresses one image with the Luban library, writing the output to a given directory or to the
 * app cache directory, and reports the result through the caller's listener.
 */
package com.example.emptyapp.util;

import android.content.Context;
import android.text.TextUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩（鲁班）
 */
public class LuBanUtils {

    /**
     * 压缩一张图片，结果通过 listener 回调
     *
     * @param targetDir 输出目录，为空时用应用缓存目录
     */
    public static void luBan(Context context, String path, String targetDir, OnCompressListener listener) {
        // A null or empty targetDir falls back to the cache directory, which is created first if
        // it is missing.
        String dir = TextUtils.isEmpty(targetDir) ? DensityUtil.createCacheDir(context.getCacheDir()) : targetDir;
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(dir)
                .setCompressListener(listener)
                .launch();
    }
}
