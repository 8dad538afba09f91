/*
 * Handles the reply to the outline-to-PPT start request. Both callbacks hide the loading indicator
 * first, then act only while the fragment's view is valid. On success it logs an analytics action
 * and shows a reward video; on failure it shows the error.
 */
package com.mg.pptzj.aiui.fragment;

import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GravityEngineHelper;

class HomeFragment2$18 implements BizCallBackListener {
    final/* synthetic */HomeFragment2 fragment;

    HomeFragment2$18(HomeFragment2 this$0) {
        fragment = this$0;
    }

    @Override
    public void onSuccess(String response) {
        fragment.hideLoading();
        if (!fragment.isViewInvalid()) {
            // outlineType "1" is logged as a multi-level list outline; any other value is logged
            // as Markdown.
            if (fragment.outlineType.equals("1")) {
                GravityEngineHelper.trackAction("主页-大纲转PPT", "开始生成", "点击 ”开始生成“ 按钮", "多级列表大纲", PageProperty.GENERATE_METHOD);
            } else {
                GravityEngineHelper.trackAction("主页-大纲转PPT", "开始生成", "点击 ”开始生成“ 按钮", "Markdown大纲", PageProperty.GENERATE_METHOD);
            }
            // The listener receives this callback so it can reach the fragment's outline inputs
            // and start the activity when the ad ends.
            AdManager.getInstance().showRewardVideo(fragment.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Outline_Start", new HomeFragment2$18$1(this));
        }
    }

    @Override
    public void onFailed(String error) {
        fragment.hideLoading();
        if (!fragment.isViewInvalid()) {
            fragment.showError(error);
        }
    }
}
