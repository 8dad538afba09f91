/*
 * Holds the location names that AdBean.location values are matched against, and sorts a location
 * into AI or non-AI tools.
 */
package com.mg.reward.manager.ad;

public class AdLocations {
    public static final String splashHot = "Splash_Android_Hot"; //暖启动闪屏
    public static final String coldStartHomeInterstitial = "Reward_Android_ColdStart_Home_Interstitial"; //冷启动闪屏首页插屏
    public static final String hotStartHomeInterstitial = "Reward_Android_HotStart_Home_Interstitial"; //暖启动闪屏首页插屏
    public static final String toolBanner1 = "Reward_Android_Tool_banner_1";//工具首页banner
    public static final String inforFlowCommon = "Reward_Android_Template_InforFlow_Common";//首页信息流(公共)
    public static final String inforFlowPptMaterial = "Reward_Android_Template_InforFlow_PPTMaterial";//首页信息流（生成模板）
    public static final String inforFlowChatMaterial = "Reward_Android_Template_InforFlow_ChatMaterial";//首页信息流(AI对话模板)
    public static final String templatePreviewCreate = "Reward_Android_TemplatePreview_Create";//预览分享页
    public static final String themePptOutlineStart = "Reward_Android_ThemePPT_Outline_Start";//全局风格化生成ppt大纲页
    public static final String longTxtStart = "Reward_Android_LongTxt_Start";//长文生成全文
    public static final String docOriginalSelectFile = "Reward_Android_Doc_Original_SelectFile";//智能原创上传文件
    public static final String choiceTemplateStart = "Reward_Android_ChoiceTemplate_Start";//风格模板（中间的，PPT大纲中使用）
    public static final String choiceTemplateUpload = "Reward_Android_ChoiceTemplate_Upload";//风格模板，上传模板
    public static final String pptOutlineRetry = "Reward_Android_PPTOutline_Retry";//大纲生成（去生成PPT，重试）
    public static final String pptOutlineExportPpt = "Reward_Android_PPTOutline_PPT_ExportPPT";//大纲生成（去生成ppt）
    public static final String pptOutlineList = "Reward_Android_PPTOutline_List";//大纲生成（页面全开放）
    public static final String pptOutlineChangeTemplate = "Reward_Android_PPTOutline_PPT_ChangeTemplate";//换模板
    /**
     * This value is a prefix of pptOutlineChoiceTemplateStart, so contains checks for it also
     * match beans stored under that longer name.
     */
    public static final String pptOutlineChoiceTemplate = "Reward_Android_PPTOutline_ChoiceTemplate";//选择模板（大纲生成中使用）
    public static final String pptOutlineChoiceTemplateStart = "Reward_Android_PPTOutline_ChoiceTemplate_Start"; //选择模板（风格-模板-发现秒杀）

    /**
     * 是否非ai类的广告
     */
    public static boolean isNonAiLocation(String appLocation) {
        // Exact, case-sensitive comparison against seven tool names; appLocation must not be null,
        // because equals is called on it. For example "Reward_Android_Tool_AIWrite_Start" gives
        // false, while "Reward_Android_Tool_Speech_Start" gives true even though AdCacheManager
        // handles it in the same branch as the AI tools.
        return !appLocation.equals("Reward_Android_Tool_AIWrite_Start") &&
                !appLocation.equals("Reward_Android_Tool_AIPolish_Start") &&
                !appLocation.equals("Reward_Android_Tool_AIContinue_Start") &&
                !appLocation.equals("Reward_Android_Tool_ArticleSummary_Start") &&
                !appLocation.equals("Reward_Android_Tool_YearEndSummary_Start") &&
                !appLocation.equals("Reward_Android_Tool_ArticleConcise_Start") &&
                !appLocation.equals("Reward_Android_Tool_Report_Start");
    }
}
