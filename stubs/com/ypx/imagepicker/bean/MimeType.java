// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * File types the picker can offer, told apart by file extension.
 */
public enum MimeType {
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    WEBP("webp"),
    MP4("mp4");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /**
     * Whether the file name has one of this type's extensions.
     */
    public boolean matches(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
