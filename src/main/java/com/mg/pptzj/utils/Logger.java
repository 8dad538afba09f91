/*
 * Forwards messages to android.util.Log at debug, info, warn or error level. The many method names
 * collapse onto a few calls, so picking one only picks the level. Most methods log under the fixed
 * TAG; debug(tag, msg), debugWithTag and logWithTag use the caller's tag instead.
 */
package com.mg.pptzj.utils;

import android.util.Log;

/**
 * The app's static log facade: every call writes one line to android.util.Log under one tag.
 */
public class Logger {

    /**
     * Used by every method here except the three that take a tag argument.
     */
    private static final String TAG = "pptzj";

    public static void log(Object msg) {
        // String.valueOf turns a null argument into the text "null", so Log.d always gets a
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logCode(String msg) {
        Log.d(TAG, msg);
    }

    public static void logMarker(String msg) {
        Log.d(TAG, msg);
    }

    public static void logResponse(String msg) {
        Log.d(TAG, msg);
    }

    public static void logBoolean(boolean value) {
        // The boolean is logged as "true" or "false".
        Log.d(TAG, String.valueOf(value));
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    public static void saveConditions(String conditions) {
        Log.d(TAG, conditions);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void logInfo(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg, Throwable e) {
        // Log.w and Log.e with a Throwable append its stack trace to the message.
        Log.w(TAG, msg, e);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void errorWithArgs(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
