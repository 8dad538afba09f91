package com.mg.pptzj.aiui.activity;

import android.view.View;

/**
 * Base for the AI generation screens: the tips they show, delayed requests and stopping them.
 */
public abstract class BaseAILoadActivity extends BaseActivity {

    public void showTip(int resId) {
        showToast(resId);
    }

    public void showErrorTip(String msg) {
        showToast(msg);
    }

    public boolean isStateInvalid() {
        return isActivityInvalid();
    }

    /**
     * Runs r on the main thread after delayMillis, unless stopRequests comes first.
     */
    public void runDelayed(Runnable r, long delayMillis) {
        postDelayed(r, delayMillis);
    }

    /**
     * Drops every request still waiting from runDelayed.
     */
    public void stopRequests() {
        stopLoadingTimer();
    }

    public void applyRootPadding(View root, boolean isDarkMode, boolean keyboardEnable) {
        setupTitleBar(root, isDarkMode, keyboardEnable);
    }
}
