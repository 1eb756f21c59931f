package com.example.mylibrary.utils;

import android.content.Context;
import android.widget.Toast;

import com.example.mylibrary.app.BaseLibApplication;

/**
 * Short toasts; a screen that is already gone falls back to the application context.
 */
public class CustomToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context != null ? context : BaseLibApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
