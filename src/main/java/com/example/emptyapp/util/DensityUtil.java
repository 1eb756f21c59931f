/*
 * Provides static helpers to convert dp to pixels using the display density and to create a
 * directory and return its absolute path.
 */
package com.example.emptyapp.util;

import android.content.Context;

import java.io.File;

/**
 * 尺寸换算和目录创建
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; at density 2.75, 10 dp gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 创建目录（不存在时），返回绝对路径；dir 为空（外部存储不可用）时返回 null
     */
    public static String createCacheDir(File dir) {
        if (dir == null) {
            return null;
        }
        // mkdirs also creates missing parent directories.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
