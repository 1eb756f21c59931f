// Stand-in for the Luban image compression library (top.zibin.luban): only what this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses images into smaller JPEGs off the main thread: scaled down until the longer side is
 * at most 1280 px, turned upright by its EXIF orientation, written at quality 60. Files no bigger
 * than ignoreBy KB are handed back unchanged.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreBy = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * One onStart and then one onSuccess or onError per loaded path.
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final File dir = TextUtils.isEmpty(targetDir) ? new File(context.getCacheDir(), "luban_disk_cache") : new File(targetDir);
            // With no loaded paths this loop runs zero times, so the listener is never called,
            // unlike the public Luban, which reports an error to the listener when nothing was
            // loaded.
            for (final String path : paths) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                });
                EXECUTOR.execute(() -> {
                    try {
                        final File result = compress(path, dir, ignoreBy);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                });
            }
        }
    }

    static File compress(String path, File dir, int ignoreByKb) throws IOException {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new IOException("图片不存在: " + path);
        }
        File source = new File(path);
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("无法识别的图片: " + path);
        }
        int sampleSize = 1;
        // The sample size doubles until the longer side fits in 1280 px: 4000 px gives 2000 at 2,
        // 1000 at 4, so 4. The public Luban picks its sample size from a table of side lengths and
        // aspect ratio instead.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法识别的图片: " + path);
        }
        int degree = orientation(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        bitmap.recycle();
        return target;
    }

    private static int orientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
