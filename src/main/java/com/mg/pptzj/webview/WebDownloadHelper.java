/*
 * Bridges a page's blob download back into the app. The javascript: URL from getBlobDownloadUrl
 * calls onDownloadStart, then possibly onDownloadProgress, then either onBlobData or
 * onDownloadError on this object. Each of these hands its result to the callback through
 * mainHandler. The bridge methods run on a WebView thread, not the UI thread, so that posting is
 * what lets a callback touch views.
 */
package com.mg.pptzj.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import com.mg.pptzj.utils.CommonConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves files the web page offers as blob: URLs, which the WebView's DownloadListener cannot fetch
 * itself. getBlobDownloadUrl gives a javascript: URL that reads the blob in the page and passes it,
 * base64-encoded, to this object's methods (added to the WebView as the "Android" interface). The
 * file is written to the works directory; the callback runs on the main thread.
 */
public class WebDownloadHelper {

    private static final String TAG = "WebDownloadHelper";
    /**
     * Both null and empty MIME types are saved with this type's extension, "pptx".
     */
    private static final String PPTX_MIME = "application/vnd.openxmlformats-officedocument.presentationml.presentation";

    private final Context context;
    /**
     * JavascriptInterface methods are called off the main thread, so every callback call is posted
     * here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * May be null or replaced at any time; each posted task reads it when it runs, not when it is
     * posted.
     */
    private DownloadCallback callback;

    public WebDownloadHelper(Context context) {
        this.context = context;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Each value is escaped by quote because it is spliced into a single-quoted JavaScript string.
     * onDownloadStart fires before send. Progress is reported only when the length is known. A
     * non-200 status is reported as "HTTP " plus the code.
     */
    public static String getBlobDownloadUrl(String blobUrl, String mimeType, String fileBaseName) {
        return "javascript:(function(){"
                + "var xhr=new XMLHttpRequest();"
                + "xhr.open('GET','" + quote(blobUrl) + "',true);"
                + "xhr.responseType='blob';"
                + "Android.onDownloadStart();"
                + "xhr.onprogress=function(e){if(e.lengthComputable){Android.onDownloadProgress(Math.floor(e.loaded*100/e.total));}};"
                + "xhr.onload=function(){if(this.status==200){var reader=new FileReader();"
                + "reader.onloadend=function(){Android.onBlobData(reader.result,'" + quote(mimeType) + "','" + quote(fileBaseName) + "');};"
                + "reader.readAsDataURL(this.response);}else{Android.onDownloadError('HTTP '+this.status);}};"
                + "xhr.onerror=function(){Android.onDownloadError('network');};"
                + "xhr.send();})()";
    }

    private static String quote(String s) {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again. For example, it's becomes it\'s; null becomes an empty string.
        return s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'");
    }

    @JavascriptInterface
    public void onDownloadStart() {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDownloadStart();
            }
        });
    }

    @JavascriptInterface
    public void onDownloadProgress(int progress) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDownloadProgress(progress);
            }
        });
    }

    /**
     * dataUrl is "data:MIME;base64,DATA" as FileReader.readAsDataURL gives it.
     */
    @JavascriptInterface
    public void onBlobData(String dataUrl, String mimeType, String fileBaseName) {
        try {
            // With no comma, indexOf gives -1, so the whole string is decoded.
            String base64 = dataUrl.substring(dataUrl.indexOf(',') + 1);
            // Malformed base64 throws here, and the catch below reports it as a download error.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File dir = new File(CommonConfig.getWorksPath());
            if (!dir.exists()) {
                // The return value is not checked; if the folder is missing, the FileOutputStream
                // below throws and the catch reports it.
                dir.mkdirs();
            }
            // getName keeps only the last path segment, so "sub/report" with the pptx type saves
            // as "report.pptx". A null name becomes "null". An existing file with that name is
            // overwritten.
            File file = new File(dir, new File(String.valueOf(fileBaseName)).getName() + "." + extensionOf(mimeType));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            String path = file.getAbsolutePath();
            mainHandler.post(() -> {
                if (callback != null) {
                    // Sends 100 first because onprogress may never have reported it, for instance
                    // when the length was not computable.
                    callback.onDownloadProgress(100);
                    callback.onDownloadSuccess(path);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "save failed", e);
            // Save failures follow the same path as page errors, so the callback gets the
            // exception's toString.
            onDownloadError(String.valueOf(e));
        }
    }

    @JavascriptInterface
    public void onDownloadError(String message) {
        Log.e(TAG, "download failed: " + message);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDownloadError(message);
            }
        });
    }

    private static String extensionOf(String mimeType) {
        if (mimeType == null || mimeType.isEmpty() || PPTX_MIME.equals(mimeType)) {
            return "pptx";
        }
        // For example, "application/pdf" gives "pdf"; a type the map does not know falls back to
        // "pptx".
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return extension == null ? "pptx" : extension;
    }

    public interface DownloadCallback {
        void onDownloadStart();

        void onDownloadProgress(int progress);

        void onDownloadSuccess(String filePath);

        /**
         * The only optional method; listeners that ignore failures need not override it.
         */
        default void onDownloadError(String message) {
        }
    }
}
