/*
 * Base fragment that reports lifecycle and visibility changes to FragmentTrackHelper and records a
 * screen view with the Gravity engine once the view is created. It sets up status and navigation
 * bars through ImmersionBar, and it shows and dismisses one shared ProcessingLoadingDialog.
 * showLoading and hideLoading post their dialog work to the activity's UI thread. The destroyed
 * flag, set in onDestroy, stops hideLoading from posting, so at that point releaseResources is
 * what closes the dialog.
 */
package com.mg.pptzj.aiui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.pptzj.aiui.dialog.ProcessingLoadingDialog;
import com.mg.pptzj.utils.GravityEngineHelper;

import com.mg.pptzj.manager.LoginManager.BaseLoginCallback;
import com.mg.pptzj.network.interfaces.ItemEditListener;
import com.mg.pptzj.network.interfaces.UploadCallback;

public class BaseFragment extends Fragment implements BaseLoginCallback, ItemEditListener, UploadCallback {

    //加载框
    protected ProcessingLoadingDialog loadingDialog;
    /**
     * Set in onDestroy and never cleared, so once true, hideLoading does nothing for the rest of
     * this instance's life.
     */
    boolean destroyed;

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册页面浏览
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackViewScreen(this);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * 设置标题栏
     *
     * @param titleBar 标题栏
     */
    protected void initTitleBar(View titleBar) {
        // Calling initTitleBarMode with true, which then calls initTitleImmersion with true, means
        // dark icons and keyboard handling are both on for this shortcut.
        initTitleBarMode(titleBar, true);
    }


    /**
     * 设置标题栏
     *
     * @param titleBar   标题栏
     * @param isDarkMode 是否深色模式
     */
    protected void initTitleBarMode(View titleBar, boolean isDarkMode) {
        initTitleImmersion(titleBar, isDarkMode, true);
    }

    /**
     * 设置沉浸式
     *
     * @param titleBar       标题栏
     * @param isDarkMode     是否深色模式
     * @param keyboardEnable 是否处理软键盘
     */
    protected void initTitleImmersion(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        // Differs from initImmersionBar only in passing the view to titleBar instead of
        // titleBarMarginTop; both use the same dark-font, dark-icon and keyboard settings.
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(16)
                .init();

    }

    /**
     * 设置沉浸式
     *
     * @param titleBar       标题栏
     * @param isDarkMode     是否深色模式
     * @param keyboardEnable 是否处理软键盘
     */
    protected void initImmersionBar(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(16)
                .init();

    }

    /**
     * True when any one check fails, so a fragment that is attached but hidden still counts as
     * unavailable, because isVisible is false for it.
     */
    public boolean isUnavailable() {
        if (!isAdded() || getActivity() == null || !isVisible() || isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * 设置沉浸式
     *
     * @param titleBar   标题栏
     * @param isDarkMode 是否深色模式
     */
    protected void initImmersionBarMode(View titleBar, boolean isDarkMode) {
        // Same as initImmersionBar with keyboard handling turned on.
        initImmersionBar(titleBar, isDarkMode, true);
    }


    /**
     * 显示加载框
     *
     * @param msg 加载提示
     */
    public void showLoading(String msg) {
        // On the first call the dialog is built with msg as its title and empty confirm and cancel
        // listeners. Later calls reuse it and only change the title through setTitle before
        // showing it again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new ProcessingLoadingDialog(getActivity(), msg, new ProcessingLoadingDialog.ProcessingDialogListener() {
                        @Override
                        public void onDialogConfirm() {

                        }

                        @Override
                        public void onDialogCancel() {

                        }
                    });
                } else {
                    loadingDialog.setTitle(msg);
                }
                loadingDialog.showDialog();
            }
        });
    }

    /**
     * Same as calling hideLoading, so the destroyed check also applies here.
     */
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Closes the loading dialog at once; for onDestroy, after which hideLoading no longer posts.
     */
    public void releaseResources() {
        // Unlike hideLoading, this dismisses on the calling thread and does not look at destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isActivityInvalid() {
        return isUnavailable();
    }

    /**
     * Returns exactly what isUnavailable returns; no time is measured here.
     */
    public boolean isLoadingTimeout() {
        return isUnavailable();
    }

    public void showToast(int resId) {
        // getString resolves the resource through the attached context and then forwards the text
        // to showToast(String).
        showToast(getString(resId));
    }

    public void showTip(String msg) {
        // showTip and showError both only forward msg to showToast.
        showToast(msg);
    }

    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            // Returns before getActivity() is called once onDestroy has run, so no dismiss is
            // posted after destruction.
            if (destroyed) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

}
