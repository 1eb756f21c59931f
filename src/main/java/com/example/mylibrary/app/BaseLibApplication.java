package com.example.mylibrary.app;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: keeps the application context for the library's helpers
 * (SpUtils, CustomToast), which are called without one.
 */
public class BaseLibApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
