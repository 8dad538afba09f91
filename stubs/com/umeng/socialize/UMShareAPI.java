// Stand-in for the Umeng share SDK sign-in API (com.umeng.socialize.UMShareAPI). The WeChat / QQ
// sign-in services can't be reached here and their apps are not on this device: nobody gets signed
// in, the request ends in the listener's error callback with the SDK's "app not installed" error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(platform, ACTION_GET_PROFILE,
                    new IllegalStateException("没有安装应用")));
        }
    }

    /** Nothing is signed in, so there is no authorisation to remove. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
