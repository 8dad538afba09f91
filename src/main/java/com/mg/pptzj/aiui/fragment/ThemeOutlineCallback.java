/*
 * Result callback for the topic-based request, holding the fragment, a caller-supplied Intent and
 * the topic string that ThemeOutlineAdListener later sends on. Success hides loading, logs a start
 * event and shows a reward video. Failure hides loading and shows the error.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;

import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GravityEngineHelper;

class ThemeOutlineCallback implements BizCallBackListener {
    final HomeFragment fragment;
    final Intent intent;
    final String topic;

    ThemeOutlineCallback(HomeFragment homeFragment, Intent intent, String topic) {
        this.fragment = homeFragment;
        this.intent = intent;
        this.topic = topic;
    }

    @Override
    public void onSuccess(String response) {
        this.fragment.dismissLoading();
        if (this.fragment.isActivityInvalid()) {
            return;
        }
        // Skipped when the activity is invalid, since the early return above comes first.
        GravityEngineHelper.trackAction("主页-主题生成PPT", "主题生成PPT页面", "点击主题生成PPT 按钮");
        AdManager.getInstance().showRewardVideo(this.fragment.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_ThemePPT_Outline_Start", new ThemeOutlineAdListener(this));
    }

    @Override
    public void onFailed(String data) {
        this.fragment.dismissLoading();
        if (this.fragment.isActivityInvalid()) {
            return;
        }
        this.fragment.showError(data);
    }
}
