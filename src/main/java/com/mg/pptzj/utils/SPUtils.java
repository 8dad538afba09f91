/*
 * Keeps typed values in two private SharedPreferences files, a general one and one for links, and
 * keeps per-feature trial counters in the general one. Every write goes through the private put,
 * which picks the editor call by the value's runtime class and uses apply. apply makes the value
 * readable at once while the disk write happens later. Reads pick the getter by the default's
 * class, so the default passed to get must match the type the key was stored with.
 */
package com.mg.pptzj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mg.app.BaseApplication;

/**
 * The app's key-value store on SharedPreferences. get returns a value of the default's type.
 */
public class SPUtils {

    private static final String PREFS_NAME = "sp_data";
    /** Extracted links are kept apart, so clearing one store leaves the other. */
    private static final String LINK_PREFS_NAME = "sp_link";
    /** Free uses of a trial-limited feature for a user without membership. */
    private static final int FREE_TRIAL_TIMES = 1;

    private static SharedPreferences prefs() {
        // The store is looked up through the application instance on each call, so it works from
        // any class once the application exists.
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences linkPrefs() {
        return BaseApplication.getInstance().getSharedPreferences(LINK_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(prefs(), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(prefs(), key, defaultValue);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void putLink(String key, String value) {
        put(linkPrefs(), key, value);
    }

    public static Object getLink(String key, String defaultValue) {
        return get(linkPrefs(), key, defaultValue);
    }

    /**
     * Whether a free use of the feature is left.
     */
    public static boolean judgeTrialTimes(String key) {
        // A counter that was never written reads 0. With one free use, the first check is true and
        // after one useTrialTimes it is false.
        return (int) get(trialKey(key), 0) < FREE_TRIAL_TIMES;
    }

    /**
     * Counts one use of the feature.
     */
    public static void useTrialTimes(String key) {
        // The counter is read with a default of 0 and written back one higher, so the first use
        // stores 1.
        put(trialKey(key), (int) get(trialKey(key), 0) + 1);
    }

    private static String trialKey(String key) {
        // For example, "ppt" becomes "ppt_trial_times", giving each feature its own counter.
        return key + "_trial_times";
    }

    private static void put(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text. A null value is passed to putString
            // as null, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    private static Object get(SharedPreferences preferences, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // String, null and any other default end up here. Reading a key that was stored with a
        // different type makes SharedPreferences throw ClassCastException.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
