package com.example.mylibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open activities (BaseActivity adds and removes itself) so that logout can finish them all.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
