package com.mg.pptzj.aiui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bl.baseutils.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.app.R;
import com.mg.pptzj.aiui.dialog.LoadingDialog;

/**
 * Base for the screens here. onCreate sets the layout from getLayoutId, then runs initPresenter,
 * initView, initData and initListener in that order. It also shares the toasts, one loading
 * dialog, the state checks, main-thread posting, the common title and the status bar padding.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The state handed to onCreate, kept so that initView can read it.
     */
    protected Bundle savedInstanceState;
    private LoadingDialog loadingDialog;
    /**
     * Holds only the delayed tasks, so stopLoadingTimer clears them without touching other posts.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by initTitleBar; otherwise the common title's m_title_tv is used.
     */
    private TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        initContentView();
        initPresenter();
        initView();
        bindTitleBack();
        initData();
        initListener();
    }

    /**
     * Sets the content view; BaseVBActivity replaces this with its view binding.
     */
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Loads the screen's data; subclasses run it again after a request, so it clears the loading dialog.
     */
    protected void initData() {
        hideLoading();
    }

    protected void initListener() {
    }

    protected void initPresenter() {
    }

    /**
     * Whether the screen may be closed by a swipe. There is no swipe gesture here, so nothing reads
     * it; subclasses state their wish.
     */
    protected boolean isSwipeEnabled() {
        return true;
    }

    /**
     * The common title's back icon closes the screen, unless the screen set its own click on it.
     */
    private void bindTitleBack() {
        View backView = findViewById(R.id.m_back_iv);
        if (backView != null && !backView.hasOnClickListeners()) {
            backView.setOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- toasts

    public void showToast(String msg) {
        runOnMainThread(() -> ToastUtils.show(this, msg));
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToastRes(int resId) {
        showToast(resId);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    // ---------------------------------------------------------------- loading

    /**
     * Shows the loading dialog with msg, or changes its text when it is already there. May be
     * called from any thread.
     */
    public void showLoading(String msg) {
        runOnMainThread(() -> {
            if (isActivityInvalid()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, msg);
                loadingDialog.setCancelable(false);
            } else {
                loadingDialog.setText(msg);
            }
            loadingDialog.showDialog();
        });
    }

    /**
     * Hides the loading dialog if it is showing. May be called from any thread.
     */
    public void hideLoading() {
        runOnMainThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    public void showLoadingTip(String msg) {
        showLoading(msg);
    }

    public void showProgress(String msg) {
        showLoading(msg);
    }

    public void showLoadingMessage(String msg) {
        showLoading(msg);
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void stopProgress() {
        hideLoading();
    }

    public void hideLoadingTip() {
        hideLoading();
    }

    // ---------------------------------------------------------------- state

    /**
     * True once the screen is finishing or destroyed; callbacks skip their UI work then.
     */
    public boolean isActivityInvalid() {
        return isFinishing() || isDestroyed();
    }

    public boolean isActivityDestroyed() {
        return isActivityInvalid();
    }

    public boolean isActivityFinishing() {
        return isActivityInvalid();
    }

    public boolean isActivityGone() {
        return isActivityInvalid();
    }

    public boolean isActivityFinished() {
        return isActivityInvalid();
    }

    public boolean isFinishingOrDestroyed() {
        return isActivityInvalid();
    }

    // ---------------------------------------------------------------- threads

    /**
     * Runs r at once on the main thread, or posts it there from another thread.
     */
    public void runOnMainThread(Runnable r) {
        runOnUiThread(r);
    }

    public void postToUi(Runnable r) {
        runOnMainThread(r);
    }

    /**
     * Runs r on the main thread after delayMillis, until stopLoadingTimer clears it. Tasks still
     * run after the screen is gone.
     */
    public void postDelayed(Runnable r, long delayMillis) {
        delayHandler.postDelayed(r, delayMillis);
    }

    /**
     * Drops every task still waiting from postDelayed.
     */
    public void stopLoadingTimer() {
        delayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Drops the waiting delayed tasks and hides the loading dialog.
     */
    public void releaseResources() {
        stopLoadingTimer();
        hideLoading();
    }

    // ---------------------------------------------------------------- title and status bar

    /**
     * Sets the title text: the view given to initTitleBar, else the common title's m_title_tv.
     */
    public void setTitleText(String title) {
        TextView view = titleView != null ? titleView : findViewById(R.id.m_title_tv);
        if (view != null) {
            view.setText(title);
        }
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    public void initTitle(String title) {
        setTitleText(title);
    }

    public void setPageName(String title) {
        setTitleText(title);
    }

    /**
     * Makes view the one that setTitleText writes to.
     */
    public void initTitleBar(TextView view) {
        titleView = view;
    }

    /**
     * Lays the screen under a transparent status bar and pads titleBar down by the status bar
     * height, so its content starts below it.
     *
     * @param isDarkMode     dark status bar and navigation bar icons
     * @param keyboardEnable resize the content when the soft keyboard opens
     */
    public void setupTitleBar(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(16)
                .init();
    }

    /**
     * setupTitleBar with dark icons and keyboard handling, the defaults.
     */
    public void applyRootPadding(View root) {
        setupTitleBar(root, true, true);
    }

    public void adjustRootLayout(View root) {
        applyRootPadding(root);
    }

    public void adjustRootView(View root) {
        applyRootPadding(root);
    }

    public void applyRootLayout(View root) {
        applyRootPadding(root);
    }

    public void applyWindowInsets(View root) {
        applyRootPadding(root);
    }

    public void initStatusLayout(View root) {
        applyRootPadding(root);
    }

    public void setupRootLayout(View root) {
        applyRootPadding(root);
    }

    public void setStatus(View root) {
        applyRootPadding(root);
    }

    public void initRootView(View root) {
        applyRootPadding(root);
    }

    public void applyStatusBarPadding(View root) {
        applyRootPadding(root);
    }

    public void setStatusBar(View root) {
        applyRootPadding(root);
    }

    public void setTitleBar(View titleBar) {
        applyRootPadding(titleBar);
    }

    public void setTitleIcon(View titleBar) {
        applyRootPadding(titleBar);
    }
}
