// Stand-in for the Toast library's com.hjq.toast.ToastUtils: shows the text as a short Android Toast
// through the app's own toast helper, using the running application as context.
package com.hjq.toast;

import com.mg.app.BaseApplication;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        if (text != null) {
            com.bl.baseutils.utils.ToastUtils.showToast(BaseApplication.getInstance(), text.toString());
        }
    }

    public static void show(int resId) {
        show(BaseApplication.getInstance().getText(resId));
    }
}
