// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.Collections;

/**
 * Invisible host of a camera request: asks for the camera permission, starts the camera app with
 * a file in the app's Pictures dir as output, and hands the written file to the listener. Listed
 * in the app's manifest.
 */
public class PickerProxyActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final String KEY_OUTPUT = "output";

    /**
     * The one camera request in progress.
     */
    private static Request pending;
    private File output;

    private static final class Request {
        String imageName;
        CropConfig cropConfig;
        OnImagePickCompleteListener listener;
    }

    static void start(Activity activity, String imageName, CropConfig cropConfig,
                      OnImagePickCompleteListener listener) {
        Request request = new Request();
        request.imageName = imageName;
        request.cropConfig = cropConfig;
        request.listener = listener;
        pending = request;
        activity.startActivity(new Intent(activity, PickerProxyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pending == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            output = (File) savedInstanceState.getSerializable(KEY_OUTPUT);
            return;
        }
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            failAndFinish();
        }
    }

    private void openCamera() {
        String name = TextUtils.isEmpty(pending.imageName) ? "IMG_" + System.currentTimeMillis() : pending.imageName;
        output = new File(ImagePicker.picturesDir(this), name + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", output);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            failAndFinish();
        }
    }

    private void failAndFinish() {
        Request request = pending;
        pending = null;
        finish();
        ImagePicker.fail(getApplicationContext(), request.listener, PickerError.CAMERA_ERROR);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_OUTPUT, output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Request request = pending;
        pending = null;
        finish();
        if (request == null || output == null) {
            return;
        }
        if (resultCode != RESULT_OK || output.length() == 0) {
            output.delete();
            return;
        }
        if (request.cropConfig != null) {
            ImagePicker.cropAndDeliver(this, output.getAbsolutePath(), request.cropConfig, request.listener);
        } else {
            request.listener.onImagePickComplete(ImagePicker.items(Collections.singletonList(output.getAbsolutePath())));
        }
    }
}
