package com.mg.reward.manager.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mingyang.common.utils.DisplayUtils;

/**
 * Banner slot: the banner code id is loaded and rendered as a template feed ad through
 * ExpressFeedAd, filling the container's width. The close view empties the container and reports
 * onDismiss.
 */
public class BannerAdLoader extends AdLoaderBase {

    private static final int BANNER_HEIGHT_DP = 60;

    private final String codeId;

    public BannerAdLoader(Activity activity, String codeId, AdEventListener listener) {
        super(activity, listener);
        this.codeId = codeId;
    }

    @Override
    public void showInContainer(Activity activity, final ViewGroup container, final View skipView) {
        if (skipView != null) {
            skipView.setOnClickListener(v -> {
                container.removeAllViews();
                listener.onDismiss();
            });
        }
        int widthDp = DisplayUtils.px2dp(activity, DisplayUtils.getScreenWidth(activity));
        new ExpressFeedAd(activity, codeId, codeId, widthDp, BANNER_HEIGHT_DP, listener)
                .showFeedAd(activity, container, codeId);
    }
}
