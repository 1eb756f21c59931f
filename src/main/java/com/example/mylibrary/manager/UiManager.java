/*
 * Builds an explicit intent for a target class, copies any extras onto it and starts it from the
 * given context. The map form sends each value through putExtra, which picks the Intent overload
 * that matches the value's runtime class. The no-animation form starts the screen the same way and
 * then suppresses the transition.
 */
package com.example.mylibrary.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Starts screens; map entries become intent extras of their runtime type.
 */
public class UiManager {

    public static void switcher(Context context, Class<?> cls) {
        switcher(context, null, cls);
    }

    public static void switcher(Context context, Map<String, ?> map, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                putExtra(intent, entry.getKey(), entry.getValue());
            }
        }
        // Starting from a context that is not an Activity, such as the application, needs a new
        // task, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void switcherNoAnim(Context context, Class<?> cls) {
        switcher(context, cls);
        // overridePendingTransition has to follow startActivity to take effect, and only an
        // Activity has it.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Order matters: String is tested before Serializable because String is also Serializable, and
     * the wrappers are unboxed so the receiver reads them with getIntExtra and similar calls. A
     * null value or any other type adds no extra.
     */
    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) (Float) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) (Double) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        }
    }
}
