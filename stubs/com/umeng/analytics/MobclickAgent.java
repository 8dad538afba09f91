// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent). No analytics are sent:
// every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignOff() {
    }

    public static void onEventObject(Context context, String eventId, java.util.Map<String, Object> map) {
    }
}
