/*
 * Loads one splash ad into a container supplied by the caller and reports its lifecycle to
 * analytics and to an AdEventListener. attachView builds the ad slot from the screen size and
 * starts a load with a 5-second timeout. On render success it counts the show, places the view
 * through showSplashAd and calls onShow, while a load or render failure calls onError. The slot
 * and ad sit in static fields so the static report methods can reach them, and closing the ad
 * clears the ad reference and calls onDismiss.
 */
package com.mg.reward.manager.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.Utils;

public class SplashAdController extends AdLoaderBase {
    private static final int TIMEOUT_MS = 5000;
    private TTAdNative adNative;
    /**
     * Static and shared by every instance, so the static report methods use the latest slot and
     * ad, and a newer load overwrites them.
     */
    static AdSlot adSlot;
    static CSJSplashAd splashAd;

    Activity hostActivity;
    FrameLayout splashContainer;
    String codeId;

    public SplashAdController(Activity activity, String codeId, AdEventListener listener) {
        super(activity, listener);
        this.hostActivity = activity;
        this.codeId = codeId;
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    public static void trackEcpm(MediationAdEcpmInfo item) {
    }

    /**
     * Sends the event only when an ad is held and it has a mediation manager; trackAdEvent2 then
     * also needs show eCPM data, otherwise nothing is sent.
     */
    public static void reportAdEvent(String event) {
        if (splashAd != null) {
            MediationBaseManager manager = splashAd.getMediationManager();
            if(manager != null){
                trackAdEvent2(event, manager, adSlot, "splash", 0, false);
                MediationAdEcpmInfo item = manager.getShowEcpm();
                if (item != null) {
                    trackEcpm(item);
                }
            }
        }
    }

    /**
     * Reports a load failure only when a held ad still has show eCPM data; with splashAd null
     * nothing is sent.
     */
    public static void reportLoadFail(int code, String msg) {
        if (splashAd != null) {
            MediationBaseManager manager = splashAd.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo item = manager.getShowEcpm();
                if (item != null) {
                    GravityEngineHelper.getInstance(true).trackAdLoadFailEvent("gromore", adSlot.getCodeId(), item.getSlotId(), "splash", item.getSdkName(), code, msg);

                }
            }
        }
    }

    /**
     * The eCPM string is divided by 100 before tracking, so "1250" becomes 12.5. A null or empty
     * string tracks 0, and a non-numeric string throws NumberFormatException.
     */
    public static void trackAdEvent2(String event, MediationBaseManager mediationBaseManager, AdSlot adSlot, String adType, int dur, boolean isReward) {
        if (mediationBaseManager != null) {
            MediationAdEcpmInfo item = mediationBaseManager.getShowEcpm();
            if (item != null) {
                String result = item.getEcpm();
                float ecpm = 0;
                if (result != null && !result.isEmpty()) {
                    double tmp = Double.parseDouble(item.getEcpm());
                    ecpm = (float) (tmp / 100);
                }

                GravityEngineHelper.getInstance().trackAdEvent(event, "gromore", adSlot.getCodeId(), item.getSlotId(), adType, item.getSdkName(), ecpm, dur, isReward);
            }
        }
    }

    @Override
    public void attachView(View view) {
        // The view must be a FrameLayout, or the cast throws.
        splashContainer = (FrameLayout) view;
        int w = Utils.getScreenW(hostActivity);
        int h = Utils.getScreenH(hostActivity);
        // Image size is given in screen pixels, and the express view size is the same screen
        // converted to dp.
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(w, h)
                .setExpressViewAcceptedSize(Utils.px2dip(hostActivity, w), Utils.px2dip(hostActivity, h))
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Loading alone does not display the ad; display happens in onSplashRenderSuccess.
                splashAd = ad;
                reportAdEvent("$AdLoad");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (listener != null) {
                    listener.onError(error.getMsg(), error.getCode());
                }
                reportLoadFail(error.getCode(), error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                splashAd = ad;
                // 记录开屏广告显示次数
                int num = (int) SPUtils.get(codeId+"_showNum",0) + 1;
                SPUtils.put(codeId+"_showNum",num);
                SPUtils.put(codeId+"_delay",System.currentTimeMillis()/1000);
                showSplashAd(ad);
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure tells the listener but, unlike a load failure, reports nothing
                // to analytics.
                if (listener != null) {
                    listener.onError(error.getMsg(), error.getCode());
                }
            }
        }, TIMEOUT_MS);
    }

    public void showSplashAd(CSJSplashAd ad) {
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                reportAdEvent("$AdShow");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // Only close type 1 is reported as $AdSkip; every close type then removes the
                // view, clears splashAd and calls onDismiss.
                if (closeType == 1) {
                    reportAdEvent("$AdSkip");
                }
                Utils.removeFromParent(ad.getSplashView());
                splashContainer.removeAllViews();
                splashAd = null;
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                reportAdEvent("$AdClick");
            }
        });
        View splashView = ad.getSplashView();
        // separate parent view from Splash view
        Utils.removeFromParent(splashView);
        // add new Splash view to container
        splashContainer.removeAllViews();
        splashContainer.addView(splashView);
    }
}
