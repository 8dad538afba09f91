/*
 * Looks up install-source data from two app-market content providers. getTrackId queries one
 * provider for the package's row and returns its tracking id only when the recorded download start
 * is recent enough. readChannel first returns a channel cached in SharedPreferences. Only when
 * that cache is empty does it call the other provider's read_channel method, and save caches a
 * successful answer for later calls.
 */
package com.mg.pptzj.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    /**
     * 当前应用下载的启动时间字段索引
     */
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    /**
     * App在华为应用市场的唯一标识Trackid字段索引
     */
    private static final int INDEX_TRACKID = 4;

    /**
     * Returns null when the provider gives no cursor, the row has four or fewer columns, or any
     * step throws, such as an unparsable time. An empty string instead means a row was found but
     * its download is too old. The finally block closes the cursor, on the early return as well.
     */
    public static String getTrackId(Context activity, String pkgName) {
        Cursor cursor = null;
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = activity.getContentResolver();
        String[] selectionArgs = new String[]{pkgName};
        String trackId = null;
        try {
            cursor = resolver.query(uri, null, null, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    Long downloadTime = Long.parseLong(cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    // Current milliseconds are divided by 1000, so the stored start is compared in
                    // seconds; a start 2,000,000 seconds ago passes, while one 3,000,000 seconds
                    // ago returns an empty string.
                    if (System.currentTimeMillis() / 1000 - downloadTime <= 2592000) {// 下载时间在30天内才有效
                        trackId = cursor.getString(INDEX_TRACKID);
                    } else {
                        return "";
                    }
                }
            }
        } catch (Exception e) {
            // 查询失败时返回 null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(trackId)) {
            try {
                JSONObject jsonObject = new JSONObject(trackId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return trackId;
    }

    public static String readChannel(Context context, String packageName) {
        String channel = read(context);
        // Only an empty or missing cached value triggers the provider call; if the call throws or
        // reports a non-zero code, the original null or empty value is returned.
        if (TextUtils.isEmpty(channel)) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                Uri uri = Uri.parse("content://com.bbk.appstore.provider.appstatus");
                Bundle e = context.getContentResolver()
                        .call(uri, "read_channel", null, bundle);
                if (e != null) {
                    String channelValue = e.getString("channelValue");
                    Log.i("channel", "channelValue:" + channelValue);
                    JSONObject json = new JSONObject(channelValue);
                    // A missing code also reads as 0 through optInt; a missing value gives an
                    // empty string, which is saved but still counts as empty next time, so the
                    // provider is asked again.
                    if (json.optInt("code") == 0) {
                        channel = json.optString("value");
                        save(context, channel);
                        Log.i("appInfo", "value:" + channel);
                    } else {
                        String message = json.optString("message");
                        Log.i("appInfo", "message:" + message);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return channel;
    }

    private static void save(Context context, String channel) {
        SharedPreferences sp = context.getSharedPreferences("com.bbk.appstore_install_referrer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("channel", channel);
        editor.apply();
    }

    private static String read(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bbk.appstore_install_referrer", Context.MODE_PRIVATE);
        return sp.getString("channel", null);
    }
}
