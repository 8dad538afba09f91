// Stand-in for the Gravity Engine analytics SDK click tracking (cn.gravity.android.aop.GravityEngineAutoTrackHelper).
// No analytics are sent: every call does nothing.
package cn.gravity.android.aop;

import android.view.View;
import android.widget.AdapterView;

public final class GravityEngineAutoTrackHelper {
    private GravityEngineAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackViewOnClick(View view, String label) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }
}
