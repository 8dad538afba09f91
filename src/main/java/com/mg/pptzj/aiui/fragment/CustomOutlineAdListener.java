/*
 * Reward-ad listener for the custom-outline flow, created by CustomOutlineCallback after its
 * request succeeds. Earning the reward, or an error with code 10001, opens
 * PPTOutlineStreamActivity with the outline text and tab choice read from the callback's views at
 * that moment. It then dismisses the dialog if one was given. Other error codes and closing the ad
 * do nothing.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;

import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.utils.GravityEngineHelper;

class CustomOutlineAdListener implements AdLoaderBase.AdEventListener {
    final CustomOutlineCallback callback;

    CustomOutlineAdListener(CustomOutlineCallback customOutlineCallback) {
        this.callback = customOutlineCallback;
    }

    @Override
    public void onRewardEarned() {
        // Analytics only: outlineMode "1" tags the start event as a multi-level list outline and
        // anything else as a Markdown outline. Navigation below is the same for both.
        if (this.callback.fragment.outlineMode.equals("1")) {
            GravityEngineHelper.trackAction("主页-大纲生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "多级列表大纲", PageProperty.GENERATE_METHOD);
        } else {
            GravityEngineHelper.trackAction("主页-大纲生成PPT", "开始生成", "点击 ”开始生成“ 按钮", "Markdown大纲", PageProperty.GENERATE_METHOD);
        }
        Intent intent = new Intent(this.callback.fragment.requireActivity(), PPTOutlineStreamActivity.class);
        intent.putExtra("Custom_Outline", this.callback.outlineInput.getText().toString().trim());
        // isInputAll is true only when the second tab (index 1) is selected.
        intent.putExtra("isInputAll", this.callback.tabLayout.getCurrentTab() == 1);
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
            intent.putExtra("Custom_Outline", this.callback.outlineInput.getText().toString().trim());
            intent.putExtra("isInputAll", this.callback.tabLayout.getCurrentTab() == 1);
            this.callback.fragment.startActivity(intent);
            if (this.callback.dialog != null) {
                this.callback.dialog.dismiss();
            }
        }
    }

    @Override
    public void onDismiss() {
    }
}
