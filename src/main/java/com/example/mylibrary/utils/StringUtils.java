/*
 * isEmpty treats only null or zero length as empty; isNotBlank also rejects text that is only
 * whitespace.
 */
package com.example.mylibrary.utils;

/**
 * String checks for form input.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
