// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CAMERA_ERROR("无法打开相机"),
    CROP_ERROR("图片裁剪失败");

    private final String message;

    PickerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
