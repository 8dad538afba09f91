/*
 * Shows the PC link held by GrayControlManager and copies that link to the clipboard on tap, with
 * a toast and click tracking.
 */
package com.mg.pptzj.aiui.activity;

import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.pptzj.databinding.ActivityPcBinding;
import com.mg.pptzj.manager.ClipboardHelper;
import com.mg.pptzj.manager.GrayControlManager;

/**
 * The PC version page: shows the PC link from the gray control and copies it.
 */
public class PCActivity extends BaseVBActivity<ActivityPcBinding> {

    @Override
    protected void initView() {
        getBinding().linkTv.setText(GrayControlManager.getInstance().getPcLink());
        getBinding().copyLinkTv.setOnClickListener(this::onCopyClick);
    }

    /**
     * Reads the link from the manager again at tap time instead of from the text view.
     */
    private void onCopyClick(View view) {
        ClipboardHelper.getInstance().copy(this, GrayControlManager.getInstance().getPcLink());
        showToast("复制成功");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
