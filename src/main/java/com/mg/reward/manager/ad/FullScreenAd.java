/*
 * Loads one full-screen video ad for the unit code ID given to the constructor and shows it as
 * soon as it is available. The constructor creates the loader from CsjAdInitializer's manager;
 * setActivity starts the load, and the first load or cached callback shows the ad on that
 * activity. Load errors and ad closing are reported to the listener inherited from AdLoaderBase;
 * the other playback events are only logged.
 */
package com.mg.reward.manager.ad;

import com.mg.pptzj.utils.Logger;
import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * 全屏视频广告
 */
public class FullScreenAd extends AdLoaderBase {
    private String codeId;
    private TTAdNative adNative;
    Context context2;

    public FullScreenAd(Context context, String codeId, AdEventListener listener) {
        super(context, listener);
        context2 = context;
        // One loader is made per instance from the constructor's context and reused by every
        // setActivity call.
        adNative = CsjAdInitializer.getAdManager().createAdNative(context);
        this.codeId = codeId;
    }

    private void showVideoAd(Activity activity, TTFullScreenVideoAd mTTFullScreenVideoAd) {
        // The interaction listener is set before showFullScreenVideoAd, so the close event reaches
        // onDismiss.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Logger.log("InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Logger.log("InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Logger.log("InterstitialFull onAdClose");
                // Closing is the only playback event passed on, so callers learn that the ad ended
                // but not whether it was skipped or completed.
                FullScreenAd.this.listener.onDismiss();

            }

            @Override
            public void onVideoComplete() {
                Logger.log("InterstitialFull onVideoComplete");

            }

            @Override
            public void onSkippedVideo() {
                Logger.log("InterstitialFull onSkippedVideo");
            }
        });
        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void setActivity(final Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();
        // Each setActivity call starts a new load with its own shown flag, so calling it twice can
        // show two ads.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Both onFullScreenVideoAdLoad and onFullScreenVideoCached can deliver the ad; the
            // flag lets only the first of them show it.
            private boolean shown;

            @Override
            public void onFullScreenVideoCached() {
                Logger.log("InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Logger.log("InterstitialFull onFullScreenVideoCached");
                if (!shown) {
                    shown = true;
                    showVideoAd(activity, ttFullScreenVideoAd);
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.log("InterstitialFull onError code = " + i + " msg = " + s);
                // The base listener takes the message first and the code second, the reverse of
                // this callback.
                listener.onError(s, i);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Logger.log("InterstitialFull onFullScreenVideoLoaded");
                if (!shown) {
                    shown = true;
                    showVideoAd(activity, ttFullScreenVideoAd);
                }
            }
        });
    }
}
