package com.mg.pptzj.aiui.fragment;

import android.content.Intent;

import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GravityEngineHelper;

/**
 * Handles the server reply for topic-based generation. On success the user only reaches the
 * outline screen through a reward video.
 */
class ThemeOutlineCallback implements BizCallBackListener {
    final HomeFragment this$0;
    final Intent val$intent;
    final String val$topic;

    ThemeOutlineCallback(HomeFragment homeFragment, Intent intent, String str) {
        this.this$0 = homeFragment;
        this.val$intent = intent;
        this.val$topic = str;
    }

    @Override
    public void onSuccess(String response) {
        // Loading is dismissed before the validity check, so the spinner clears even when the
        // activity is gone.
        this.this$0.dismissLoading();
        if (this.this$0.isActivityInvalid()) {
            return;
        }
        GravityEngineHelper.trackAction("主页-主题生成PPT", "主题生成PPT页面", "点击主题生成PPT 按钮");
        // The intent and topic go to the ad listener, which fills in and starts the intent later.
        AdManager.getInstance().showRewardVideo(this.this$0.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_ThemePPT_Outline_Start", new ThemeOutlineAdListener(this));
    }

    @Override
    public void onFailed(String data) {
        this.this$0.dismissLoading();
        if (this.this$0.isActivityInvalid()) {
            return;
        }
        this.this$0.showError(data);
    }
}
