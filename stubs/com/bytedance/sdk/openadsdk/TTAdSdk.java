// Stand-in for the Pangle / CSJ ads SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk).
// No ad service can be reached here: the SDK never becomes ready, start() reports failure and
// every ad request reports an error through the listener the caller passed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.List;

public final class TTAdSdk {
    private static final int ERROR_CODE_UNAVAILABLE = -1;
    private static final String ERROR_MESSAGE_UNAVAILABLE = "ad service unavailable";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean init(Context context, TTAdConfig config) {
        return true;
    }

    public static void start(Callback callback) {
        MAIN_HANDLER.post(() -> callback.fail(ERROR_CODE_UNAVAILABLE, ERROR_MESSAGE_UNAVAILABLE));
    }

    public static boolean isSdkReady() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return context -> new UnavailableAdNative();
    }

    public static MediationManager getMediationManager() {
        return new MediationManager();
    }

    /** Mediation manager: preloading loads nothing. */
    public static final class MediationManager {
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> requestInfos, int parallelNum, int requestIntervalS) {
        }
    }

    /** Ad loader whose every request ends in the listener's error callback. */
    private static final class UnavailableAdNative implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            MAIN_HANDLER.post(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_CODE_UNAVAILABLE, ERROR_MESSAGE_UNAVAILABLE)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            MAIN_HANDLER.post(() -> listener.onError(ERROR_CODE_UNAVAILABLE, ERROR_MESSAGE_UNAVAILABLE));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            MAIN_HANDLER.post(() -> listener.onError(ERROR_CODE_UNAVAILABLE, ERROR_MESSAGE_UNAVAILABLE));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            MAIN_HANDLER.post(() -> listener.onError(ERROR_CODE_UNAVAILABLE, ERROR_MESSAGE_UNAVAILABLE));
        }
    }
}
