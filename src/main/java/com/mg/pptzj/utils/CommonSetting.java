/*
 * Keeps VIP state, the feedback link, first-launch day markers, a tip toggle and quota limits and
 * counts in the private "common_setting" preferences file, through one lazily created instance.
 * Each getter reads straight from preferences with a fixed default. Each setter writes one key
 * with apply(), which commits to disk asynchronously but updates the in-memory copy at once, so a
 * getter called right after sees the new value.
 */
package com.mg.pptzj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mg.app.BaseApplication;

/**
 * Settings and quota values kept across launches in their own preferences file.
 */
public class CommonSetting {

    private static final String PREFS_NAME = "common_setting";
    /**
     * Created on the first instance() call and then reused; its only state is prefs.
     */
    private static CommonSetting instance;

    private final SharedPreferences prefs;

    private CommonSetting() {
        // Uses the application object from BaseApplication, so BaseApplication.getInstance() must
        // already be non-null when instance() is first called.
        prefs = BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads racing on the first call cannot build two instances; every later
     * call still takes the lock.
     */
    public static synchronized CommonSetting instance() {
        if (instance == null) {
            instance = new CommonSetting();
        }
        return instance;
    }

    public String getVipStatus() {
        // Returns "" when nothing was stored, so an unset value cannot be told from an explicitly
        // stored empty string.
        return prefs.getString("vipStatus", "");
    }

    public void setVipStatus(String vipStatus) {
        prefs.edit().putString("vipStatus", vipStatus).apply();
    }

    public String getVipEndTime() {
        return prefs.getString("vipEndTime", "");
    }

    public void setVipEndTime(String vipEndTime) {
        prefs.edit().putString("vipEndTime", vipEndTime).apply();
    }

    /** Counts the re-queries after a payment while the VIP end time has not changed. */
    public int getConsumeNums() {
        // 0 before anything is stored, the same as after a reset to 0.
        return prefs.getInt("consumeNums", 0);
    }

    public void setConsumeNums(int consumeNums) {
        prefs.edit().putInt("consumeNums", consumeNums).apply();
    }

    public String getFeedBackUrl() {
        return prefs.getString("feedBackUrl", "");
    }

    public void setFeedBackUrl(String feedBackUrl) {
        prefs.edit().putString("feedBackUrl", feedBackUrl).apply();
    }

    /** The day ("yyyy-MM-dd") of the last first-launch-of-the-day, "" before the first one. */
    public String getIsTodayFirst() {
        return prefs.getString("isTodayFirst", "");
    }

    public void setIsTodayFirst(String day) {
        prefs.edit().putString("isTodayFirst", day).apply();
    }

    /** The day recorded for the retention report, "0" until one is recorded. */
    public String getIsRetainFirst() {
        // Defaults to "0", not "" like the other day marker, so the two markers need different
        // checks for "unset".
        return prefs.getString("isRetainFirst", "0");
    }

    public void setIsRetainFirst(String day) {
        prefs.edit().putString("isRetainFirst", day).apply();
    }

    public boolean getISShowNextTip() {
        // Defaults to true, so the tip counts as shown until it is set to false.
        return prefs.getBoolean("isShowNextTip", true);
    }

    public void setISShowNextTip(boolean show) {
        prefs.edit().putBoolean("isShowNextTip", show).apply();
    }

    public void setCameraFreeNums(int cameraFreeNums) {
        prefs.edit().putInt("cameraFreeNums", cameraFreeNums).apply();
    }

    public int getAIWriteLimit() {
        // Each limit and num pair below defaults to 0, so before values are stored both read 0 and
        // cannot be told from a stored 0.
        return prefs.getInt("aiWriteLimit", 0);
    }

    public void setAIWriteLimit(int limit) {
        prefs.edit().putInt("aiWriteLimit", limit).apply();
    }

    public int getAIWriteNum() {
        return prefs.getInt("aiWriteNum", 0);
    }

    public void setAIWriteNum(int num) {
        prefs.edit().putInt("aiWriteNum", num).apply();
    }

    public int getSeniorLimit() {
        return prefs.getInt("seniorLimit", 0);
    }

    public void setSeniorLimit(int limit) {
        prefs.edit().putInt("seniorLimit", limit).apply();
    }

    public int getSeniorNum() {
        return prefs.getInt("seniorNum", 0);
    }

    public void setSeniorNum(int num) {
        prefs.edit().putInt("seniorNum", num).apply();
    }

    public int getOriginalLimit() {
        return prefs.getInt("originalLimit", 0);
    }

    public void setOriginalLimit(int limit) {
        prefs.edit().putInt("originalLimit", limit).apply();
    }

    public int getOriginalNum() {
        return prefs.getInt("originalNum", 0);
    }

    public void setOriginalNum(int num) {
        prefs.edit().putInt("originalNum", num).apply();
    }
}
