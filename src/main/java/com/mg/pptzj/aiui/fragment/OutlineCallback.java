/*
 * Result callback for the outline request, keeping the fragment, outline input, tab selector and
 * optional dialog for OutlineAdListener. On success it hides loading, stops if the activity is
 * invalid, logs the start event labelled by outlineMode, and shows a reward video. On failure it
 * hides loading and, if the activity is valid, shows the error data.
 */
package com.mg.pptzj.aiui.fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.widget.ChineseNumberEditText;

class OutlineCallback implements BizCallBackListener {
    final BaseDialog2 dialog;
    final ChineseNumberEditText outlineInput;
    final SegmentTabLayout tabLayout;
    final HomeFragment fragment;

    OutlineCallback(HomeFragment homeFragment, ChineseNumberEditText chineseNumberEditText, SegmentTabLayout segmentTabLayout, BaseDialog2 baseDialog2) {
        this.fragment = homeFragment;
        this.outlineInput = chineseNumberEditText;
        this.tabLayout = segmentTabLayout;
        this.dialog = baseDialog2;
    }

    @Override
    public void onSuccess(String response) {
        this.fragment.dismissLoading();
        if (this.fragment.isActivityInvalid()) {
            return;
        }
        // Only the exact string "1" selects the multi-level list label; any other mode value is
        // logged as Markdown.
        if (this.fragment.outlineMode.equals("1")) {
            GravityEngineHelper.trackAction("主页-大纲生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "多级列表大纲", PageProperty.GENERATE_METHOD);
        } else {
            GravityEngineHelper.trackAction("主页-大纲生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "Markdown大纲", PageProperty.GENERATE_METHOD);
        }
        // The listener gets this callback so it can read the inputs after the ad ends.
        AdManager.getInstance().showRewardVideo(this.fragment.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Outline_Start", new OutlineAdListener(this));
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
