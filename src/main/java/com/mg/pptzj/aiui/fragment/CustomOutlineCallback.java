package com.mg.pptzj.aiui.fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.widget.ChineseNumberEditText;

/**
 * Handles the server reply for custom-outline generation. On success it shows a reward video whose
 * listener opens the outline screen and closes the dialog.
 */
class CustomOutlineCallback implements BizCallBackListener {
    final BaseDialog2 val$dialog;
    final ChineseNumberEditText val$etCustomOutline;
    final SegmentTabLayout val$segmentTabLayout;
    final HomeFragment this$0;

    CustomOutlineCallback(HomeFragment homeFragment, ChineseNumberEditText chineseNumberEditText, SegmentTabLayout segmentTabLayout, BaseDialog2 baseDialog2) {
        this.this$0 = homeFragment;
        this.val$etCustomOutline = chineseNumberEditText;
        this.val$segmentTabLayout = segmentTabLayout;
        this.val$dialog = baseDialog2;
    }

    @Override
    public void onSuccess(String response) {
        this.this$0.dismissLoading();
        if (this.this$0.isActivityInvalid()) {
            return;
        }
        // No tracking is sent here. CustomOutlineAdListener tracks the outline format once the
        // reward is earned.
        AdManager.getInstance().showRewardVideo(this.this$0.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Outline_Start", new CustomOutlineAdListener(this));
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
