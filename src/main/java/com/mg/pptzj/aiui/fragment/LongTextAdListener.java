/*
 * Reward-ad listener for the long-text flow, built by LongTextCallback. On reward, or on error
 * code 10001, it sends the long text to PPTOutlineStreamActivity together with two flags, then
 * dismisses the dialog when one exists. All other errors are ignored.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;

import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.reward.manager.ad.AdLoaderBase;

class LongTextAdListener implements AdLoaderBase.AdEventListener {
    final LongTextCallback callback;

    LongTextAdListener(LongTextCallback longTextCallback) {
        this.callback = longTextCallback;
    }

    @Override
    public void onRewardEarned() {
        Intent intent = new Intent(this.callback.fragment.requireActivity(), PPTOutlineStreamActivity.class);
        // Unlike the outline flows, the text is passed untrimmed.
        intent.putExtra("LongText", this.callback.longTextInput.getText().toString());
        // isInputAll comes from the fragment's fullTextOutput field, not from a tab. isOriginal is
        // true only when tab 0 is selected.
        intent.putExtra("isInputAll", this.callback.fragment.fullTextOutput);
        intent.putExtra("isOriginal", this.callback.tabLayout.getCurrentTab() == 0);
        this.callback.fragment.startActivity(intent);
        if (this.callback.dialog != null) {
            this.callback.dialog.dismiss();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // error 10001 still continues to the outline screen
        if (errorCode == 10001) {
            Intent intent = new Intent(this.callback.fragment.requireActivity(), PPTOutlineStreamActivity.class);
            intent.putExtra("LongText", this.callback.longTextInput.getText().toString());
            intent.putExtra("isInputAll", this.callback.fragment.fullTextOutput);
            intent.putExtra("isOriginal", this.callback.tabLayout.getCurrentTab() == 0);
            this.callback.fragment.startActivity(intent);
            if (this.callback.dialog != null) {
                this.callback.dialog.dismiss();
            }
        }
    }
}
