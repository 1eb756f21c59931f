// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image: the absolute path of a readable file.
 */
public class ImageItem implements Serializable {
    private String path;

    public ImageItem() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
