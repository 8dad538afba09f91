/*
 * Shows a log screen with four tappable rows: back, share either of two log files, and clear both.
 * Each row's listener runs the shared onClick, which dispatches on the view id, and then reports
 * the click to the auto-track helper. Sharing wraps the file in a content URI from the app's
 * FileProvider and sends it to one fixed activity in another app. Clearing deletes whichever of
 * the two files exist and then shows a toast.
 */
package com.mg.pptzj.aiui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.mg.app.R;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.LogUtils;

import java.io.File;

public class LogActivity extends BaseActivity {

    private LinearLayout mRootLayout;
    private TextView mTitleTv;
    private View mBackView;
    private View mAlLogLayout;
    private View mLogLayout;
    private View mClearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initView() {
        // bindViews runs first so that mTitleTv and mRootLayout are assigned before they are used
        // below.
        bindViews();
        mTitleTv.setText("日志");
        applyRootPadding(mRootLayout);
    }

    private void bindViews() {
        mRootLayout = findViewById(R.id.m_root_ll);
        mTitleTv = findViewById(R.id.m_title_tv);
        mBackView = findViewById(R.id.m_back_iv);
        mAlLogLayout = findViewById(R.id.m_al_log_ll);
        mLogLayout = findViewById(R.id.m_log_ll);
        mClearLayout = findViewById(R.id.m_clear_ll);
        mBackView.setOnClickListener(this::onBackClick);
        mAlLogLayout.setOnClickListener(this::onAlLogClick);
        mLogLayout.setOnClickListener(this::onLogClick);
        mClearLayout.setOnClickListener(this::onClearClick);
    }

    private void onBackClick(View v) {
        // The action runs before tracking, so for the back row finish() is requested before the
        // click is recorded; the other three handlers keep the same order.
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAlLogClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLogClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_al_log_ll) {
            shareFile(LogUtils.alFilePath, "debug.txt");
        } else if (view.getId() == R.id.m_log_ll) {
            shareFile(LogUtils.sFilePath, "log.txt");
        } else if (view.getId() == R.id.m_clear_ll) {
            // Each file is checked on its own, so clearing works when only one exists or neither
            // does; the toast is shown even when nothing was deleted.
            if (FileUtil.isExist(LogUtils.alFilePath)) {
                FileUtil.delFile(LogUtils.alFilePath);
            }
            if (FileUtil.isExist(LogUtils.sFilePath)) {
                FileUtil.delFile(LogUtils.sFilePath);
            }
            ToastUtils.showToast(this, "日志已清除!");
        }
    }

    // Sends the log file to WeChat's share screen
    private void shareFile(String filePath, String fileName) {
        File file = new File(filePath);
        // A missing file stops here with a toast instead of starting a share.
        if (!file.exists()) {
            ToastUtils.showToast(this, "文件不存在");
            return;
        }
        ComponentName comp;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The authority must match the provider this app declares as its package name plus
        // ".fileprovider"; on a mismatch getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.tencent.mm");
        // Naming an exact component bypasses the system chooser, and startActivity throws
        // ActivityNotFoundException when that component is absent on the device.
        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        startActivity(intent);
    }
}
