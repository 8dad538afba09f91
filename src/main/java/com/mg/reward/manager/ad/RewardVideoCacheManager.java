/*
 * Keeps a process-wide cache of preloaded reward video ads keyed by ad slot code id, so a later
 * show can take a ready ad instead of loading one. preloadAd asks the SDK for an ad, and when it
 * loads, the ad and its AdSlot go into cacheMap under "ad_"+codeId while an ExpiryItem thirty
 * minutes ahead goes into expiryQueue. A single scheduler thread runs removeExpired and then
 * removeUsed every five minutes, and removeCachedAd and destroy drop entries on demand. Each
 * removal path releases the ad's listener and removes the key from both structures. Load success
 * and failure are reported through reportShowEcpm and onPreloadError.
 */
package com.mg.reward.manager.ad;

import com.mg.pptzj.utils.Logger;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mingyang.common.utils.DisplayUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RewardVideoCacheManager {
    /**
     * volatile so the unlocked first check in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile RewardVideoCacheManager instance;

    /**
     * Written by load callbacks and pruned from the scheduler thread, so it is a concurrent map
     * keyed by buildCacheKey.
     */
    private final Map<String, CacheEntry> cacheMap = new ConcurrentHashMap<>();
    /**
     * Min-heap on expireTime; PriorityQueue is not thread-safe, so every access in this class is
     * inside synchronized (expiryQueue).
     */
    private final PriorityQueue<ExpiryItem> expiryQueue = new PriorityQueue<>();
    /**
     * One thread, so two cleanup runs never overlap.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);


    private RewardVideoCacheManager() {
        initScheduler();
    }


    private void initScheduler() {
        // First run is five minutes after the singleton is built, then every five minutes, so an
        // entry due at thirty minutes can stay up to about thirty-five.
        scheduler.scheduleAtFixedRate(this::periodicCleanup, 5, 5, TimeUnit.MINUTES);
    }

    private void periodicCleanup() {
        // Expired entries go first, so removeUsed only scans what is left.
        removeExpired();
        removeUsed();
    }


    /**
     * Drops the interaction listener so the cached ad no longer holds its callbacks; exceptions
     * are logged and swallowed so one bad ad does not abort a cleanup loop.
     */
    private void releaseAd(TTRewardVideoAd ad) {
        try {
            if (ad instanceof TTRewardVideoAd) {
                ad.setRewardAdInteractionListener(null);
            }
            ad.setRewardAdInteractionListener(null);
        } catch (Exception e) {
            Log.e("TTAdCache", "释放广告资源失败", e);
        }
    }


    /**
     * Double-checked locking: the lock is taken only while instance is still null.
     */
    public static RewardVideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoCacheManager.class) {
                if (instance == null) {
                    instance = new RewardVideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Map keys and ExpiryItem keys both come from here, e.g. code id "123" becomes "ad_123".
     */
    private String buildCacheKey(String mediaId) {
        return "ad_" + mediaId;
    }

    /**
     * Reports an event with the eCPM of the ad actually shown, and returns silently when there is
     * no manager or no eCPM info.
     */
    public static void reportShowEcpm(String eventType, MediationBaseManager manager, AdSlot adSlot, String adType, int dur, boolean isReward) {
        if (manager == null) {
            return;
        }

        MediationAdEcpmInfo ecpm = manager.getShowEcpm();
        if (ecpm == null) {
            return;
        }

        float adValue = 0;
        // The eCPM string is divided by 100, so "1234" gives 12.34; null or empty leaves 0, and a
        // non-numeric string throws NumberFormatException out of this method.
        if (ecpm.getEcpm() != null && !ecpm.getEcpm().isEmpty()) {
            adValue = (float) (Double.parseDouble(ecpm.getEcpm()) / 100);
        }
        GravityEngineHelper.getInstance().trackAdEvent(
                eventType, "gromore", adSlot.getCodeId(), ecpm.getSlotId(),
                adType, ecpm.getSdkName(), adValue,
                dur, isReward);
    }

    /**
     * Used by removeUsed to drop queue items whose key equals a map entry it just removed.
     */
    private static boolean matchesEntry(Map.Entry entry, ExpiryItem item) {
        return item.key.equals(entry.getKey());
    }

    /**
     * Reports only when an ad for this code id is already cached, because the slot id and SDK name
     * are read from that cached ad's eCPM info.
     */
    public void onPreloadError(String codeId, int errorCode, String errorMessage) {
        String key = buildCacheKey(codeId);
        CacheEntry cachedAd = cacheMap.get(key);
        if (cachedAd != null) {
            TTRewardVideoAd ad = cachedAd.ad;
            if (ad != null) {
                MediationBaseManager mediationManager = ad.getMediationManager();
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        GravityEngineHelper.getInstance().trackAdLoadFailEvent(
                                "gromore", cachedAd.adSlot.getCodeId(),
                                showEcpm.getSlotId(), "reward", showEcpm.getSdkName(), errorCode, errorMessage);
                    }
                }
            }
        }
    }

    // 有效性判断
    public CacheEntry getValidAd(String mediaId) {
        // Returns the entry only when present and not flagged used; expiry is not checked here, so
        // an entry past expireTime is still returned until removeExpired runs.
        String key = buildCacheKey(mediaId);
        CacheEntry cachedAd = cacheMap.get(key);
        Logger.d("cachedAd==" + GsonUtils.beanToJson(cachedAd));
        if (cachedAd != null && !cachedAd.used) {
            return cachedAd;
        }
        return null;
    }


    // 定时移除过期广告（每5分钟执行）
    public void removeExpired() {
        long currentTime = System.currentTimeMillis();
        synchronized (expiryQueue) {
            // The heap yields the earliest expiry first, so the loop stops at the first unexpired
            // item without scanning the rest.
            while (!expiryQueue.isEmpty() && expiryQueue.peek().expireTime < currentTime) {
                ExpiryItem item = expiryQueue.poll();
                CacheEntry entry = cacheMap.remove(item.key);
                if (entry != null && entry.ad != null) {
                    releaseAd(entry.ad);
                }
            }
        }
    }


    // 定时移除已被使用广告（每5分钟执行）
    public void removeUsed() {
        // ConcurrentHashMap iterators tolerate concurrent puts, and iterator.remove deletes the
        // current mapping.
        Iterator<Map.Entry<String, CacheEntry>> iterator = cacheMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CacheEntry> entry = iterator.next();
            if (entry.getValue().used) {
                releaseAd(entry.getValue().ad);
                iterator.remove();
                // The matching queue item goes too, so a later expiry under this key cannot remove
                // an ad loaded afterwards.
                synchronized (expiryQueue) { expiryQueue.removeIf(item -> matchesEntry(entry, item)); }
            }
        }
    }

    public void trackEvent(String codeId, String eventType) {
        String key = buildCacheKey(codeId);
        CacheEntry cachedAd = cacheMap.get(key);
        // The code id must already be cached, because cachedAd is read without a null check.
        TTRewardVideoAd ad = cachedAd.ad;
        if (ad != null) {
            MediationRewardManager mediationManager = ad.getMediationManager();
            if (mediationManager != null) {
                reportShowEcpm(eventType, mediationManager, cachedAd.adSlot, "reward", 0, false);
            }
        }
    }

    /**
     * Clears the map entry and every queue item with this key, so a reload under the same code id
     * gets a fresh thirty-minute expiry.
     */
    public void removeCachedAd(String codeId) {
        String key = buildCacheKey(codeId);
        CacheEntry entry = cacheMap.remove(key);
        if (entry != null && entry.ad != null) {
            releaseAd(entry.ad);
        }
        synchronized (expiryQueue) { expiryQueue.removeIf(item -> matchesKey(key, item)); }
        Logger.d("移除广告缓存: " + codeId);
    }

    /**
     * 预缓存激励视频广告
     *
     * @param context    上下文
     * @param adInfoBean 广告位ID
     */
    public void preloadAd(Context context, String adInfoBean) {
        Logger.d("预缓存广告 -------");
        // Skips the request while an unused entry exists for this code id.
        if (getValidAd(adInfoBean) != null) {
            Logger.d("预缓存广告 ------- 不存在预缓存");
            return;
        }
        Logger.d("预缓存广告 ------- 开始预缓存  codeId==" + adInfoBean);
        TTAdNative adNativeLoader = CsjAdInitializer.getAdManager().createAdNative(context);
        // Both the express view size and the image size are the full screen converted to dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfoBean)//广告位id
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setExpressViewAcceptedSize(DisplayUtils.toDp(context, DisplayUtils.getScreenWidth(context)), DisplayUtils.toDp(context, DisplayUtils.getScreenHeight(context)))
                //模板广告请在广告平台增加在穿山甲广告平台增加广告位时候，选择个性化模板广告
                .setImageAcceptedSize(DisplayUtils.toDp(context, DisplayUtils.getScreenWidth(context)), DisplayUtils.toDp(context, DisplayUtils.getScreenHeight(context)))
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();

        // The callbacks capture adSlot and adInfoBean, so results are stored under the code id of
        // this call.
        adNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoCached() {
                Logger.d("preloadAd  onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd p0) {
                Logger.d("preloadAd  onRewardVideoCached");
            }

            @Override
            public void onError(int code, String message) {
                Logger.error("onError " + code + ";;S==" + message);
                Logger.d("preloadAd  onError");
                onPreloadError(adSlot.getCodeId(), code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.d("preloadAd  onRewardVideoAdLoad  " + adInfoBean);
                // 缓存成功回调
                String key = buildCacheKey(adInfoBean);
                // cacheTime records load time; used starts false so getValidAd will return this
                // entry.
                CacheEntry mediationManager = new CacheEntry(ad, adSlot, System.currentTimeMillis(), false);
                // put replaces any older entry for this key, and the older ExpiryItem stays queued
                // beside the new one.
                cacheMap.put(key, mediationManager);
                // 添加到过期队列
                synchronized (expiryQueue) { expiryQueue.offer(new ExpiryItem(key, System.currentTimeMillis() + 30 * 60 * 1000)); }
                // Must follow the put, because trackEvent reads the entry back from cacheMap.
                trackEvent(adInfoBean, "$AdLoad");
            }
        });
    }

    public void onAdCached(String codeId, TTRewardVideoAd ad) {

    }

    // 释放资源
    public void destroy() {
        // Releases every ad before clearing both structures, then waits up to five seconds for a
        // running cleanup, forcing shutdownNow if it times out or the wait is interrupted, in
        // which case the interrupt flag is restored.
        for (CacheEntry entry : cacheMap.values()) {
            if (entry.ad != null) releaseAd(entry.ad);
        }
        cacheMap.clear();
        synchronized (expiryQueue) { expiryQueue.clear(); }
        scheduler.shutdown();
        try {
            if (!scheduler.awaitTermination(5, TimeUnit.SECONDS)) {
                scheduler.shutdownNow();
            }
        } catch (InterruptedException e) {
            scheduler.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Used by removeCachedAd, which has only the key and no map entry.
     */
    private static boolean matchesKey(String key, ExpiryItem item) {
        return item.key.equals(key);
    }


    // 缓存条目类
    public static class CacheEntry {
        TTRewardVideoAd ad;       // 广告对象
        long cacheTime;    // 缓存时间
        boolean used;      // 是否已使用
        long loadedAt;
        /**
         * The AdSlot of the load, kept so later reports can read its code id.
         */
        AdSlot adSlot;

        CacheEntry(TTRewardVideoAd ad, AdSlot adSlot, long cacheTime, boolean used) {
            this.ad = ad;
            this.adSlot = adSlot;
            this.cacheTime = cacheTime;
            this.used = used;
        }
    }

    // 过期项（用于优先级队列）
    private static class ExpiryItem implements Comparable<ExpiryItem> {
        /**
         * Same string as the cacheMap key it expires.
         */
        String key;         // 缓存键
        long expireTime;    // 过期时间戳

        ExpiryItem(String key, long expireTime) {
            this.key = key;
            this.expireTime = expireTime;
        }

        // 按过期时间升序比较（时间越早优先级越高）
        @Override
        public int compareTo(ExpiryItem other) {
            // Long.compare avoids the overflow that subtracting two timestamps could cause.
            return Long.compare(this.expireTime, other.expireTime);
        }
    }
}
