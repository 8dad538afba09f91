/*
 * Holds only string constants used as event keys, grouped by blank lines, with no state or
 * behaviour. Because they are compile-time constants, their values are copied into the classes
 * that use them, so changing a value here needs those classes rebuilt.
 */
package com.mg.reward.manager.ad;

/**
 * Event keys of the reward, interstitial and splash ad placements.
 */
public class AdRewardEvents {

    /**
     * Every value in the class starts with Reward_Android_ except SPLASH_HOT, and no two constants
     * share a value, so each key stays distinct when used for lookup or comparison.
     */
    public static final String OUTLINE_START = "Reward_Android_Outline_Start";
    public static final String AI_OUTLINE_START = "Reward_Android_Tool_AIOutline_Start";
    /**
     * DOC_SUMMARY_OPEN and DOC_SUMMARY_START hold different strings despite the similar names, so
     * swapping one for the other sends a different key.
     */
    public static final String DOC_SUMMARY_OPEN = "Reward_Android_Doc_Summary_Start";
    public static final String BEAUTIFY_START = "Reward_Android_Tool_Beautify_Start";
    public static final String DOC_SUMMARY_START = "Reward_Android_Tool_DocSummary_Start";
    public static final String THEME_PPT_OUTLINE_START = "Reward_Android_ThemePPT_Outline_Start";
    public static final String PPT_OUTLINE_CHOICE_TEMPLATE_START = "Reward_Android_PPTOutline_ChoiceTemplate_Start";
    public static final String PPT_EXPORT_PPT = "Reward_Android_PPTOutline_PPT_ExportPPT";
    public static final String PPT_OUTLINE_LIST = "Reward_Android_PPTOutline_List";
    public static final String PPT_OUTLINE_RETRY = "Reward_Android_PPTOutline_Retry";

    /**
     * These three share the Template_InforFlow_ part, spelled with Infor, which any text match on
     * these keys must use exactly as written.
     */
    public static final String INFO_FLOW_COMMON = "Reward_Android_Template_InforFlow_Common";
    public static final String INFO_FLOW_CHAT_MATERIAL = "Reward_Android_Template_InforFlow_ChatMaterial";
    public static final String INFO_FLOW_PPT_MATERIAL = "Reward_Android_Template_InforFlow_PPTMaterial";

    public static final String AI_WRITE_START = "Reward_Android_Tool_AIWrite_Start";
    public static final String CHOICE_TEMPLATE_START = "Reward_Android_ChoiceTemplate_Start";
    public static final String DOC_ORIGINAL_SELECT_FILE = "Reward_Android_Doc_Original_SelectFile";
    public static final String DOC_SUMMARY_SELECT_FILE = "Reward_Android_Doc_Summary_SelectFile";
    public static final String LONG_TXT_START = "Reward_Android_LongTxt_Start";
    public static final String CHOICE_TEMPLATE_UPLOAD = "Reward_Android_ChoiceTemplate_Upload";
    public static final String FORMAT_CONVERSION_START = "Reward_Android_Tool_FormatConversion_Start";
    public static final String AI_REWRITE_START = "Reward_Android_Tool_AIRewrite_Start";
    public static final String AI_POLISH_START = "Reward_Android_Tool_AIPolish_Start";
    public static final String AI_CONTINUE_START = "Reward_Android_Tool_AIContinue_Start";
    public static final String REPORT_START = "Reward_Android_Tool_Report_Start";
    public static final String YEAR_END_SUMMARY_START = "Reward_Android_Tool_YearEndSummary_Start";
    public static final String SPEECH_START = "Reward_Android_Tool_Speech_Start";
    public static final String ARTICLE_SUMMARY_START = "Reward_Android_Tool_ArticleSummary_Start";
    public static final String ARTICLE_CONCISE_START = "Reward_Android_Tool_ArticleConcise_Start";
    public static final String PPT_PREVIEW_EXPORT = "Reward_Android_Work_PPTPreview_PPTExport";
    public static final String PPT_PREVIEW_CHANGE_TEMPLATE = "Reward_Android_Work_PPTPreview_ChangeTemplate";
    public static final String PPT_OUTLINE_CHANGE_TEMPLATE = "Reward_Android_PPTOutline_PPT_ChangeTemplate";
    /**
     * This differs from PPT_OUTLINE_CHOICE_TEMPLATE_START only by the missing _Start suffix, and
     * CHOICE_TEMPLATE_START lacks the PPTOutline_ part, so all three are separate keys.
     */
    public static final String PPT_OUTLINE_CHOICE_TEMPLATE = "Reward_Android_PPTOutline_ChoiceTemplate";
    public static final String MINE_VIP_COUPON = "Reward_Android_Mine_VipCenter_Coupon";
    public static final String MINE_VIP_BACK = "Reward_Android_Mine_VipCenter_Back";
    public static final String TOOL_BANNER_1 = "Reward_Android_Tool_banner_1";
    public static final String TEMPLATE_PREVIEW_CREATE = "Reward_Android_TemplatePreview_Create";

    /**
     * The two interstitial keys differ only in ColdStart versus HotStart.
     */
    public static final String COLD_START_HOME_INTERSTITIAL = "Reward_Android_ColdStart_Home_Interstitial";
    public static final String HOT_START_HOME_INTERSTITIAL = "Reward_Android_HotStart_Home_Interstitial";
    /**
     * The only key without the Reward_Android_ prefix, so any check based on that prefix leaves it
     * out.
     */
    public static final String SPLASH_HOT = "Splash_Android_Hot";

}
