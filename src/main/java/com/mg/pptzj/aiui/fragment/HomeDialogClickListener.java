/*
 * Adapts a dialog confirm click into a call to HomeFragment.selectListMode, carrying along the
 * fragment and views captured when the listener was created.
 */
package com.mg.pptzj.aiui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.pptzj.aiui.dialog.BaseDialog2;

/**
 * A dialog confirm listener that holds the views it was built with and passes them, with the
 * dialog and the clicked view, to HomeFragment.selectListMode.
 */
public final class HomeDialogClickListener implements BaseDialog2.OnConfirmListener {
    public final HomeFragment fragment;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View maskView;
    public final View confirmView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    /**
     * Every reference is fixed here and never changes, so the views passed in must be the ones
     * selectListMode should act on when the dialog is later confirmed.
     */
    public HomeDialogClickListener(HomeFragment fragment, TextView titleView, TextView subtitleView, View maskView, View confirmView, LinearLayout firstLayout, LinearLayout secondLayout) {
        this.fragment = fragment;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.maskView = maskView;
        this.confirmView = confirmView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public final void onClick(BaseDialog2 baseDialog2, View view) {
        // Passes the captured views first, then the dialog and the clicked view exactly as
        // received.
        fragment.selectListMode(titleView, subtitleView, maskView, confirmView, firstLayout, secondLayout, baseDialog2, view);
    }
}
