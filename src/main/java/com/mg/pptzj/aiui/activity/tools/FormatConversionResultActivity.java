/*
 * Shows the result of a file format conversion and lets the user save it. initView reads a
 * WorksFileBean from the intent extra "key", picks a top icon from the file name's extension and
 * shows the name. Both buttons go through onBackClick or onSaveClick, which dispatch by view id in
 * onClick and then report the click to GravityEngine tracking. Saving runs exportFile's checks in
 * order: bean present, storage permission, then ad-or-VIP access. It then either exports at once
 * or downloads first. After a successful download it sets the downloaded flag and persists the
 * updated bean.
 */
package com.mg.pptzj.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.greendao.DatabaseHelper;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.network.bean.WorksFileBean;
import com.mg.pptzj.utils.DownloadUtil;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import com.mg.pptzj.utils.Logger;

public class FormatConversionResultActivity extends BaseActivity {

    /**
     * Becomes true after a successful download, so later saves in this activity export straight
     * away instead of downloading again.
     */
    private boolean downloaded = false;

    private LinearLayout rootLayout;

    private TextView resultUpdateTv;

    private View backView, saveView;
    /**
     * Filled in initView from the intent and passed to exportFile on each save tap.
     */
    private WorksFileBean worksFile;

    /**
     * Shared dispatcher keyed on view id; it is reached only through the two wrappers wired in
     * initViews, which also do the click tracking.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();

        } else if (id == R.id.save_tv) {//保存文件
            exportFile(worksFile);

        }
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        resultUpdateTv = findViewById(R.id.result_update_tv);

        backView = findViewById(R.id.m_back_iv);
        saveView = findViewById(R.id.save_tv);

        backView.setOnClickListener(v -> onBackClick(v));
        saveView.setOnClickListener(v -> onSaveClick(v));
    }

    private void onSaveClick(View v) {
        FormatConversionResultActivity.this.onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        FormatConversionResultActivity.this.onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_format_conversion_result;
    }

    /**
     * Each failing check shows a message or opens another screen and returns, so the export
     * happens only once every earlier check has passed.
     */
    private void exportFile(WorksFileBean worksFile) {
        if (worksFile == null) {
            showToast("文件丢失");
            return;
        }
        //保存文件
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> list = new ArrayList<>();
            list.add("存储权限用于导出文件，保存到SD卡!");
            ArrayList<String> per = new ArrayList<>();
            per.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, list, per);
            return;
        }
        // Export is allowed when either showAd is true or the user is VIP; only when both are
        // false is the user sent to VipCenterActivity.
        if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(this, VipCenterActivity.class));
            return;
        }
        // Skips the download when one already succeeded or the bean has no download path, and
        // exports the bean as it is.
        if (downloaded || StringUtil.isEmpty(worksFile.getDownloadFile())) {
            FileUtil.exportPPT(FormatConversionResultActivity.this, worksFile);
            return;
        }

        DialogHelper.downloadFile(FormatConversionResultActivity.this, worksFile.getDownloadFile(), worksFile.getFileName(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.log("Thread:: " + Thread.currentThread().getName());
                // The callback's thread is logged, and the follow-up work is posted to the main
                // thread before it touches activity state and starts the export.
                FormatConversionResultActivity.this.runOnMainThread(() -> {
                    Logger.log("onDownloadSuccess:: " + file.getAbsolutePath());
                    // A null resultUpdateTv means initViews never set the views, so nothing is
                    // saved or exported.
                    if (resultUpdateTv == null) {
                        return;
                    }
                    downloaded = true;
                    // Stores the real downloaded size and switch result 2 on the bean;
                    // insertOrReplace overwrites an existing row for the same key rather than
                    // adding a duplicate.
                    worksFile.setFileSize(file.length());
                    worksFile.setFileSwitchResult(2);
                    DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(worksFile);
                    FileUtil.exportPPT(FormatConversionResultActivity.this, worksFile);
                });

            }

            @Override
            public void onDownloadFailed(String msg) {
                // On failure the downloaded flag stays false, so the next save tap tries the
                // download again.
                showToast("导出失败：" + msg);
            }
        });

    }

    @Override
    protected void initView() {
        // Must run first: adjustRootLayout and the icon switch below use the views it looks up.
        initViews();

        setTitleText("格式转换结果");
        adjustRootLayout(rootLayout);
        worksFile = getIntent().getParcelableExtra("key");
        Logger.log(GsonUtils.beanToJson(worksFile));
        // For example "report.docx" gives "docx" and the Word icon; any extension not listed, such
        // as "png", falls to the image icon.
        String type = FileUtil.getExtensionName(worksFile.getFileName());
        switch (type) {
            case "doc":
            case "docx":
                Utils.setTopDrawable(FormatConversionResultActivity.this, resultUpdateTv, R.mipmap.ic_tools_word, -1, -1);
                break;
            case "pdf":
                Utils.setTopDrawable(FormatConversionResultActivity.this, resultUpdateTv, R.mipmap.ic_tools_pdf, -1, -1);
                break;
            case "ppt":
            case "pptx":
                Utils.setTopDrawable(FormatConversionResultActivity.this, resultUpdateTv, R.mipmap.ic_tools_ppt, -1, -1);
                break;
            case "txt":
                Utils.setTopDrawable(FormatConversionResultActivity.this, resultUpdateTv, R.mipmap.ic_add_txt, -1, -1);
                break;
            case "xls":
            case "xlsx":
                Utils.setTopDrawable(FormatConversionResultActivity.this, resultUpdateTv, R.mipmap.ic_tools_excel, -1, -1);
                break;
            default:
                Utils.setTopDrawable(FormatConversionResultActivity.this, resultUpdateTv, R.mipmap.ic_tools_img, -1, -1);
                break;
        }
        resultUpdateTv.setText(worksFile.getFileName());
    }
}
