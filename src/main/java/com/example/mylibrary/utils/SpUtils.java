/*
 * Stores and reads values in one private preferences file through the application context. put
 * chooses the editor method from the value's class, and get chooses the getter from the default's
 * class, so a key must be read with a default of the type it was written with.
 */
package com.example.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mylibrary.app.BaseLibApplication;

/**
 * Key-value settings over SharedPreferences, typed by the value (or by the default when reading).
 */
public class SpUtils {
    private static final String FILE_NAME = "app_config";

    private static SharedPreferences prefs() {
        // Depends on BaseLibApplication.onCreate having run; before that the static context is
        // null.
        return BaseLibApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, Double included, are saved as their toString text; a null string makes
            // Android's editor remove the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background and returns at once, but get sees the new value
        // immediately.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Reading a key that was stored as another type throws ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
