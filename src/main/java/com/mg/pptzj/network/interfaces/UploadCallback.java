package com.mg.pptzj.network.interfaces;

import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.ToastUtils;

/**
 * Marks a screen or helper that takes part in uploads and streamed generation. Its handler posts
 * work to the main thread.
 */
public interface UploadCallback {

    Handler handler = new Handler(Looper.getMainLooper());

    default void resetAll() {
    }

    default void runOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    default void showToast(String text) {
        ToastUtils.show(text);
    }
}
