/*
 * Formats the current system time with a caller-supplied SimpleDateFormat.
 */
package com.example.emptyapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 按给定格式返回当前时间
     */
    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        // The formatter's own pattern and time zone decide the output.
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }
}
