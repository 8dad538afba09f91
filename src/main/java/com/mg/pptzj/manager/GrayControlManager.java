/*
 * Holds a JSON object of server settings and answers each getter from it, with a fixed default
 * when the key is missing. The constructor loads the last saved JSON from SharedPreferences, and
 * getInstance then requests "1145" once per process. A reply that parses replaces both the object
 * in memory and the saved copy. Until that reply arrives, getters return the saved values or the
 * defaults.
 */
package com.mg.pptzj.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.mg.app.BaseApplication;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server-controlled switches and addresses ("1145" GrayControl). The last answer is kept in
 * SharedPreferences, so a start without network uses the previous values; the first getInstance
 * of a process asks the server again.
 */
public class GrayControlManager {

    private static final String PREFS = "gray_control";
    private static final String KEY_CONFIG = "config";

    private static GrayControlManager instance;
    /**
     * Starts empty, so getters return their defaults when nothing is saved or the saved text fails
     * to parse.
     */
    private JSONObject config = new JSONObject();

    private GrayControlManager() {
        String saved = getPrefs().getString(KEY_CONFIG, "");
        if (!saved.isEmpty()) {
            try {
                // Saved text that fails to parse is logged and ignored, which leaves the empty
                // object in place.
                config = new JSONObject(saved);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized GrayControlManager getInstance() {
        if (instance == null) {
            instance = new GrayControlManager();
            // fetch runs only when the instance is first created, inside the synchronized block.
            // Its reply comes later through the callback, so the first getters see the saved
            // values.
            instance.fetch();
        }
        return instance;
    }

    private SharedPreferences getPrefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void fetch() {
        NetRequestUtil.httpRequest(BaseApplication.getInstance(), "1145", "", new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The reply replaces the whole object, so keys it lacks fall back to defaults.
                    // It is saved only after it parses, so an unparsable reply keeps the previous
                    // config both in memory and on disk.
                    config = new JSONObject(data);
                    getPrefs().edit().putString(KEY_CONFIG, data).apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getPptPreviewUrl() {
        return config.optString("pptPreviewUrl", "");
    }

    public String getPptBaseUrl() {
        return config.optString("pptBaseUrl", "");
    }

    public boolean isHideModel() {
        return config.optBoolean("hideModel", false);
    }

    public boolean isShowWechatPay() {
        return config.optBoolean("showWechatPay", false);
    }

    /**
     * A new list is built on each call; a missing or non-array customerService gives an empty
     * list.
     */
    public List<String> getCustomerServiceList() {
        List<String> list = new ArrayList<>();
        JSONArray array = config.optJSONArray("customerService");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    public boolean hasCustomerService() {
        return !getCustomerServiceList().isEmpty();
    }

    public int getBanNum() {
        // ChatManager.isEnabled treats the default 0, or any value below 1, as bans being switched
        // off.
        return config.optInt("banNum", 0);
    }

    /**
     * Largest document for the summary tool, in bytes; -1 (no cap) when the config gives none.
     */
    public long getDocumentSummaryFileSize() {
        // optLong also returns -1 when the value cannot be read as a number.
        return config.optLong("documentSummaryFileSize", -1L);
    }

    public String getPcLink() {
        return config.optString("pcLink", "");
    }

    public String getRecognizerAppId() {
        return config.optString("recognizerAppId", "");
    }

    public String getRecognizerSecretId() {
        return config.optString("recognizerSecretId", "");
    }

    public String getRecognizerSecretKey() {
        return config.optString("recognizerSecretKey", "");
    }

    public int getRecognizerNumbers() {
        return config.optInt("recognizerNumbers", 0);
    }

    public int getTemplateDownCount() {
        return config.optInt("templateDownCount", 0);
    }

    public String getAdUrl() {
        return config.optString("adUrl", "");
    }

    /**
     * Length of a coupon's window in seconds.
     */
    public int getCoupouTime() {
        return config.optInt("coupouTime", 0);
    }

    public String getEquityPicUrl() {
        return config.optString("equityPicUrl", "");
    }

    public boolean isShowYearEnd() {
        return config.optBoolean("showYearEnd", false);
    }

    public String getLatestVersion() {
        return config.optString("latestVersion", "");
    }

    public String getUpdateUrl() {
        return config.optString("updateUrl", "");
    }

    public String getUpdateDesc() {
        return config.optString("updateDesc", "");
    }
}
