/*
 * Opens the system chooser for sharing plain text, using the app name when there is no content and
 * adding the new-task flag when the context is not an Activity.
 */
package com.example.emptyapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.emptyapp.R;

/**
 * 系统分享
 */
public class ShareUtils {

    /**
     * 弹出系统分享面板；内容为空时分享应用名
     */
    public static void showShareDialog(Context context, String content) {
        // A null context does nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Null or empty content falls back to the app_name string.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(content) ? context.getString(R.string.app_name) : content);
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
