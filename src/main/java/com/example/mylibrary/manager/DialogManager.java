package com.example.mylibrary.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One shared loading dialog for the running requests: showing it twice is a no-op, and so is closing
 * it when none is shown or its screen is gone.
 */
public class DialogManager {
    private static Dialog loading;

    public static void showLoading(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || (loading != null && loading.isShowing())) {
            return;
        }
        loading = new Dialog(context);
        loading.setContentView(new ProgressBar(context));
        loading.setCancelable(false);
        loading.show();
    }

    public static void closeLoading() {
        if (loading == null) {
            return;
        }
        Context context = loading.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (loading.isShowing() && (activity == null || !activity.isDestroyed())) {
            loading.dismiss();
        }
        loading = null;
    }
}
