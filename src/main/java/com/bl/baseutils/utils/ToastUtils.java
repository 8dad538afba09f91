/*
 * Shows short toasts through the application context, so a toast doesn't keep an activity alive.
 * When the caller is off the main thread, the toast is posted through a shared main-looper
 * Handler.
 */
package com.bl.baseutils.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whatever thread asks for them.
 */
public class ToastUtils {

    /**
     * Made once for the class, since every background call posts through it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void show(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        // Null or empty text shows nothing.
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        // Falls back to the given context when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compares loopers to tell whether the caller is on the main thread, since a Toast must be
        // shown from there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
