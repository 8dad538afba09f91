package com.mg.pptzj.aiui.fragment;

import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.reward.manager.ad.AdLoaderBase;

/**
 * Opens the outline stream screen after the reward is earned, or on error code 10001. Any other
 * error leaves the user on the home screen.
 */
class ThemeOutlineAdListener implements AdLoaderBase.AdEventListener {
    final ThemeOutlineCallback this$1;

    ThemeOutlineAdListener(ThemeOutlineCallback themeOutlineCallback) {
        this.this$1 = themeOutlineCallback;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // error 10001 still continues to the outline screen
        if (errorCode == 10001) {
            this.this$1.val$intent.putExtra("MainIdea", this.this$1.val$topic);
            this.this$1.val$intent.putExtra("Language", this.this$1.this$0.languageCode);
            this.this$1.val$intent.putExtra("Sheet", this.this$1.this$0.selectedLengthType);
            this.this$1.val$intent.putExtra("PEPORTER", this.this$1.this$0.reporterName);
            this.this$1.val$intent.putExtra("isInputAll", this.this$1.this$0.inputAll);
            this.this$1.val$intent.setClass(this.this$1.this$0.requireActivity(), PPTOutlineStreamActivity.class);
            this.this$1.this$0.startActivity(this.this$1.val$intent);
        }
    }

    @Override
    public void onRewardEarned() {
        // Language, length, reporter and input mode are read from the fragment when the ad
        // finishes, not when the request was sent. Settings changed while the ad played are the
        // ones passed on.
        this.this$1.val$intent.putExtra("MainIdea", this.this$1.val$topic);
        this.this$1.val$intent.putExtra("Language", this.this$1.this$0.languageCode);
        this.this$1.val$intent.putExtra("Sheet", this.this$1.this$0.selectedLengthType);
        this.this$1.val$intent.putExtra("PEPORTER", this.this$1.this$0.reporterName);
        this.this$1.val$intent.putExtra("isInputAll", this.this$1.this$0.inputAll);
        // The caller's intent is reused, so its target is set here whatever it was built with.
        this.this$1.val$intent.setClass(this.this$1.this$0.requireActivity(), PPTOutlineStreamActivity.class);
        this.this$1.this$0.startActivity(this.this$1.val$intent);
    }

    /**
     * Closing the ad starts nothing. Only the reward or error 10001 opens the outline screen.
     */
    @Override
    public void onDismiss() {
    }
}
