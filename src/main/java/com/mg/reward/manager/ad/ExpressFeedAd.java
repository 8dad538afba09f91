/*
 * Loads template feed ads through the com.bytedance openadsdk SDK, renders them into a ViewGroup
 * the caller supplies, and reports each stage to an AdEventListener. The constructor creates the
 * TTAdNative loader and starts a batch preload into adCache. showFeedAd then takes the oldest
 * cached ad, or requests a single ad when the cache is empty, and hands it to renderFeedAd.
 * Rendering is asynchronous: the ad view is attached only in onRenderSuccess, and the dislike
 * callback clears that same container and reports onDismiss. Because container is shared state set
 * by showFeedAd, showFeedAd must run before any render or dislike callback needs it.
 */
package com.mg.reward.manager.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.mg.pptzj.utils.Logger;
import com.mg.pptzj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板广告加载类，包含模板广告的加载、展示、预加载及回调管理
 */
public class ExpressFeedAd extends AdLoaderBase {

    /**
     * Set on each showFeedAd call; render-success and dislike callbacks read whatever value it
     * holds when they fire, not the value current when the ad was loaded.
     */
    private ViewGroup container; // 广告展示容器
    /**
     * First-in, first-out queue: preloadAds appends whole batches at the end and pollCachedAd
     * removes entries from index 0.
     */
    private final List<TTFeedAd> adCache = new ArrayList<>(); // 预加载缓存池
    /**
     * Checked only before a preload starts, and also used as the number of ads each preload
     * requests.
     */
    private static final int CACHE_LIMIT = 3; // 最大缓存数量
    private String codeId; // 广告位ID
    /**
     * Given in dp and converted to pixels with Utils.dip2px each time an AdSlot is built.
     */
    private int width, height; // 广告尺寸
    /**
     * Written only by the on-demand path in showFeedAd; ads taken from the cache are never stored
     * here.
     */
    private TTFeedAd feedAd;
    private TTAdNative adNative;

    /**
     * 构造方法，初始化参数并预加载广告
     *
     * @param context    Activity上下文
     * @param codeId     广告位ID
     * @param width      需要的广告宽度 单位:dp
     * @param height     需要的广告高度 单位:dp
     * @param listener   广告阶段回调监听接口
     */
    public ExpressFeedAd(Activity context,
                         String codeId,
                         String ad_location,
                         int width,
                         int height,
                         AdEventListener listener) {
        super(context, listener);
        this.context = context;
        this.codeId = codeId;
        this.width = width;
        this.height = height;
        // The loader is bound to this Activity and reused for both single-ad and batch requests.
        adNative = TTAdSdk.getAdManager().createAdNative(context);
        // Starts filling the cache during construction, so a later showFeedAd can often render
        // without waiting for a new load.
        preloadAds(ad_location); // 预加载广告
    }


    /**
     * 从缓存池获取广告对象
     */
    private TTFeedAd pollCachedAd() {
        // Returns null when the cache is empty, which showFeedAd takes as the signal to request a
        // single ad.
        return adCache.isEmpty() ? null : adCache.remove(0);
    }

    /**
     * 记录广告的ecpm信息
     *
     * @param item 广告的ecpm信息
     */
    public static void logEcpmInfo(MediationAdEcpmInfo item) {

        // Called from onAdShow with the eCPM of the ad that was actually shown.
        Log.e("###########", "FeedAd  EcpmInfo: "
                + "\nSdkName: " + item.getSdkName()
                + ",\nCustomSdkName: " + item.getCustomSdkName()
                + ",\nSlotId: " + item.getSlotId()
                + ",\nEcpm: " + item.getEcpm()
                + ",\nReqBiddingType: " + item.getReqBiddingType()
                + ",\nErrorMsg: " + item.getErrorMsg()
                + ",\nRequestId: " + item.getRequestId()
                + ",\nRitType: " + item.getRitType()
                + ",\nAbTestId: " + item.getAbTestId()
                + ",\nScenarioId: " + item.getScenarioId()
                + ",\nSegmentId: " + item.getSegmentId()
                + ",\nChannel: " + item.getChannel()
                + ",\nSubChannel: " + item.getSubChannel()
                + ",\ncustomData: " + item.getCustomData()
        );
    }

    /**
     * 绑定广告对象的不喜欢（关闭）回调
     */
    private void bindDislikeCallback(Activity activity, TTFeedAd ad) {
        Logger.log("ad == null ? ----"+(ad == null));
        Logger.log("activity == null ? ----"+(activity == null));
        // A null ad, a null Activity or a finishing Activity skips binding, so that ad gets no
        // dislike handling from this class.
        if (ad != null && activity != null && !activity.isFinishing()) {

            Logger.log("设置不喜欢回调");
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Logger.log("用户选择不喜欢: " + position + ", " + value + ", enforce: " + enforce);

                    // 移除广告容器中的内容
                    if (container != null) {
                        // Clears the container from the most recent showFeedAd call, which may
                        // differ from the one the ad was first shown in.
                        container.removeAllViews();
                    }
                    // 触发关闭回调
                    AdEventListener listener = ExpressFeedAd.this.listener;
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }

                @Override
                public void onCancel() {
                    Logger.log("用户取消不喜欢操作");
                }

                @Override
                public void onShow() {
                    Logger.log("广告不喜欢弹窗显示");
                }
            });
        }
    }

    /**
     * 展示广告方法，优先从缓存加载，缓存不足时单条加载
     */
    public void showFeedAd(Activity activity, ViewGroup container, String ad_location) {
        this.container = container;

        // Cached ads already had their dislike callback bound in preloadAds, so this path renders
        // them directly.
        TTFeedAd ad = pollCachedAd();
        if (ad != null) {
            renderFeedAd(ad,ad_location);
            // 触发广告加载完成回调
            if (listener != null) {
                // Fires right after render() is requested and before onRenderSuccess or
                // onRenderFail, so a listener can receive onAdComplete followed by onError.
                listener.onAdComplete();
            }
            // Refills after one ad is taken; for example, a full cache of 3 drops to 2, passes the
            // size check and requests another batch.
            preloadAds(ad_location); // 补充缓存
            return;
        }

        // 1. 创建广告请求对象，设置广告位ID及预期尺寸
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(Utils.dip2px(context, width), Utils.dip2px(context, height))// 图片及模板的预设尺寸

                .setExpressViewAcceptedSize(Utils.dip2px(context, width), Utils.dip2px(context, height))  // 模板广告渲染尺寸
                .setAdCount(1)
                .build();

        // 2. 调用loadFeedAd() 加载模板广告
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {


            @Override
            public void onError(int errCode, String errMsg) {
                // 广告加载失败
                Logger.log("feed load fail, errCode: " + errCode + ", errMsg: " + errMsg);
                // On-demand load failures reach the listener, unlike preload failures, which are
                // only logged.
                AdEventListener listener = ExpressFeedAd.this.listener;
                if (listener != null) {
                    listener.onError(errMsg, errCode);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && ads.size() > 0) {
                    Logger.log("feed load success");
                    // The request asks for one ad, so only the first entry is used.
                    feedAd = ads.get(0);
                    bindDislikeCallback(activity,feedAd);
                    // 3.调用 renderFeedAd() 渲染模板广告
                    renderFeedAd(feedAd,ad_location);
                    // 触发广告加载完成回调
                    AdEventListener listener = ExpressFeedAd.this.listener;
                    if (listener != null) {
                        listener.onAdComplete();
                    }
                } else {
                    Logger.log("feed load success, but list is null");
                    AdEventListener listener = ExpressFeedAd.this.listener;
                    if (listener != null) {
                        // A null or empty result is reported as an error with an empty message and
                        // code 0.
                        listener.onError("", 0);
                    }
                }
            }
        });
    }

    /**
     * 渲染广告
     */
    public void renderFeedAd(TTFeedAd ad,String ad_location) {
        if (ad == null) {
            Logger.log("广告对象为空");
            return;
        }

        // 设置模板广告事件监听
        if (ad.getMediationManager() != null) {

            // The render listener is attached only when the ad has a mediation manager; without
            // one, render() still runs, but nothing attaches the view or calls onShow.
            ad.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                    Logger.log("广告点击");
                }

                @Override
                public void onAdShow() {
                    Logger.log("广告展示");
                    // 获取并记录广告的ecpm信息
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    if (mediationManager != null) {
                        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                        if (showEcpm != null) {
                            logEcpmInfo(showEcpm);
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Logger.log("广告渲染失败");
                    if (listener != null) {
                        listener.onError(msg, code);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    Logger.log("广告渲染成功");

                    if(ad!=null){
                        View adView = ad.getAdView();

                        // Old content is removed first so the container holds only this ad's view.
                        container.removeAllViews();
                        container.addView(adView);
                    }
                    // 触发广告展示回调
                    if (listener != null) {
                        listener.onShow();
                    }
                }


            });
        }

        // 调用render，触发渲染
        ad.render();
    }


    /**
     * 预加载广告到缓存池，不自动展示
     */
    public void preloadAds(String ad_location) {

        // The limit only decides whether a request is sent, and each request still asks for
        // CACHE_LIMIT ads, so a cache of 2 that receives 3 grows to 5.
        if (adCache.size() >= CACHE_LIMIT) return;

        // Unlike the single-ad request, this slot enables render control and does not set
        // deep-link support.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(Utils.dip2px(context, width), Utils.dip2px(context, height))  // 图片及模板的预设尺寸
                .supportRenderControl()  // 支持渲染控制
                .setExpressViewAcceptedSize(Utils.dip2px(context, width), Utils.dip2px(context, height))  // 模板广告渲染尺寸
                .setAdCount(CACHE_LIMIT)
                .build();

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {


            // A failed preload leaves the cache unchanged, and showFeedAd then falls back to a
            // single-ad request.
            @Override
            public void onError(int errCode, String errMsg) {
                // 广告加载失败
                Logger.log("preload feed fail, errCode: " + errCode + ", errMsg: " + errMsg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && ads.size() > 0) {
                    Logger.log("preload feed success");
                    for (TTFeedAd ttFeedAd : ads) {
                        // context was set from the constructor's Activity argument, so the cast
                        // holds; binding happens here because showFeedAd does not bind cached ads.
                        bindDislikeCallback((Activity) context,ttFeedAd);
                    }
                    // New ads go behind any ads still cached, so older ads are shown first.
                    adCache.addAll(ads);
                }
            }
        });
    }
}
