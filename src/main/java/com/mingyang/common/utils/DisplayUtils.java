/*
 * Forwards screen size, px-to-dp conversion and status-bar calls to Utils under several alias
 * names, so each alias returns what its target returns. setTopPadding is the only method with its
 * own logic: it pads the activity's content from the top.
 */
package com.mingyang.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mg.pptzj.utils.Utils;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return Utils.getScreenW(context);
    }

    public static int getScreenHeight(Context context) {
        return Utils.getScreenH(context);
    }

    public static int getWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int getHeightPx(Context context) {
        return getScreenHeight(context);
    }

    public static int px2dp(Context context, float px) {
        return Utils.px2dip(context, px);
    }

    /**
     * Same result as px2dp, as is toDp below.
     */
    public static int pxToDp(Context context, float px) {
        return px2dp(context, px);
    }

    public static int toDp(Context context, float px) {
        return px2dp(context, px);
    }

    /**
     * Draws the activity's content under a transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Utils.setStatusBar(activity, null);
    }

    /**
     * Gives the activity's content view a top padding of the given dp.
     */
    public static void setTopPadding(Activity activity, float dp) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child is the activity's own layout; an empty frame is padded
        // itself, and a missing frame leaves nothing to pad.
        View root = content == null || content.getChildCount() == 0 ? content : content.getChildAt(0);
        if (root != null) {
            // The dp value is scaled to pixels for this activity's density; the other three
            // paddings stay unchanged.
            int top = Utils.dip2px(activity, dp);
            root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(), root.getPaddingBottom());
        }
    }
}
