/*
 * Result callback for the custom-outline request. It bundles the fragment, the outline input, the
 * tab selector and an optional dialog, which CustomOutlineAdListener later reads. Success shows a
 * reward video whose listener carries on to the outline screen, and failure shows the error text.
 */
package com.mg.pptzj.aiui.fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.widget.ChineseNumberEditText;

class CustomOutlineCallback implements BizCallBackListener {
    final BaseDialog2 dialog;
    final ChineseNumberEditText outlineInput;
    final SegmentTabLayout tabLayout;
    final HomeFragment fragment;

    CustomOutlineCallback(HomeFragment homeFragment, ChineseNumberEditText chineseNumberEditText, SegmentTabLayout segmentTabLayout, BaseDialog2 baseDialog2) {
        this.fragment = homeFragment;
        this.outlineInput = chineseNumberEditText;
        this.tabLayout = segmentTabLayout;
        this.dialog = baseDialog2;
    }

    @Override
    public void onSuccess(String response) {
        this.fragment.dismissLoading();
        // Loading is hidden before this check, so the loading state is cleared even when the
        // activity is no longer usable and nothing else runs.
        if (this.fragment.isActivityInvalid()) {
            return;
        }
        AdManager.getInstance().showRewardVideo(this.fragment.getActivity(), "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Outline_Start", new CustomOutlineAdListener(this));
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
