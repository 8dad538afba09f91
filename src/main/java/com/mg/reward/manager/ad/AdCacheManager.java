/*
 * Picks which reward-video ad unit IDs to preload, based on the screen location the user has
 * reached, then passes them to the ad SDK's mediation preload and to RewardVideoCacheManager.
 * setAdData must run first: it stores the server's AdBean list and the on/off flag.
 * cacheAdForLocation then refills the shared adIds list with the IDs of beans whose location text
 * contains a related location name, and preloadAds does the loading on a background thread. A
 * group of tool locations skips the filtering and uses preloadDefault, which loads two fixed IDs
 * and does nothing while ads are off or no list is stored.
 */
package com.mg.reward.manager.ad;

import com.mg.pptzj.utils.Logger;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.mg.pptzj.network.bean.AdBean;
import com.mingyang.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AdCacheManager {
    /**
     * Server ad entries from setAdData; null until that call, and every filtering branch of
     * cacheAdForLocation iterates it.
     */
    List<AdBean> rewards;
    /**
     * Working list of IDs for the next preload, rebuilt on each call; preloadDefault swaps in a
     * new list while the other branches clear this one in place.
     */
    List<String> adIds = new ArrayList<>();
    /**
     * volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile AdCacheManager instance;

    boolean showAd;//是否显示广告

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                // Second check inside the lock, so two threads that both saw null still create
                // only one instance.
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Works on a new thread, and the slot size is the screen size converted from px to dp. adIds
     * is copied when the thread is started, so later changes to it do not reach the thread.
     */
    private void preloadAds(Activity activity) {
        final List<String> ids = new ArrayList<>(adIds);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The slot carries no code ID, because the IDs travel separately in the request
                // info below; width and height are the full screen converted to dp.
                AdSlot splashSlot = new AdSlot.Builder()
                        .setOrientation(1)
                        .setExpressViewAcceptedSize(DisplayUtils.px2dp(activity, DisplayUtils.getScreenWidth(activity)), DisplayUtils.px2dp(activity, DisplayUtils.getScreenHeight(activity)))
                        //设置图片期望的尺寸
                        .setImageAcceptedSize(DisplayUtils.px2dp(activity, DisplayUtils.getScreenWidth(activity)), DisplayUtils.px2dp(activity, DisplayUtils.getScreenHeight(activity)))
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build();

                // Pairs the slot with the thread's own copy of the IDs in a single preload
                // request.
                MediationPreloadRequestInfo csjRequestInfo = new MediationPreloadRequestInfo(7, splashSlot, ids);
                List<IMediationPreloadRequestInfo> requestInfos = new ArrayList<>();
                requestInfos.add(csjRequestInfo);

                TTAdSdk.getMediationManager().preload(activity, requestInfos, 5, 5);

                // After the mediation preload call returns, each ID is also handed one by one to
                // RewardVideoCacheManager.preloadAd, in list order.
                for (int i = 0; i < ids.size(); i++) {
                    RewardVideoCacheManager.getInstance().preloadAd(activity, ids.get(i));
                }
            }
        }).start();
    }


    /**
     * 加载默认行为
     */
    public void preloadDefault(Activity activity) {
        // Both guards return silently, so the tool locations routed here load nothing until
        // setAdData has stored a list and turned ads on.
        if (!showAd) //没开广告
            return;
        if (rewards == null)
            return;
        // The two fixed IDs are used whatever rewards contains; the list is only checked for null.
        adIds = new ArrayList<>();
        adIds.add("103827218");
        adIds.add("103826512");
        preloadAds(activity);
    }

    //存储广告数据
    public void setAdData(boolean isShowAd, List<AdBean> rewards) {
        // The list reference is stored as given, so later filtering sees whatever the caller's
        // list holds at that time.
        this.rewards = rewards;
        showAd = isShowAd;
    }

    //按广告位预加载广告
    public void cacheAdForLocation(Activity activity, String location) {
        Logger.log("cacheAfterAd  location==" + location);

        // A location with no matching case changes nothing and starts no thread. Matching uses
        // contains on bean.location, so a prefix also matches: a bean at
        // "Reward_Android_PPTOutline_ChoiceTemplate_Start" contains
        // "Reward_Android_PPTOutline_ChoiceTemplate" and is picked up wherever
        // pptOutlineChoiceTemplate is searched.
        switch (location) {
            case AdLocations.pptOutlineRetry:
            case AdLocations.templatePreviewCreate:
            case AdLocations.longTxtStart:
            case AdLocations.themePptOutlineStart:
            case "Reward_Android_Doc_Summary_Start":
            case "Reward_Android_Outline_Start":
                // Clearing in place does not reach threads that are already running, since each
                // one took its own copy when it started.
                adIds.clear();
                // The two checks are independent, so a bean whose location contains both names is
                // added twice.
                for (AdBean bean : rewards) {
                    if (bean.location.contains(AdLocations.pptOutlineRetry)) {
                        adIds.add(bean.adId);
                    }
                    if (bean.location.contains(AdLocations.pptOutlineChoiceTemplate)) { //选择模板
                        adIds.add(bean.adId);
                    }
                }
                preloadAds(activity);
                break;
            case AdLocations.pptOutlineExportPpt:    //大纲生成 去生成PPT
            case AdLocations.pptOutlineChangeTemplate:  //换模板
                adIds.clear();
                for (AdBean bean : rewards) {
                    if (bean.location.contains(AdLocations.pptOutlineChoiceTemplate)) { //选择模板
                        adIds.add(bean.adId);
                    }
                }
                preloadAds(activity);
                break;
            case AdLocations.choiceTemplateUpload:  //上传模板
                adIds.clear();
                for (AdBean bean : rewards) {
                    if (bean.location.contains(AdLocations.choiceTemplateStart)) { //选择模板
                        adIds.add(bean.adId);
                    }
                }
                preloadAds(activity);
                break;
            case AdLocations.pptOutlineChoiceTemplate: //选择模板（大纲生成中使用）
                adIds.clear();
                for (AdBean bean : rewards) {
                    if (bean.location.contains(AdLocations.pptOutlineChoiceTemplateStart)) { //选择模板
                        adIds.add(bean.adId);
                    }
                    if (bean.location.contains(AdLocations.choiceTemplateUpload)) {
                        adIds.add(bean.adId);
                    }
                }
                preloadAds(activity);
                break;
            case AdLocations.docOriginalSelectFile:      //智能原创-上传文件
            case "Reward_Android_Tool_Beautify_Start":
                adIds.clear();
                for (AdBean bean : rewards) {
                    if (bean.location.contains(AdLocations.pptOutlineChoiceTemplate)) { //选择模板
                        adIds.add(bean.adId);
                    }
                }
                preloadAds(activity);
                break;
            case AdLocations.choiceTemplateStart:
            case AdLocations.pptOutlineChoiceTemplateStart:
                adIds.clear();
                for (AdBean bean : rewards) {
                    if (bean.location.contains(AdLocations.pptOutlineChangeTemplate)) { //修改PPT模板
                        adIds.add(bean.adId);
                    }
                    if (bean.location.contains(AdLocations.pptOutlineExportPpt)) { //大纲生成PPT
                        adIds.add(bean.adId);
                    }
                }
                preloadAds(activity);
                break;
            case "Reward_Android_Doc_Summary_SelectFile":  //文档摘要--选择文档
                adIds.clear();
                for (AdBean bean : rewards) {
                    if (bean.location.contains(AdLocations.pptOutlineChoiceTemplate)) { //选择模板
                        adIds.add(bean.adId);
                    }
                }
                // The fixed ID is appended after the filtered IDs, so it comes last in the per-ID
                // preload loop.
                if (RewardVideoCacheManager.getInstance().getValidAd("103827218") == null)//没有可用缓存时补充加载
                    adIds.add("103827218");
                preloadAds(activity);
                break;
            case "Reward_Android_Tool_YearEndSummary_Start":  //年终总结
            case "Reward_Android_Tool_AIRewrite_Start":
            case "Reward_Android_Tool_ArticleSummary_Start": //文章摘要
            case "Reward_Android_Tool_FormatConversion_Start":  //格式转换
            case "Reward_Android_Work_PPTPreview_ChangeTemplate":
            case "Reward_Android_Tool_AIPolish_Start":  //润色
            case "Reward_Android_Tool_DocSummary_Start":
            case "Reward_Android_Tool_Report_Start":
            case "Reward_Android_Work_PPTPreview_PPTExport":
            case "Reward_Android_Tool_AIOutline_Start":  //智能大纲
            case "Reward_Android_Tool_AIWrite_Start":  //写作
            case "Reward_Android_Tool_AIContinue_Start":  //续写
            case "Reward_Android_Tool_ArticleConcise_Start":  //文章缩写
            case "Reward_Android_Tool_Speech_Start":
                // These locations skip the per-location filtering and, unlike the other branches,
                // obey showAd and the null check on rewards.
                preloadDefault(activity);
                break;
        }
    }
}
