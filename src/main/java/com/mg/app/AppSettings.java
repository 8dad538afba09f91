package com.mg.app;

/**
 * Process-wide settings read by the network layer and the screens. CHANNEL and channel start
 * empty and are filled from Utils.getAppChannel() by the screens that read them; the other channel
 * values start at a neutral channel.
 */
public class AppSettings {
    private static final String DEFAULT_CHANNEL = "official";

    public static String CHANNEL = "";
    public static String channel = "";
    public static String frontMutexMode = DEFAULT_CHANNEL;
    public static String CUSTOMER_SERVICE_TYPE = DEFAULT_CHANNEL;
    /** The "df" (distribution channel) value sent with requests. */
    public static String DF = DEFAULT_CHANNEL;
    public static String DF_VALUE = DEFAULT_CHANNEL;
    public static String CACHED_VALUE_A = DEFAULT_CHANNEL;
    /** Cached oaid; empty until one is known. */
    public static String CACHED_VALUE_C = "";
    /** Cached ad tracker id; filled on first use. */
    public static String CACHED_TEMPLATE_KEY = "";
    /** Set while the signed-in account is under a ban. */
    public static boolean FEATURE_ENABLED = false;
}
