/*
 * Reward-ad listener for the outline request handled by OutlineCallback. Earning the reward, or an
 * error with code 10001, starts PPTOutlineStreamActivity with the trimmed outline under
 * "Custom_Outline" and isInputAll set when tab 1 is selected. It then dismisses the dialog if it
 * is non-null. Other error codes leave the user on the current screen.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;

import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.reward.manager.ad.AdLoaderBase;

class OutlineAdListener implements AdLoaderBase.AdEventListener {
    final OutlineCallback callback;

    OutlineAdListener(OutlineCallback outlineCallback) {
        this.callback = outlineCallback;
    }

    @Override
    public void onRewardEarned() {
        Intent intent = new Intent(this.callback.fragment.requireActivity(), PPTOutlineStreamActivity.class);
        // Input is read when the ad callback fires, so edits made while the request and ad were
        // running are included.
        intent.putExtra("Custom_Outline", this.callback.outlineInput.getText().toString().trim());
        intent.putExtra("isInputAll", this.callback.tabLayout.getCurrentTab() == 1);
        this.callback.fragment.startActivity(intent);
        if (this.callback.dialog != null) {
            this.callback.dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // error 10001 still continues to the outline screen
        if (errorCode == 10001) {
            Intent intent = new Intent(this.callback.fragment.requireActivity(), PPTOutlineStreamActivity.class);
            intent.putExtra("Custom_Outline", this.callback.outlineInput.getText().toString().trim());
            intent.putExtra("isInputAll", this.callback.tabLayout.getCurrentTab() == 1);
            this.callback.fragment.startActivity(intent);
            if (this.callback.dialog != null) {
                this.callback.dialog.dismiss();
            }
        }
    }
}
