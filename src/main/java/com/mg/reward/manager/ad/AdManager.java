/*
 * Picks and shows ads using a strategy fetched from the server. requestAdConfig posts a request
 * and hands a successful body to applyAdStrategy, which stores it and fills one AdBean list per ad
 * type; it then starts the ad SDK on a background thread and reports the result to the listener.
 * Each show method moves to the UI thread, finds the entry whose location matches, and copies that
 * entry's id and timing into shared fields. It then checks canShowAd's stored count and timestamp
 * and usually waits on a new thread before building the loader back on the UI thread. Banner and
 * interstitial listeners start their own reload loops, and the splash path walks splashAds by
 * currentIndex, all inside one lazily created instance whose fields are shared across ad types and
 * threads.
 */
package com.mg.reward.manager.ad;

import com.mg.pptzj.utils.Logger;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bl.baseutils.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mg.app.BaseApplication;
import com.mg.pptzj.aiui.dialog.RewardSkipDialog;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.network.AdRequestUtil;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.RightsInterestsRequestV2;
import com.mg.pptzj.network.bean.AdBean;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告业务管理器
 * 负责广告的展示、配置和展示次数管理
 * 包含穿山甲开屏广告、Banner广告、插屏广告、信息流广告和激励视频广告
 */
public class AdManager {
    // 单例模式
    private static volatile AdManager instance;
    
    // 当前展示广告相关信息
    public String currentAdId;              // 当前广告ID
    /**
     * Enabled flag of the splash entry at currentIndex, also set by loadSplashAd from its matched
     * entry; while it is false, doShowSplash moves to the next entry.
     */
    boolean currentAdStatus;        // 当前广告状态
    /**
     * Set by loadRewardVideo from the matched entry; the reward listener reads this field again,
     * not a copy, when it removes or preloads a cached ad.
     */
    public String rewardAdId;              // 激励视频广告ID
    /**
     * Set by doShowInterstitial and read when the delayed FullScreenAd task runs, so it holds
     * whatever value was last assigned at that moment.
     */
    public String interstitialAdId;        // 插屏广告ID
    /**
     * Read inside the banner's delayed UI task, so a later loadBannerAd during the wait decides
     * which id is loaded.
     */
    public String bannerAdId;              // Banner广告ID
    /**
     * Set by loadFeedAd just before ExpressFeedAd is built from it.
     */
    public String feedAdId;                // 信息流广告ID
    /**
     * Copied from the strategy's ad_appid by applyAdStrategy.
     */
    public String appId;                    // 广告应用ID

    // 激励视频是否已发放奖励
    boolean rewardEarned = false;
    
    // 广告显示开关
    public boolean showAd;
    
    // 广告类型展示状态
    boolean rewardStatus;           // 激励视频状态
    /**
     * Set from the matched interstitial entry; a false value ends doShowInterstitial.
     */
    boolean interstitialStatus;     // 插屏广告状态
    /**
     * Set from the matched banner entry; a false value ends loadBannerAd without a callback.
     */
    boolean bannerStatus;           // Banner广告状态
    /**
     * Set from the matched feed entry; a false value ends loadFeedAd without a callback.
     */
    boolean feedStatus;             // 信息流广告状态
    
    // 广告展示间隔和延迟时间
    int displayInterval;        // 展示间隔
    /**
     * Seconds that every pre-load wait sleeps (splash, banner and interstitial). Only splash and
     * interstitial entries assign it, so a banner waits with whichever value was set last.
     */
    int interstitialDelay;      // 广告等待时间
    /**
     * Seconds a banner waits before reloading; only loadSplashAd and loadBannerAd assign it.
     */
    int refreshInterval;        // Banner广告刷新间隔
    /**
     * Cap passed to canShowAd. Like displayInterval, it is overwritten by whichever load of any
     * type ran last.
     */
    int dailyLimit;             // 每日展示上限
    
    // 当前开屏广告下标
    int currentIndex = 0;

    // 广告配置列表
    List<AdBean> splashAds;             // 开屏广告
    /**
     * Each list is replaced as a whole by applyAdStrategy and is null until then; lookups take the
     * first entry whose location equals the requested one.
     */
    List<AdBean> interstitialAds;       // 插屏广告
    /**
     * Also handed to AdCacheManager together with showAd on every apply.
     */
    List<AdBean> rewardAds;             // 激励视频广告
    List<AdBean> bannerAds;             // Banner广告
    List<AdBean> feedAds;               // 信息流广告


    /**
     * 加载Banner广告时在后台线程中等待广告等待时间
     */
    private void waitRewardDelay() {
        // Sleeps interstitialDelay seconds on the calling thread, so 3 gives 3000 ms. Its only
        // caller is the banner's worker thread, which keeps the UI thread free.
        try {
            Thread.sleep(interstitialDelay * 1000);
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked, which ends the worker thread before the banner
            // is built.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取单例实例
     */
    public static AdManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载开屏广告
     * @param activity 上下文
     * @param callBack 广告事件回调
     * @param ad_location 广告位置
     * @param adContainer 广告容器
     */
    private void loadSplashAd(Activity activity, AdLoaderBase.AdEventListener callBack, String ad_location, ViewGroup adContainer) {
        // No network, ads switched off, or an SDK that is not ready each report error code 10001
        // with an empty message.
        if (!(Utils.isHasNet(activity)) || !showAd || !TTAdSdk.isSdkReady()) {
            callBack.onError("", 10001);
            return;
        }
        if (splashAds == null) {
            callBack.onError("", 10001);
            return;
        }
        AdBean splash = null;
        // The first entry with an equal location wins; location is dereferenced, so each entry
        // needs a non-null location.
        for (AdBean splash1 : splashAds) {
            if (splash1.location.equals(ad_location)) {
                splash = splash1;
                break;
            }
        }
        if (splash == null) {
            callBack.onError("", 10001);
            return;
        }
        // A disabled entry ends the call without any callback, as does a failed canShowAd check
        // below.
        currentAdStatus = splash.adStatus;
        if (!currentAdStatus) {
            return;
        }
        // These shared fields are overwritten by every ad type, so the last load of any type
        // decides the values the others read later.
        currentAdId = splash.adId;
        displayInterval = splash.displayInterval;
        refreshInterval = splash.refreshInterval;
        dailyLimit = splash.dailyLimit;
        if (!canShowAd(currentAdId, dailyLimit, displayInterval)) {
            return;
        }
        // Copied into a final local so the delayed task shows the ad chosen now, even if
        // currentAdId changes during the wait.
        final String splashAdId = currentAdId;
        // The wait runs on a new thread, and the controller is built back on the UI thread because
        // views may only be touched there.
        new Thread(() -> {
            waitBeforeSplashLoad();
            activity.runOnUiThread(() -> new SplashAdController(activity, splashAdId, new AdLoaderBase.AdEventListener() {
            @Override
            public void onDismiss() {
                callBack.onDismiss();
            }

            @Override
            public void onShow() {
                callBack.onShow();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                callBack.onError(errorMsg, errorCode);
            }
            }).attachView(adContainer));
        }).start();
    }

    /**
     * 展示Banner广告
     * @param activity 上下文
     * @param appopenListener 广告事件回调
     * @param ad_location 广告位置
     * @param adContainer 广告容器
     * @param closeView 关闭按钮
     */
    public void showBannerAd(final Activity activity, String ad_location, ViewGroup adContainer, View closeView, AdLoaderBase.AdEventListener appopenListener) {
        // Moves to the UI thread before loading; the banner's own reload loop also comes back in
        // here from background threads.
        activity.runOnUiThread(() -> {
            loadBannerAd(activity, appopenListener, ad_location, adContainer, closeView);
        });
    }

    /**
     * 加载Banner广告
     * @param activity 上下文
     * @param callBack 广告事件回调
     * @param ad_location 广告位置
     * @param adContainer 广告容器
     * @param closeView 关闭按钮
     */
    private void loadBannerAd(Activity activity, AdLoaderBase.AdEventListener callBack, String ad_location, ViewGroup adContainer, View closeView) {
        // Same gate and error code as the splash path.
        if (!(Utils.isHasNet(activity)) || !showAd || !TTAdSdk.isSdkReady()) {
            callBack.onError("", 10001);
            return;
        }
        if (bannerAds == null) {
            callBack.onError("", 10001);
            return;
        }
        AdBean banner = null;
        for (AdBean banner1 : bannerAds) {
            if (banner1.location.equals(ad_location)) {
                banner = banner1;
                break;
            }
        }
        if (banner == null) {
            callBack.onError("", 10001);
            return;
        }
        // Returning silently when the entry is disabled or blocked is also how the refresh loop
        // below comes to an end.
        bannerStatus = banner.adStatus;
        if (!bannerStatus) {
            return;
        }
        bannerAdId = banner.adId;
        displayInterval = banner.displayInterval;
        refreshInterval = banner.refreshInterval;
        dailyLimit = banner.dailyLimit;
        if (!canShowAd(bannerAdId, dailyLimit, displayInterval)) {
            return;
        }
        // Sleeps interstitialDelay, not refreshInterval, on a worker thread, then builds the
        // loader on the UI thread.
        new Thread(() -> {
            waitRewardDelay();
            activity.runOnUiThread(() -> {
        // Final copies for the anonymous listener, which also holds on to the container, the close
        // view and the caller's listener.
        final String new_location = ad_location;
        final Activity rewardActivity = activity;
        // Spaces are stripped from the configured id before it reaches the loader.
        new BannerAdLoader(activity, bannerAdId.replaceAll(" ", ""), new AdLoaderBase.AdEventListener() {
            // Runs on its own thread. It sleeps refreshInterval seconds, skips the reload if the
            // activity is finishing or destroyed, and otherwise calls showBannerAd, which posts a
            // fresh load to the UI thread; with 0 the reload follows at once.
            private void delayedShowBanner(Activity activity, String location, ViewGroup adContainer, View closeView, AdLoaderBase.AdEventListener callBack) {
                try {
                    Thread.sleep(refreshInterval * 1000);
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    showBannerAd(activity, location, adContainer, closeView, callBack);
                } catch (InterruptedException e) {
                    // An interruption ends this reload thread with an unchecked exception.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onDismiss() {
                callBack.onDismiss();
            }

            @Override
            public void onShow() {
                // A shown banner reloads itself after refreshInterval seconds, for example every
                // 30 s with 30. The field is read when the thread runs, so the latest loaded
                // entry's value applies. The loop stops when a load returns silently or the
                // activity is finishing.
                new Thread(() -> delayedShowBanner(rewardActivity, new_location, adContainer, closeView, callBack)).start();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // A failed banner load retries after refreshInterval seconds.
                new Thread(() -> delayedShowBanner(rewardActivity, new_location, adContainer, closeView, callBack)).start();
            }
            }).showInContainer(activity, adContainer, closeView);
            });
        }).start();
    }

    /**
     * 展示信息流广告
     * @param activity 上下文
     * @param callBack 广告事件回调
     * @param ad_location 广告位置
     * @param adContainer 广告容器
     * @param width 广告宽度
     * @param height 广告高度
     */
    public void showFeedAd(Activity activity, ViewGroup adContainer, String ad_location, int width, int height, AdLoaderBase.AdEventListener callBack) {
        // Unlike banner and splash, the feed path shows at once, with no wait and no reload loop.
        activity.runOnUiThread(() -> {
            loadFeedAd(callBack, ad_location, activity, width, height, adContainer);
        });
    }

    /**
     * 加载信息流广告
     * @param callBack 广告事件回调
     * @param ad_location 广告位置
     * @param activity 上下文
     * @param width 广告宽度
     * @param height 广告高度
     * @param adContainer 广告容器
     */
    private void loadFeedAd(AdLoaderBase.AdEventListener callBack, String ad_location, Activity activity, int width, int height, ViewGroup adContainer) {
        // An SDK that is not ready, or ads switched off, return without calling the callback; a
        // missing list or location does report an error.
        if (!TTAdSdk.isSdkReady()) {
            return;
        }
        if (!showAd) {
            return;
        }
        if (feedAds == null) {
            callBack.onError("", 10001);
            return;
        }
        AdBean feed = null;
        for (AdBean feed1 : feedAds) {
            if (feed1.location.equals(ad_location)) {
                feed = feed1;
                break;
            }
        }
        if (feed == null) {
            callBack.onError("", 10001);
            return;
        }
        feedStatus = feed.adStatus;
        if (!feedStatus) {
            return;
        }
        feedAdId = feed.adId;
        displayInterval = feed.displayInterval;
        // refreshInterval is left unchanged for feeds.
        dailyLimit = feed.dailyLimit;
        if (!canShowAd(feedAdId, dailyLimit, displayInterval)) {
            return;
        }
        // Spaces are stripped from the id; ad_location is passed both to the constructor and to
        // showFeedAd.
        new ExpressFeedAd(activity, feedAdId.replaceAll(" ", ""), ad_location, width, height, new AdLoaderBase.AdEventListener() {
            @Override
            public void onDismiss() {
                callBack.onDismiss();
            }

            @Override
            public void onShow() {
                callBack.onShow();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                callBack.onError(errorMsg, errorCode);
            }
        }).showFeedAd(activity, adContainer, ad_location);
    }

    /**
     * 应用广告策略配置
     * @param result 广告配置数据
     */
    public void applyAdStrategy(String result) {
        // The response is parsed and also saved raw under ad_strategy before data is checked, so a
        // response without data still replaces the saved copy.
        AdBean appConfig = GsonUtils.jsonToBean(result, AdBean.class);
        SPUtils.put("ad_strategy", result);
        AdBean adBean = appConfig.data;
        // A null data leaves every field as it was.
        if (adBean != null) {
            appId = adBean.ad_appid;
            showAd = adBean.showAd;
            splashAds = adBean.splash2;
            bannerAds = adBean.banner;
            feedAds = adBean.feed;
            interstitialAds = adBean.intersititial;
            rewardAds = adBean.reward;
            AdCacheManager.getInstance().setAdData(showAd, rewardAds);
            // clearAdNum is a one-shot flag. It is read here, used to zero each splash id's
            // _showNum counter, and reset to false below whether or not there are any splash
            // entries.
            boolean clearAdNum = (boolean) SPUtils.get("clearAdNum", false);
            // Seeds the splash walk at index 0, copying that entry's status, id and timing, so
            // doShowSplash starts from the first entry.
            if (splashAds != null && splashAds.size() > 0) {
                currentIndex = 0;
                currentAdStatus = splashAds.get(0).adStatus;
                currentAdId = splashAds.get(currentIndex).adId;
                displayInterval = splashAds.get(currentIndex).displayInterval;
                interstitialDelay = splashAds.get(currentIndex).interstitialDelay;
                dailyLimit = splashAds.get(currentIndex).dailyLimit;

                if (clearAdNum) {
                    for (AdBean splash : splashAds) {
                        SPUtils.put(splash.adId + "_showNum", 0);
                    }
                }
            } else {
                // With no splash entries, doShowSplash sees a disabled status, cannot move
                // forward, and returns without a callback.
                currentAdStatus = false;
            }
            SPUtils.put("clearAdNum", false);
        }
    }

    /**
     * 检查广告展示条件
     * @param adId 广告位ID
     * @param dailyLimit 每日展示上限
     * @param interval 展示间隔
     * @return 是否可以展示广告
     */
    private boolean canShowAd(String adId, int dailyLimit, int interval) {
        // Counters are kept in SPUtils under adId + "_showNum" and adId + "_delay"; the casts
        // expect an Integer and a Long to be stored there.
        int showNum = (int) SPUtils.get(adId + "_showNum", 0);
        // For example, dailyLimit 5 with a count of 5 blocks the ad, and a dailyLimit of 0 blocks
        // every show.
        if (showNum >= dailyLimit) {
            return false;
        }
        // The _delay value is a time in seconds; 0 means none is recorded and skips the interval
        // test.
        long lastOpenAppTime = (Long) SPUtils.get(adId + "_delay", 0L);
        if (lastOpenAppTime != 0) {
            // For example, a stored 1000, a current 1030 and an interval of 60 give 30 < 60, so
            // the ad is blocked until 1060.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            if (currentTimeMillis - lastOpenAppTime < interval) {
                return false;
            }
        }
        return true;
    }

    /**
     * 加载开屏广告时在后台线程中等待广告等待时间
     */
    private void waitBeforeSplashLoad() {
        // Used by loadSplashAd's worker thread; it reads interstitialDelay when the thread runs,
        // not when the load was requested.
        try {
            Thread.sleep(interstitialDelay * 1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 加载并展示开屏广告
     * @param activity 上下文
     * @param adContainer 广告容器
     * @param ad_location 广告位置
     * @param callBack 广告事件回调
     */
    public void showSplashAd(Activity activity, ViewGroup adContainer, String ad_location, AdLoaderBase.AdEventListener callBack) {
        // Same UI-thread hop as the other show methods; loadSplashAd looks up by location and
        // never moves currentIndex.
        activity.runOnUiThread(() -> {
            loadSplashAd(activity, callBack, ad_location, adContainer);
        });
    }

    /**
     * 显示开屏广告，不可展示时依次尝试下一个开屏广告
     * @param activity 上下文
     * @param adContainer 广告容器
     * @param closeView 关闭按钮
     * @param callBack 广告事件回调
     */
    public void showSplashWithSkip(Activity activity, ViewGroup adContainer, View closeView, AdLoaderBase.AdEventListener callBack) {
        // When Utils.isFastDoubleClick(800) reports true, the call is dropped without a callback,
        // and this includes the re-entry from onShow below.
        if (Utils.isFastDoubleClick(800)) {
            return;
        }
        activity.runOnUiThread(() -> {
            doShowSplash(activity, callBack, adContainer, closeView);
        });
    }

    /**
     * 执行开屏广告展示逻辑
     * @param activity 上下文
     * @param callBack 广告事件回调
     * @param adContainer 广告容器
     * @param closeView 关闭按钮
     */
    private void doShowSplash(Activity activity, AdLoaderBase.AdEventListener callBack, ViewGroup adContainer, View closeView) {
        // The blocked case is also tracked as an event that carries the three flags.
        if (!Utils.isHasNet(activity) || !showAd || !TTAdSdk.isSdkReady()) {
            GravityEngineHelper.trackAction("开屏广告", "isHasNet==" + Utils.isHasNet(activity) + "  isShowAd==" + showAd + "   isSdkReady==" + TTAdSdk.isSdkReady(), "开屏广告被拦截");
            callBack.onError("", 10001);
            return;
        }
        // A disabled current entry moves currentIndex forward and retries recursively; once the
        // list is used up it returns with no callback.
        if (!currentAdStatus) {
            // For example, with three entries and index 0 disabled, the index becomes 1 and that
            // entry's status, id, interval, delay and limit are loaded.
            if (splashAds != null && (splashAds.size() - 1) > currentIndex) {
                currentIndex = currentIndex + 1;
                currentAdStatus = splashAds.get(currentIndex).adStatus;
                currentAdId = splashAds.get(currentIndex).adId;
                displayInterval = splashAds.get(currentIndex).displayInterval;
                interstitialDelay = splashAds.get(currentIndex).interstitialDelay;
                dailyLimit = splashAds.get(currentIndex).dailyLimit;
                doShowSplash(activity, callBack, adContainer, closeView);
            }
            return;
        }
        // An entry over its limit or inside its interval also moves the index forward; past the
        // last entry the caller gets onDismiss instead.
        if (!canShowAd(currentAdId, dailyLimit, displayInterval)) {
            if ((splashAds.size() - 1) > currentIndex) {
                currentIndex = currentIndex + 1;
                currentAdStatus = splashAds.get(currentIndex).adStatus;
                currentAdId = splashAds.get(currentIndex).adId;
                displayInterval = splashAds.get(currentIndex).displayInterval;
                interstitialDelay = splashAds.get(currentIndex).interstitialDelay;
                dailyLimit = splashAds.get(currentIndex).dailyLimit;
                doShowSplash(activity, callBack, adContainer, closeView);
            } else {
                callBack.onDismiss();
            }
            return;
        }
        // Fixes the id to show before onShow moves currentIndex on.
        final String new_currentAdId = currentAdId;
        // waitBeforeSplashShow sleeps the interstitialDelay of the entry that is current now.
        new Thread(() -> {
            waitBeforeSplashShow();
            activity.runOnUiThread(() -> new SplashAdController(activity, new_currentAdId, new AdLoaderBase.AdEventListener() {
            @Override
            public void onDismiss() {
                callBack.onDismiss();
            }

            @Override
            public void onShow() {
                callBack.onShow();
                // After a splash shows, the next entry is loaded and showSplashWithSkip runs
                // again, so splashes play in list order. After the last one, currentIndex stays at
                // the end until applyAdStrategy resets it.
                if ((splashAds.size() - 1) > currentIndex) {
                    currentIndex = currentIndex + 1;
                    currentAdStatus = splashAds.get(currentIndex).adStatus;
                    currentAdId = splashAds.get(currentIndex).adId;
                    displayInterval = splashAds.get(currentIndex).displayInterval;
                    interstitialDelay = splashAds.get(currentIndex).interstitialDelay;
                    dailyLimit = splashAds.get(currentIndex).dailyLimit;
                    showSplashWithSkip(activity, adContainer, closeView, callBack);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                callBack.onError(errorMsg, errorCode);
            }
            }).attachView(adContainer));
        }).start();
    }

    /**
     * 展示开屏广告时在后台线程中等待广告等待时间
     */
    private void waitBeforeSplashShow() {
        // Same sleep as the other waits; an interruption ends the splash worker thread before the
        // controller is built.
        try {
            Thread.sleep(interstitialDelay * 1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 展示插屏广告
     * @param activity 上下文
     * @param ad_location 广告位置
     * @param callBack 广告事件回调
     */
    public void showInterstitial(Activity activity, String ad_location, AdLoaderBase.AdEventListener callBack) {
        // doShowInterstitial runs on the UI thread; its repeat showings come back through here
        // from worker threads.
        activity.runOnUiThread(() -> {
            doShowInterstitial(ad_location, activity, callBack);
        });
    }

    /**
     * 执行插屏广告展示逻辑
     * @param ad_location 广告位置
     * @param activity 上下文
     * @param callBack 广告事件回调
     */
    private void doShowInterstitial(String ad_location, Activity activity, AdLoaderBase.AdEventListener callBack) {
        // An SDK that is not ready, ads switched off, no matching location or a disabled entry all
        // return silently; only a null list reports an error.
        if (!TTAdSdk.isSdkReady()) {
            return;
        }
        if (!showAd) {
            return;
        }
        if (interstitialAds == null) {
            callBack.onError("", 10001);
            return;
        }
        AdBean interstitial = null;
        for (AdBean interstitial1 : interstitialAds) {
            if (interstitial1.location.equals(ad_location)) {
                interstitial = interstitial1;
                break;
            }
        }
        if (interstitial == null) {
            return;
        }
        interstitialStatus = interstitial.adStatus;
        if (!interstitialStatus) {
            return;
        }
        interstitialAdId = interstitial.adId;
        // displayInterval here sets the pause, in seconds, between one interstitial closing and
        // the next one being requested.
        displayInterval = interstitial.displayInterval;
        interstitialDelay = interstitial.interstitialDelay;
        dailyLimit = interstitial.dailyLimit;
        // Waits interstitialDelay seconds on a worker thread, then builds FullScreenAd on the UI
        // thread.
        new Thread(() -> {
            waitInterstitialDelay();
            activity.runOnUiThread(() -> {
        final Activity rewardActivity = activity;
        final String reward_location = ad_location;
        new FullScreenAd(activity, interstitialAdId, new AdLoaderBase.AdEventListener() {
            // For example, with displayInterval 60, each dismissal requests a new showInterstitial
            // 60 seconds later, and the loop goes on while the entry stays enabled and each ad is
            // dismissed.
            private void delayedShowInterstitial(Activity activity, String location, AdLoaderBase.AdEventListener callBack) {
                try {
                    Thread.sleep(displayInterval * 1000);
                    showInterstitial(activity, location, callBack);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onDismiss() {
                // Dismissal is not forwarded to the caller; it only schedules the next round on a
                // new thread.
                new Thread(() -> delayedShowInterstitial(rewardActivity, reward_location, callBack)).start();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                callBack.onError(errorMsg, errorCode);
            }
            }).setActivity(activity);
            });
        }).start();
    }

    /**
     * 展示插屏广告时在后台线程中等待广告等待时间
     */
    private void waitInterstitialDelay() {
        // Sleeps interstitialDelay seconds on the interstitial worker thread; an interruption is
        // rethrown unchecked.
        try {
            Thread.sleep(interstitialDelay * 1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 展示激励视频广告
     * @param activity 上下文
     * @param ad_location 广告位置
     * @param app_location 应用位置
     * @param callBack 广告事件回调
     */
    public void showRewardVideo(Activity activity, String ad_location, String app_location, AdLoaderBase.AdEventListener callBack) {
        // Moves to the UI thread; the skip dialog's retry also comes back in through here.
        activity.runOnUiThread(() -> {
            loadRewardVideo(activity, callBack, ad_location, app_location);
        });
    }

    /**
     * 加载激励视频广告
     * @param activity 上下文
     * @param callBack 广告事件回调
     * @param ad_location 广告位置
     * @param app_location 应用位置
     */
    private void loadRewardVideo(Activity activity, AdLoaderBase.AdEventListener callBack, String ad_location, String app_location) {
        // A call that comes less than 800 ms after the last one is dropped before any other check.
        if (Utils.isFastDoubleClick(800)) {
            return;
        }
        if (!(Utils.isHasNet(activity)) || !showAd || !TTAdSdk.isSdkReady()) {
            callBack.onError("", 10001);
            return;
        }
        if (rewardAds == null) {
            callBack.onError("", 10001);
            return;
        }
        AdBean reward = null;
        for (AdBean reward1 : rewardAds) {
            if (reward1.location.equals(ad_location)) {
                reward = reward1;
                break;
            }
        }
        if (reward == null) {
            callBack.onError("", 10001);
            return;
        }
        rewardStatus = reward.adStatus;
        if (!rewardStatus) {
            return;
        }
        rewardAdId = reward.adId;
        displayInterval = reward.displayInterval;
        dailyLimit = reward.dailyLimit;
        if (!canShowAd(rewardAdId, dailyLimit, displayInterval)) {
            return;
        }
        // Reset before each load so that onDismiss can tell whether this viewing earned the
        // reward.
        rewardEarned = false;
        Logger.log("CSJRewardVideoAd  rewardAdId==" + rewardAdId + "  ad_location==" + ad_location + "  app_location==" + app_location);
        final Activity rewardActivity = activity;
        final String reward_ad_location = ad_location;
        // Built directly with no wait, unlike the other full-screen types.
        new RewardVideoAdLoader(activity, rewardAdId.replaceAll(" ", ""), new AdLoaderBase.AdEventListener() {
            @Override
            public void onDismiss() {
                // On close, the cached ad for this id is removed first; the id is read from
                // rewardAdId again at that point.
                RewardVideoCacheManager.getInstance().removeCachedAd(rewardAdId.replaceAll(" ", ""));
                // A null or finishing activity just receives onDismiss.
                if (activity == null || activity.isFinishing()) {
                    callBack.onDismiss();
                } else {
                    // The caller's onRewardEarned fires only when the ad closes, not at the moment
                    // the SDK reports the reward.
                    if (rewardEarned) {
                        callBack.onRewardEarned();
                    } else {
                        // When no reward was earned, a replacement is preloaded and a
                        // RewardSkipDialog is offered; its callback restarts the whole flow
                        // through showRewardVideo with the same locations and listener.
                        RewardVideoCacheManager.getInstance().preloadAd(rewardActivity, rewardAdId.replaceAll(" ", ""));
                        RewardSkipDialog gunShotLineDialog = new RewardSkipDialog(rewardActivity);
                        gunShotLineDialog.setCallBack(new OnCallBackListener() {
                            @Override
                            public void callBack() {
                                showRewardVideo(rewardActivity, reward_ad_location, app_location, callBack);
                            }
                        });
                        gunShotLineDialog.show();
                    }
                }
            }

            @Override
            public void onShow() {
                // When the ad shows, AdCacheManager is asked to cache for app_location before the
                // caller is told.
                AdCacheManager.getInstance().cacheAdForLocation(activity, app_location);
                callBack.onShow();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // The SDK's message is toasted before the error is forwarded.
                ToastUtils.showToast(activity, errorMsg);
                callBack.onError(errorMsg, errorCode);
            }

            @Override
            public void onRewardEarned() {
                // Marks the reward for onDismiss and reports the points to the server at once.
                rewardEarned = true;
                reportRewardPoints(activity, app_location);
            }
        }).setActivity(activity);
    }

    /**
     * Sends the 80225 request with empty parameters through AdRequestUtil and parses a successful
     * body into an AdBean.
     */
    public void requestBootConfig() {
        Map<String, Object> params = new HashMap<>();
        AdRequestUtil.http(BaseApplication.getInstance(), "80225", params, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                AdBean config = GsonUtils.jsonToBean(result, AdBean.class);
            }
        });
    }

    /**
     * Sends the 80223 request with hasInfrared "0" and a hasVip flag of "1" or "0" taken from
     * VipManager.
     */
    public void requestAdConfig(OnCallBackListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("hasInfrared", "0");
        if (VipManager.getInstance().isVip()) {
            params.put("hasVip", "1");
        } else {
            params.put("hasVip", "0");
        }
        AdRequestUtil.http(BaseApplication.getInstance(), "80223", params, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                Logger.log("80223  result==" + result);
                AdBean config = GsonUtils.jsonToBean(result, AdBean.class);
                // Of the result codes, only 0 reaches the listener. A null data turns ads off and
                // cancels. Any other code invokes no listener method; onFailed cancels.
                if (config.code == 0) {
                    if (config.data == null) {
                        showAd = false;
                        listener.cancel();
                    } else {
                        applyAdStrategy(result);
                        // The SDK is started on a new thread; the listener then hears callBack or
                        // cancel from initAdSdk.
                        new Thread(() -> initAdSdk(listener)).start();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                listener.cancel();
            }
        });
    }

    /**
     * Runs CsjAdInitializer.init and then TTAdSdk.start. The show methods check
     * TTAdSdk.isSdkReady, so ad requests made before start succeeds are refused.
     */
    private void initAdSdk(OnCallBackListener listener) {
        CsjAdInitializer.init();
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // 穿山甲初始化成功，可以开始加载广告
                listener.callBack();
            }

            @Override
            public void fail(int code, String msg) {
                // 穿山甲初始化失败，记录错误并处理
                GravityEngineHelper.trackAction("广告初始化",
                        "errorCode==" + code + "  errorMsg==" + msg,
                        "广告初始化失败");
                listener.cancel();
            }
        });
    }

    /**
     * Reports one points record through RightsInterestsRequestV2: record type 107, advert type
     * video_ad_point, and a single detail whose sellgroup and rightstype are "3".
     */
    public void reportRewardPoints(Activity activity, String app_location) {
        Map<String, Object> params = new HashMap<>();
        params.put("recordtype", "107");
        params.put("adverttype", "video_ad_point");
        params.put("desc", "看广告得积分");
        List<ParamsInfos> details = new ArrayList<>();
        ParamsInfos details1 = new ParamsInfos();
        details1.sellgroup = "3";
        details1.rightstype = "3";
        details.add(details1);
        params.put("details", details);
        // BizPath.RIGHTS supplies the path and 10095 the request code; only the success case is
        // overridden, and it tracks an event.
        RightsInterestsRequestV2.http(activity, BizPath.RIGHTS.getPath(), "10095", params, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                GravityEngineHelper.trackAction("激励视频", "添加使用积分", "看视频添加积分成功");
            }
        });
    }

    /**
     * Read-only check with no network, SDK or canShowAd test: true only when ads are on and the
     * first feed entry matching location is enabled.
     */
    public boolean isFeedAdEnabled(String location) {
        if (!showAd) {
            return false;
        }
        if (feedAds == null) {
            return false;
        }
        AdBean feed = null;
        for (AdBean feed1 : feedAds) {
            if (feed1.location.equals(location)) {
                feed = feed1;
                break;
            }
        }
        if (feed == null) {
            return false;
        }
        if (!feed.adStatus) {
            return false;
        }
        return true;
    }
    /**
     * Looks up by location, not by currentIndex, so its answer can differ from the entry that
     * doShowSplash would use next.
     */
    public boolean isSplashAdEnabled(String location) {
        if (!showAd) {
            return false;
        }
        if (splashAds == null) {
            return false;
        }
        AdBean splash = null;
        for (AdBean splash1 : splashAds) {
            if (splash1.location.equals(location)) {
                splash = splash1;
                break;
            }
        }
        if (splash == null) {
            return false;
        }
        if (!splash.adStatus) {
            return false;
        }
        return true;
    }

}
