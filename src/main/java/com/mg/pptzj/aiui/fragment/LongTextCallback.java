/*
 * Result callback for the long-text request, holding the tab selector, the text input and an
 * optional dialog for LongTextAdListener to use. On success it clears loading, logs which tab was
 * chosen and shows a reward video. On failure it clears loading and shows the error, provided the
 * activity is still valid.
 */
package com.mg.pptzj.aiui.fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.widget.ChineseNumberEditText;

class LongTextCallback implements BizCallBackListener {
    final BaseDialog2 dialog;
    final ChineseNumberEditText longTextInput;
    final SegmentTabLayout tabLayout;
    final HomeFragment fragment;

    LongTextCallback(HomeFragment homeFragment, SegmentTabLayout segmentTabLayout, ChineseNumberEditText chineseNumberEditText, BaseDialog2 baseDialog2) {
        this.fragment = homeFragment;
        this.tabLayout = segmentTabLayout;
        this.longTextInput = chineseNumberEditText;
        this.dialog = baseDialog2;
    }

    @Override
    public void onSuccess(String response) {
        this.fragment.dismissLoading();
        if (this.fragment.isActivityInvalid()) {
            return;
        }
        // Tab 0 is logged with the original-structure label and any other tab with the summary
        // label. The same tab index later sets isOriginal.
        if (this.tabLayout.getCurrentTab() == 0) {
            GravityEngineHelper.trackAction("主页-长文本生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "原文结构", PageProperty.GENERATE_METHOD);
        } else {
            GravityEngineHelper.trackAction("主页-长文本生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "总结生成", PageProperty.GENERATE_METHOD);
        }
        // The first identifier string is the same one the other flows pass, while the second
        // differs per flow.
        AdManager.getInstance().showRewardVideo(this.fragment.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_LongTxt_Start", new LongTextAdListener(this));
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
