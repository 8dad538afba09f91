// Stand-in for the Gravity Engine analytics SDK interface cn.gravity.android.ScreenAutoTracker (a screen
// that names itself and its properties for page tracking).
package cn.gravity.android;

import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties();
}
