// Stand-in for the Gravity Engine analytics SDK entry point (cn.gravity.android.GravityEngineSDK).
// No analytics service is reachable here: events are written to the log only.
package cn.gravity.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GravityEngineSDK {
    private static final String TAG = "GravityEngineSDK";
    private static GravityEngineSDK instance;

    private GravityEngineSDK() {
    }

    public static synchronized GravityEngineSDK sharedInstance(Context context) {
        if (instance == null) {
            instance = new GravityEngineSDK();
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, eventName + " " + properties);
    }

    public void trackViewScreen(Object page) {
        Log.i(TAG, "view_screen " + (page == null ? "" : page.getClass().getSimpleName()));
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set " + properties);
    }

    public void trackPayEvent(int payAmount, String payType, String orderId, String payReason, String payMethod) {
        Log.i(TAG, "pay " + payAmount + " " + payType + " " + orderId + " " + payReason + " " + payMethod);
    }

    public void trackRegisterEvent() {
        Log.i(TAG, "register");
    }
}
