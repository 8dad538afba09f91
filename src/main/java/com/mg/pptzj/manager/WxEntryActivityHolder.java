/*
 * Keeps a static reference to the current WXEntryActivity so other code can check whether it is
 * running and finish it. finishActivity drops the reference after finishing, while clearActivity
 * drops it without finishing.
 */
package com.mg.pptzj.manager;

import com.mg.pptzj.wxapi.WXEntryActivity;
import com.mg.pptzj.utils.Logger;

public class WxEntryActivityHolder {
    private static WXEntryActivity activity;

    public static void setActivity(WXEntryActivity activity) {
        WxEntryActivityHolder.activity = activity;
    }

    public static boolean isActivityAlive() {
        return (activity != null) && (!activity.isFinishing());
    }

    public static void finishActivity() {
        if (isActivityAlive()) {
            WxEntryActivityHolder.activity.finish();
            WxEntryActivityHolder.activity = null;
        } else {
            Logger.log("finishWXEntryActivity  -------");
        }

    }

    public static void clearActivity() {
        WxEntryActivityHolder.activity = null;
    }
}
