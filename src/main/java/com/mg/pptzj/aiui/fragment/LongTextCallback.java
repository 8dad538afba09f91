package com.mg.pptzj.aiui.fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.widget.ChineseNumberEditText;

/**
 * Handles the server reply for long-text generation. It tracks the selected mode, then shows a
 * reward video before the outline screen opens.
 */
class LongTextCallback implements BizCallBackListener {
    final BaseDialog2 val$dialog;
    final ChineseNumberEditText val$etLongText;
    final SegmentTabLayout val$segmentTabLayout;
    final HomeFragment this$0;

    LongTextCallback(HomeFragment homeFragment, SegmentTabLayout segmentTabLayout, ChineseNumberEditText chineseNumberEditText, BaseDialog2 baseDialog2) {
        this.this$0 = homeFragment;
        this.val$segmentTabLayout = segmentTabLayout;
        this.val$etLongText = chineseNumberEditText;
        this.val$dialog = baseDialog2;
    }

    @Override
    public void onSuccess(String response) {
        // Loading is dismissed on both replies before the validity check, so it clears even when
        // the activity is gone.
        this.this$0.dismissLoading();
        if (this.this$0.isActivityInvalid()) {
            return;
        }
        // Tab 0 is tracked as keeping the original structure, and any other tab as summary
        // generation. LongTextAdListener sends the same tab as isOriginal.
        if (this.val$segmentTabLayout.getCurrentTab() == 0) {
            GravityEngineHelper.trackAction("主页-长文本生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "原文结构", PageProperty.GENERATE_METHOD);
        } else {
            GravityEngineHelper.trackAction("主页-长文本生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "总结生成", PageProperty.GENERATE_METHOD);
        }
        AdManager.getInstance().showRewardVideo(this.this$0.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_LongTxt_Start", new LongTextAdListener(this));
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
