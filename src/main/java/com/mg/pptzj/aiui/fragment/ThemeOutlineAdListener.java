/*
 * Reward-ad listener for the topic-based flow. On reward, or on error code 10001, it fills the
 * Intent held by ThemeOutlineCallback with the topic and the fragment's language, length type,
 * reporter name and inputAll values. It then points the Intent at PPTOutlineStreamActivity and
 * starts it. No dialog is dismissed here, and other errors do nothing.
 */
package com.mg.pptzj.aiui.fragment;

import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.reward.manager.ad.AdLoaderBase;

class ThemeOutlineAdListener implements AdLoaderBase.AdEventListener {
    final ThemeOutlineCallback callback;

    ThemeOutlineAdListener(ThemeOutlineCallback themeOutlineCallback) {
        this.callback = themeOutlineCallback;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // error 10001 still continues to the outline screen
        if (errorCode == 10001) {
            // The same Intent object is changed in place, so extras the caller already put on it
            // are kept and these keys overwrite earlier values.
            this.callback.intent.putExtra("MainIdea", this.callback.topic);
            this.callback.intent.putExtra("Language", this.callback.fragment.languageCode);
            this.callback.intent.putExtra("Sheet", this.callback.fragment.selectedLengthType);
            this.callback.intent.putExtra("PEPORTER", this.callback.fragment.reporterName);
            this.callback.intent.putExtra("isInputAll", this.callback.fragment.inputAll);
            // setClass replaces any component the Intent had before, so the target is always this
            // activity.
            this.callback.intent.setClass(this.callback.fragment.requireActivity(), PPTOutlineStreamActivity.class);
            this.callback.fragment.startActivity(this.callback.intent);
        }
    }

    @Override
    public void onRewardEarned() {
        this.callback.intent.putExtra("MainIdea", this.callback.topic);
        this.callback.intent.putExtra("Language", this.callback.fragment.languageCode);
        this.callback.intent.putExtra("Sheet", this.callback.fragment.selectedLengthType);
        this.callback.intent.putExtra("PEPORTER", this.callback.fragment.reporterName);
        this.callback.intent.putExtra("isInputAll", this.callback.fragment.inputAll);
        this.callback.intent.setClass(this.callback.fragment.requireActivity(), PPTOutlineStreamActivity.class);
        this.callback.fragment.startActivity(this.callback.intent);
    }

    @Override
    public void onDismiss() {
    }
}
