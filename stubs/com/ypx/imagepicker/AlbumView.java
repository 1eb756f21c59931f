// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album screen, laid over the activity: 取消, 完成(n/max) and a grid of the device's images
 * (optionally with a 拍照 cell first). Tapping an image selects or deselects it, up to max;
 * 完成 hands the selected files to the listener in the order they were selected.
 */
class AlbumView extends LinearLayout {
    private final Activity activity;
    private final MultiPickerBuilder options;
    private final int max;
    private final OnImagePickCompleteListener2 listener;
    private final List<String> selected = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private final List<String> paths;
    private final TextView doneView;

    AlbumView(Activity activity, MultiPickerBuilder options, int max, OnImagePickCompleteListener2 listener) {
        super(activity);
        this.activity = activity;
        this.options = options;
        this.max = max;
        this.listener = listener;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setFocusableInTouchMode(true);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = text(activity, "取消");
        cancelView.setOnClickListener(v -> dismiss());
        TextView titleView = text(activity, "选择图片");
        titleView.setGravity(Gravity.CENTER);
        doneView = text(activity, "");
        doneView.setOnClickListener(v -> {
            dismiss();
            listener.onImagePickComplete(ImagePicker.items(selected));
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        paths = ImagePicker.findImages(activity, options.mimeTypes, options.shieldList);
        int columns = Math.max(1, options.columnCount);
        int size = activity.getResources().getDisplayMetrics().widthPixels / columns;
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        if (options.showCamera) {
            TextView camera = text(activity, "拍照");
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.DKGRAY);
            camera.setOnClickListener(v -> {
                dismiss();
                ImagePicker.takePhoto(activity, null, false, listener);
            });
            grid.addView(camera, new ViewGroup.LayoutParams(size, size));
        }
        for (final String path : paths) {
            grid.addView(cell(activity, path, size), new ViewGroup.LayoutParams(size, size));
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(grid);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (paths.isEmpty() && !options.showCamera) {
            TextView empty = text(activity, "没有找到图片");
            empty.setTextColor(Color.GRAY);
            empty.setGravity(Gravity.CENTER);
            addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        updateDone();
    }

    private View cell(Context context, final String path, int size) {
        FrameLayout cell = new FrameLayout(context);
        cell.setPadding(2, 2, 2, 2);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageItem item = new ImageItem();
        item.setPath(path);
        if (options.presenter != null) {
            options.presenter.displayImage(image, item, size, true);
        } else {
            image.setImageURI(Uri.fromFile(new File(path)));
        }
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView badge = text(context, "");
        badge.setBackgroundColor(Color.parseColor("#1E88E5"));
        badge.setVisibility(GONE);
        cell.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        cell.setTag(path);
        cell.setOnClickListener(v -> toggle(path, badge));
        return cell;
    }

    private void toggle(String path, TextView badge) {
        int index = selected.indexOf(path);
        if (index >= 0) {
            selected.remove(index);
            badges.remove(index);
            badge.setVisibility(GONE);
        } else if (selected.size() >= max) {
            Toast.makeText(activity, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
            badges.add(badge);
        }
        for (int i = 0; i < badges.size(); i++) {
            badges.get(i).setText(String.valueOf(i + 1));
            badges.get(i).setVisibility(VISIBLE);
        }
        updateDone();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + Math.max(max, 0) + ")");
        doneView.setEnabled(!selected.isEmpty());
        doneView.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    /**
     * Adds the album to the activity's window decor view rather than opening a separate screen, as
     * the ImagePicker library's own picker does. requestFocus, together with
     * setFocusableInTouchMode in the constructor, lets dispatchKeyEvent receive Back so that Back
     * closes the album.
     */
    void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        requestFocus();
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
