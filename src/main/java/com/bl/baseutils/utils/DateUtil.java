package com.bl.baseutils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps here are whole seconds kept as strings.
 */
public class DateUtil {

    /**
     * Formats a stamp in seconds with the pattern.
     */
    public static String format(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    public static String stampToDate(String seconds, String pattern) {
        return format(seconds, pattern);
    }

    /**
     * Parses a date with the pattern and gives its stamp in seconds. A date that does not match
     * the pattern throws IllegalArgumentException.
     */
    public static String dateToStamp(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return String.valueOf(parsed.getTime() / 1000L);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String dateToTimestamp(String date, String pattern) {
        return dateToStamp(date, pattern);
    }

    /**
     * A duration in milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String formatDuration(long millis) {
        long totalSeconds = millis / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
