package com.mg.pptzj.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.mg.app.AppSettings;
import com.mg.app.BaseApplication;
import com.mg.pptzj.aiui.dialog.NoticeDialog;
import com.mg.pptzj.manager.bean.BanInfo;
import com.mg.pptzj.network.BanAccountRequest;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

/**
 * Tracks flagged content and account bans. The last params and stream request the server flagged
 * are kept so the same text is not sent again; each user's violation count and ban state are kept
 * in SharedPreferences. Once the count reaches GrayControlManager's ban threshold the account is
 * banned ("1104") and AppSettings.FEATURE_ENABLED is set.
 */
public class ChatManager {

    private static final String PREFS = "chat_ban";
    private static ChatManager instance;

    private String lastParams = "";
    private String lastRecord = "";

    private ChatManager() {
    }

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    private SharedPreferences getPrefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Bans apply only when the server sets a violation threshold.
     */
    public boolean isEnabled() {
        return GrayControlManager.getInstance().getBanNum() > 0;
    }

    public boolean isFeatureEnabled() {
        return !lastParams.isEmpty();
    }

    public void setIllegalParams(String params) {
        lastParams = params == null ? "" : params;
    }

    public String getLastParams() {
        return lastParams;
    }

    public boolean isRequestBlocked() {
        return !lastRecord.isEmpty();
    }

    public void saveRecord(String record) {
        lastRecord = record == null ? "" : record;
    }

    public void saveIllegalRecord(String record) {
        saveRecord(record);
    }

    public String getLastRecord() {
        return lastRecord;
    }

    public BanInfo getBanInfo(String userId) {
        String state = getPrefs().getString("state_" + userId, null);
        if (state == null) {
            return null;
        }
        BanInfo info = new BanInfo();
        info.state = state;
        return info;
    }

    public void clearBan(String userId) {
        getPrefs().edit().remove("state_" + userId).remove("count_" + userId).apply();
    }

    /**
     * The server reports the account as free again.
     */
    public void refreshBanInfo(String userId) {
        clearBan(userId);
        AppSettings.FEATURE_ENABLED = false;
    }

    /**
     * Applies the stored ban state of the user who just signed in.
     */
    public void setUserId(String userId) {
        BanInfo info = getBanInfo(userId);
        AppSettings.FEATURE_ENABLED = info != null && "1".equals(info.state);
    }

    /**
     * Counts one more violation for the user, bans the account once the threshold is reached and
     * shows the warning.
     */
    public void showBanDialog(Activity activity, String userId) {
        int count = getPrefs().getInt("count_" + userId, 0) + 1;
        boolean banned = isEnabled() && count >= GrayControlManager.getInstance().getBanNum();
        getPrefs().edit().putInt("count_" + userId, count).putString("state_" + userId, banned ? "1" : "0").apply();
        if (banned) {
            AppSettings.FEATURE_ENABLED = true;
            new BanAccountRequest().start(new BizCallBackListener() {
                @Override
                public void onSuccess(String data) {
                }
            });
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NoticeDialog dialog = new NoticeDialog(activity);
        dialog.setNoticeType(2);
        dialog.setViolationCount(count);
        dialog.show();
    }
}
