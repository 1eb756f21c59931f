/*
 * Downloads a URL with OkHttp into a new file in a shared download directory, and reports the file
 * or the error through its own Callback. init must run first, because downloadFile uses the static
 * client and directory that it stores. The request runs asynchronously, so the callback methods
 * run on OkHttp's worker thread, not the caller's. Each download ends in one of those methods.
 */
package com.example.emptyapp.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFile {
    private static OkHttpClient okHttpClient;
    private static File dwnDir;
    /**
     * Shared counter that keeps file names unique when two responses are handled in the same
     * millisecond. It is an AtomicInteger because callbacks can run on different threads at once.
     */
    private static final AtomicInteger seq = new AtomicInteger();

    public interface Callback {
        void onFailure(Call call, Exception err);

        void onResponse(Call call, File file);
    }

    public static void init(OkHttpClient okHttpClient, File dwnDir) {
        DownloadFile.okHttpClient = okHttpClient;
        DownloadFile.dwnDir = dwnDir;

        // The log line in mkDwndirs reports whether the directory exists afterwards.
        mkDwndirs();
    }

    private static void mkDwndirs() {
        if (!dwnDir.exists()) {
            dwnDir.mkdirs();
        }
        Log.e("appdebug", "dwnDir:" + dwnDir.getAbsolutePath() +
                ",exit:" + dwnDir.exists());
    }

    public static void downloadFile(String url, final Callback callback) {
        Request request = new Request.Builder().url(url).build();

        okHttpClient.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("appdebug", "downloadFile onFailure. ", e);
                        callback.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // A non-2xx status is reported as an IOException such as "HTTP 404". The
                        // response is closed here because its body is never read.
                        if (!response.isSuccessful()) {
                            response.close();
                            callback.onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // The body is copied in 2048-byte chunks, so the whole file is never held
                        // in memory.
                        byte[] buff = new byte[2048];

                        InputStream is = null;
                        FileOutputStream out = null;

                        // The directory is checked again for each response, in case it was removed
                        // after init.
                        mkDwndirs();
                        // The name comes from the current time and a running number, e.g. the
                        // first response handled at 1234 ms gives 1234_1.dw.
                        File f = new File(dwnDir, System.currentTimeMillis() + "_" + seq.incrementAndGet() + ".dw");
                        try {
                            is = response.body().byteStream();
                            out = new FileOutputStream(f);
                            int readed = 0;
                            while ((readed = is.read(buff)) != -1) {
                                out.write(buff, 0, readed);
                            }
                            out.flush();
                        } catch (Exception e) {
                            // Any read or write error, or a missing body, lands here. The partial
                            // file is deleted, and the return skips onResponse.
                            Log.e("appdebug", "downloadFile err. ", e);
                            callback.onFailure(call, e);
                            f.delete();
                            return;
                        } finally {
                            // Both streams are closed whether or not the copy succeeded; errors
                            // while closing are ignored.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                        // Reached only after a full copy, with both streams already closed.
                        callback.onResponse(call, f);
                    }
                });
    }
}
