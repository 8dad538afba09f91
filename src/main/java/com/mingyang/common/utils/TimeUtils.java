/*
 * Returns the current wall-clock time as a long or as a decimal string.
 */
package com.mingyang.common.utils;

public class TimeUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The current time in whole seconds. */
    public static String getTimestamp() {
        // Integer division truncates, so 1999 ms gives "1".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public static String getTimestampMillis() {
        return String.valueOf(System.currentTimeMillis());
    }
}
