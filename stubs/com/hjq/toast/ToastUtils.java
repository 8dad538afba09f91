// Stand-in for the Toast library's com.hjq.toast.ToastUtils: shows the text as an Android Toast on
// the main thread, using the running application as context.
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        if (text == null) {
            return;
        }
        MAIN_HANDLER.post(() -> {
            Application application = currentApplication();
            if (application != null) {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resId) {
        Application application = currentApplication();
        if (application != null) {
            show(application.getText(resId));
        }
    }

    public static void show(Object object) {
        show(object != null ? String.valueOf(object) : null);
    }

    /** The library is never initialised by the app, so the running application is looked up. */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
