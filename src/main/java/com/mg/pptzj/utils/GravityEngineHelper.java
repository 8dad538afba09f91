/*
 * Holds one Gravity Engine SDK handle for the application, made on the first getInstance call; the
 * static trackAction sends page_action events with page, action and description, and the instance
 * methods send ad events and ad_load_fail records. Each method builds a JSONObject and only logs a
 * JSONException, so a bad value drops that event instead of throwing.
 */
package com.mg.pptzj.utils;

import com.mg.app.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import cn.gravity.android.GravityEngineSDK;

/**
 * Reports page actions and ad events to the Gravity Engine analytics SDK.
 */
public class GravityEngineHelper {

    private static GravityEngineHelper instance;

    /**
     * Taken from sharedInstance with the application object from BaseApplication.getInstance when
     * the helper is built.
     */
    private final GravityEngineSDK gravityEngineSDK;

    private GravityEngineHelper() {
        gravityEngineSDK = GravityEngineSDK.sharedInstance(BaseApplication.getInstance());
    }

    /**
     * Synchronized so concurrent first calls build a single helper.
     */
    public static synchronized GravityEngineHelper getInstance() {
        if (instance == null) {
            instance = new GravityEngineHelper();
        }
        return instance;
    }

    /**
     * The ad callers pass true; there is a single helper, so the flag selects nothing further.
     */
    public static GravityEngineHelper getInstance(boolean fromAd) {
        return getInstance();
    }

    public GravityEngineSDK getGravityEngineSDK() {
        return gravityEngineSDK;
    }

    public static void trackAction(String page, String action, String description) {
        // Nulls mean no extra property is added.
        trackAction(page, action, description, null, null);
    }

    /**
     * @param value    sent under propertyName when both are given
     */
    public static void trackAction(String page, String action, String description, String value, String propertyName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page", page);
            properties.put("action", action);
            properties.put("description", description);
            // Both are needed: trackAction("home", "click", "open", "pptx", "type") adds type:
            // pptx, while a name with a null value is skipped.
            if (propertyName != null && value != null) {
                properties.put(propertyName, value);
            }
            // Going through getInstance lets this static method be the first use that builds the
            // helper.
            getInstance().gravityEngineSDK.track("page_action", properties);
        } catch (JSONException e) {
            Logger.log("trackAction: " + e.getMessage());
        }
    }

    public void trackAdEvent(String event, String platform, String codeId, String slotId, String adType, String sdkName, float ecpm, int duration, boolean isReward) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_platform", platform);
            properties.put("ad_code_id", codeId);
            properties.put("ad_slot_id", slotId);
            properties.put("ad_type", adType);
            properties.put("ad_sdk", sdkName);
            // JSONObject rejects a NaN or infinite ecpm with a JSONException, which drops the
            // whole event.
            properties.put("ecpm", ecpm);
            properties.put("duration", duration);
            properties.put("is_reward", isReward);
            // The caller chooses the event name here, whereas load failures always go out as
            // ad_load_fail.
            gravityEngineSDK.track(event, properties);
        } catch (JSONException e) {
            Logger.log("trackAdEvent: " + e.getMessage());
        }
    }

    public void trackAdLoadFailEvent(String platform, String codeId, String slotId, String adType, String sdkName, int errorCode, String errorMessage) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_platform", platform);
            properties.put("ad_code_id", codeId);
            properties.put("ad_slot_id", slotId);
            properties.put("ad_type", adType);
            properties.put("ad_sdk", sdkName);
            properties.put("error_code", errorCode);
            properties.put("error_message", errorMessage);
            gravityEngineSDK.track("ad_load_fail", properties);
        } catch (JSONException e) {
            Logger.log("trackAdLoadFailEvent: " + e.getMessage());
        }
    }
}
