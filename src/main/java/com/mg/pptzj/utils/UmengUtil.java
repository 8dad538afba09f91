/*
 * Each public method packs its arguments into a new map under fixed attribute keys and passes it
 * to onEvent, which records it with MobclickAgent against the application context. The event ids
 * are string literals, so renaming a method does not change the reported id, but editing a literal
 * does.
 */
package com.mg.pptzj.utils;

import com.mg.app.BaseApplication;
import com.mg.pptzj.manager.VipManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom analytics events, sent through Umeng under the name of the method that sends them.
 */
public class UmengUtil {

    public static void useEvent(String type, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("name", name);
        onEvent("useEvent", map);
    }

    /**
     * Sent only for users without membership.
     */
    public static void useEventNonmember(String type, String name) {
        // Membership is checked when the event is sent, so a user who becomes a member stops
        // producing these events.
        if (VipManager.getInstance().isVip()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("name", name);
        onEvent("useEventNonmember", map);
    }

    public static void useEventMap(String code, String userId, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The attribute key is lowercase "userid", which differs from the parameter name; reports
        // must use this key.
        map.put("userid", userId);
        map.put("message", message);
        onEvent("useEventMap", map);
    }

    public static void saveEvent(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        onEvent("saveEvent", map);
    }

    public static void extractEvent(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        onEvent("extractEvent", map);
    }

    public static void exportEventLog(String tag, String log) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", tag);
        map.put("log", log);
        onEvent("exportEventLog", map);
    }

    private static void onEvent(String eventId, Map<String, Object> map) {
        // The application context lets any caller send events without holding an activity.
        MobclickAgent.onEventObject(BaseApplication.getInstance(), eventId, map);
    }
}
