/*
 * Shows a rewarded video ad for one code id as soon as setActivity is called. An entry from
 * RewardVideoCacheManager is shown at once; otherwise a new request is made and the ad is shown
 * when it loads. The ad and its slot sit in static fields, so the static tracking methods report
 * on whichever ad was set last by any instance. bindInteractionListener turns that ad's callbacks
 * into AdEventListener calls and analytics events, and destroys the mediation manager when the ad
 * is closed or skipped.
 */
package com.mg.reward.manager.ad;

import com.mg.pptzj.utils.Logger;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mingyang.common.utils.DisplayUtils;

public class RewardVideoAdLoader extends AdLoaderBase {
    private TTAdNative adNative;
    private String codeId;
    /**
     * Cleared on each setActivity and set true only when onRewardArrived reports success.
     */
    boolean     rewardEarned = false;
    /**
     * Set by onSkippedVideo so that a later onAdClose does not call onDismiss or destroy again;
     * cleared when the ad shows.
     */
    boolean     skipped      = false;
    Context     screenContext;
    /**
     * Holds the request start in milliseconds, then is overwritten in onAdShow with the elapsed
     * time: a start at 1000 and a show at 3500 leave 2500.
     */
    long requestTime;
    /**
     * Static and shared across instances; written by the cache and load paths and read by the
     * static tracking methods.
     */
    static TTRewardVideoAd currentRewardAd;
    static AdSlot          adSlot;

    public RewardVideoAdLoader(Context context, String codeId, AdEventListener listener) {
        super(context, listener);
        this.screenContext = context;
        this.adNative = CsjAdInitializer.getAdManager().createAdNative(context);
        this.codeId = codeId;
    }

    public static void reportEcpm(MediationAdEcpmInfo info) {
    }

    /**
     * Sends a failure event only while some ad is held in currentRewardAd and its manager has show
     * eCPM info; the slot and SDK name come from that held ad.
     */
    public static void reportLoadFail(int errorCode, String errorMsg) {
        if (currentRewardAd != null) {
            MediationRewardManager rewardManager = currentRewardAd.getMediationManager();
            if (rewardManager != null) {
                MediationAdEcpmInfo info = rewardManager.getShowEcpm();
                if (info != null) {
                    reportEcpm(info);
                    GravityEngineHelper.getInstance(true).trackAdLoadFailEvent("gromore", adSlot.getCodeId(), info.getSlotId(), "reward", info.getSdkName(), errorCode, errorMsg);
                }
            }
        }
    }

    /**
     * Shorthand for trackAdEvent3 on the held ad with type "reward", zero duration and reward flag
     * false; nothing happens without an ad or manager.
     */
    public static void trackAdStage(String eventName) {
        if (currentRewardAd != null) {
            MediationRewardManager rewardManager = currentRewardAd.getMediationManager();
            if (rewardManager != null) {
                trackAdEvent3(eventName, rewardManager, adSlot, "reward", 0, false);
            }
        }
    }
    /**
     * Sends one event only when the manager has show eCPM info. The eCPM string is divided by 100,
     * so "1250" gives 12.5; a null or empty string gives 0, and a non-numeric one makes
     * Double.parseDouble throw NumberFormatException.
     */
    public static void trackAdEvent3(String eventName, MediationBaseManager manager, AdSlot adSlot, String adType, int duration, boolean isreward) {
        if (manager != null) {
            MediationAdEcpmInfo bestEcpm = manager.getShowEcpm();
            if (bestEcpm != null) {
                reportEcpm(bestEcpm);
                float currentBidPrice = 0;
                String ecpm = bestEcpm.getEcpm();
                if (ecpm != null && !ecpm.isEmpty()) {
                    currentBidPrice = (float) (Double.parseDouble(bestEcpm.getEcpm()) / 100f);// 当前分层的ECPM
                }
                GravityEngineHelper.getInstance(true).trackAdEvent(eventName, "gromore", adSlot.getCodeId(), bestEcpm.getSlotId(), adType, bestEcpm.getSdkName(), currentBidPrice, duration, isreward);
            }
        }
    }

    /**
     * Same as trackAdStage but passes the caller's duration and reward flag.
     */
    public static void trackRewardEvent(String eventName, int duration, boolean isreward) {
        if (currentRewardAd != null) {
            MediationRewardManager rewardManager = currentRewardAd.getMediationManager();
            if (rewardManager != null) {
                trackAdEvent3(eventName, rewardManager, adSlot, "reward", duration, isreward);
            }
        }
    }

    @Override
    public void setActivity(Activity act) {
        this.activity = act;
        // Request start for the show-time measure in onAdShow.
        this.requestTime = System.currentTimeMillis();
        rewardEarned = false;
        Logger.info("CSJRewardVideoAd  showAd  adId==" + codeId + "  length==" + codeId.length());
        RewardVideoCacheManager.CacheEntry cacheEntry = RewardVideoCacheManager.getInstance().getValidAd(codeId);
        // Cache hit: the callbacks are bound before showing so the show event is not missed, and
        // no request is made.
        if (cacheEntry != null) {
            adSlot = cacheEntry.adSlot;
            currentRewardAd = cacheEntry.ad;
            bindInteractionListener();
            currentRewardAd.showRewardVideoAd(act);
        } else {
            // The screen size in pixels is converted to dp for both accepted sizes, with
            // orientation 1 and the preload load type.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setOrientation(1)
                    .setImageAcceptedSize(DisplayUtils.pxToDp(act, DisplayUtils.getWidthPx(screenContext)), DisplayUtils.pxToDp(act, DisplayUtils.getHeightPx(screenContext)))
                    .setExpressViewAcceptedSize(DisplayUtils.pxToDp(act, DisplayUtils.getWidthPx(screenContext)), DisplayUtils.pxToDp(act, DisplayUtils.getHeightPx(screenContext)))
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Logger.debug("onError " + code + ";;S==" + message);
                    if (listener != null) {
                        // The listener always gets this fixed message with code 10002, whatever
                        // the SDK reported; the SDK's own code and message go to reportLoadFail.
                        listener.onError("视频加载失败，请重新观看", 10002);
                    }
                    reportLoadFail(code, message);
                }

                @Override
                public void onRewardVideoCached() {
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    // The ad already shown from onRewardVideoAdLoad is not shown again.
                    if (ttRewardVideoAd == currentRewardAd) {
                        return;
                    }
                    currentRewardAd = ttRewardVideoAd;
                    ttRewardVideoAd.showRewardVideoAd(act);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    // The ad is shown right on load rather than after caching, so the later cached
                    // callback for this same ad returns early.
                    currentRewardAd = ttRewardVideoAd;
                    bindInteractionListener();
                    ttRewardVideoAd.showRewardVideoAd(act);
                    // 上报广告请求回调事件
                    trackAdStage("$AdLoad");
                }
            });
        }
    }

    public void bindInteractionListener() {
        // Binds to whatever currentRewardAd holds at the time of the call, so that field must be
        // set first.
        currentRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Logger.debug("onAdShow");
                skipped = false;
                listener.onShow();
                // Records in shared preferences that a first show has happened.
                SPUtils.put("isFirstShow", false);
                requestTime = System.currentTimeMillis() - requestTime;
                // 上报广告展示事件
                trackAdStage("$AdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                // A click is reported as both a click event and a play event.
                Logger.debug("onAdVideoBarClick");
                //上报广告点击事件
                trackAdStage("$AdClick");
                // 上报广告播放事件
                trackAdStage("$AdPlay");
            }

            @Override
            public void onAdClose() {
                Logger.debug("onAdClose");
                // After a skip, onSkippedVideo has already dismissed and destroyed the manager.
                if (!skipped) {
                    listener.onDismiss();
                    if (currentRewardAd != null && currentRewardAd.getMediationManager() != null) {
                        currentRewardAd.getMediationManager().destroy();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                Logger.debug("onVideoComplete");

            }

            @Override
            public void onVideoError() {
                Logger.debug("onVideoError");
                if (listener != null) {
                    listener.onError("视频播放失败，请重新观看", 10002);
                }
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                Logger.debug(b + "::" + i + "::bundle==" + GsonUtils.beanToJson(bundle));
                // A true flag means the reward was granted; otherwise the listener gets an error
                // with code 0. The reward event is tracked either way, with this flag.
                if (b) {
                    rewardEarned = true;
                    GravityEngineHelper.trackAction("激励视频", "获取到次数奖励", "激励视频获取奖励成功");
                    listener.onRewardEarned();
                } else {
                    GravityEngineHelper.trackAction("激励视频", "中途关闭广告，未获得次数奖励", "激励视频获取奖励失败");
                    listener.onError("中途关闭广告，未获得金币", 0);
                }
                trackRewardEvent("$AdReward", 0, b);
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                // Only logs; the reward outcome is handled in onRewardArrived.
                Logger.debug(b + "::" + i + "::s1==" + s1);
            }

            @Override
            public void onSkippedVideo() {
                Logger.debug("onSkippedVideo");
                // 上报广告跳过事件
                trackAdStage("$AdSkip");
                // Set before onDismiss so that the following close callback skips its own
                // dismissal.
                skipped = true;
                listener.onDismiss();
                if (currentRewardAd != null && currentRewardAd.getMediationManager() != null) {
                    currentRewardAd.getMediationManager().destroy();
                }
            }
        });
    }

}
