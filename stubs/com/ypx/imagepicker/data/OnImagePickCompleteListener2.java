// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

/**
 * Also told when picking fails (e.g. no camera).
 */
public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
