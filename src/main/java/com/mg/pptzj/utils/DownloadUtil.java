/*
 * Each download call starts its own thread, which fetches the URL with the shared OkHttp client,
 * streams the body into saveDir/fileName and reports to the listener; the lazily made singleton
 * holds that client and a Handler on the main looper.
 */
package com.mg.pptzj.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder on a background thread. Progress is reported on that thread;
 * success and failure are reported on the main thread.
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Percent done, 0 to 100, reported off the main thread. */
        default void onDownloading(int progress) {
        }

        /**
         * download reports failures through this form; by default it passes on the message, or
         * toString when there is none, so overriding only the String form is enough.
         */
        default void onDownloadFailed(Exception e) {
            onDownloadFailed(e.getMessage() != null ? e.getMessage() : e.toString());
        }

        default void onDownloadFailed(String message) {
        }
    }

    private static DownloadUtil instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so concurrent first calls still build one instance.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(URL url, String saveDir, String fileName, OnDownloadListener listener) {
        new Thread(() -> {
            File dir = new File(saveDir);
            File file = new File(dir, fileName);
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // A bad status or a missing body takes the same catch path as an IO error,
                // reaching the listener as, say, "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                // contentLength is -1 when the server gives no length; then no percent is sent
                // until the closing 100.
                long total = body.contentLength();
                long done = 0;
                int lastProgress = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Long arithmetic: 4096 of 10000 bytes gives 40; a percent is sent
                            // only when it changes, so there are at most 101 calls.
                            int progress = (int) (done * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                }
                // Guarantees a final 100 even when the length was unknown.
                if (lastProgress != 100) {
                    listener.onDownloading(100);
                }
                mainHandler.post(() -> listener.onDownloadSuccess(file));
            } catch (Exception e) {
                // Removes a partly written file so a failure leaves no truncated download.
                file.delete();
                mainHandler.post(() -> listener.onDownloadFailed(e));
            }
        }).start();
    }
}
