/*
 * Static helpers that build and show the app's modal dialogs: notices, confirm prompts, an exit
 * prompt, a privacy-consent sheet, a download progress dialog and a full-screen spinner. Three
 * styles are used. CommonTipsDialog handles plain text prompts. BaseDialog2.DialogBuilder inflates
 * a layout, registers click listeners by view id and is shown last. Raw AlertDialogs are shown
 * first and then have their window content replaced. Callers get results through callbacks, and
 * the download helper relays DownloadUtil progress both to the caller's listener and to an
 * on-screen bar.
 */
package com.mg.pptzj.aiui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.HelpActivity;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.network.interfaces.UploadCallback;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.DownloadUtil;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;
import com.mg.pptzj.utils.Logger;

/**
 * Stateless holder; every helper is static and creates a fresh dialog per call, so nothing is
 * shared between calls except the CommonSetting singleton.
 */
public class DialogHelper {
    // 普通提示弹窗
    public static void showTipDialog(final Context ctx, final CommonTipsDialog.DialogCallback listener, final String content) {
        // Single-button prompt with a fixed acknowledge label; the caller's listener receives the
        // button and cancel events.
        CommonTipsDialog dialog = new CommonTipsDialog(ctx, listener);
        dialog.setCancelable(true);
        dialog.showSingleButton(content, "我知道了");
    }

    /**
     * Same as showTipDialog but with a no-op callback, so callers that only need to inform the
     * user need not supply one.
     */
    public static void showNoticeDialog(final Context ctx, final String content) {
        CommonTipsDialog dialog = new CommonTipsDialog(ctx, new CommonTipsDialog.DialogCallback() {

            @Override
            public void onDialogConfirm() {

            }

            @Override
            public void onDialogCancel() {
            }
        });
        dialog.setCancelable(true);
        dialog.showSingleButton(content, "我知道了");
    }

    //下一步提示框
    public static void showNextTipDialog(Context context, String content) {
        // Precondition: context must be an Activity, or the cast throws. Showing a window on a
        // finishing activity fails, hence the guard.
        if (!((Activity) context).isFinishing()) {
            // The persisted flag is turned off by the checkbox below, so once the user opts out,
            // later calls return without showing anything.
            if (CommonSetting.instance().getISShowNextTip()) {
                // The dialog is shown before configuring so getWindow has a decor to lay out;
                // setContentView then replaces the empty title and message. Width is 90% of screen
                // width, e.g. 1080 px gives 972 px.
                AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
                Window window = dialog.getWindow();
                window.setLayout((int) (Utils.getScreenW(context) * 0.9), WindowManager.LayoutParams.MATCH_PARENT);
                window.setContentView(R.layout.dialog_check_next);
                TextView bodyText = window.findViewById(R.id.compileContent);
                bodyText.setText(content);
                CheckBox noCheckBox = window.findViewById(R.id.checkBoxId);
                noCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checked means do not show again. Unchecking before closing restores the
                        // flag, and because the value is persisted, the choice takes effect on the
                        // next call.
                        if (b) {
                            CommonSetting.instance().setISShowNextTip(false);
                        } else {
                            CommonSetting.instance().setISShowNextTip(true);
                        }
                        // Forwards the click to the Gravity Engine auto-tracking helper with an
                        // empty label.
                        GravityEngineAutoTrackHelper.trackViewOnClick(compoundButton, "");
                    }
                });
                window.findViewById(R.id.checknextbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    }
                });
            }
        }

    }

    /**
     * Callback for reporting an error message as text.
     */
    public interface ErrorCallback {
        void onError(String error);
    }

    /**
     * Two-outcome callback for a confirm/cancel choice.
     */
    public interface ActionCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Both close controls dismiss and then forward to lis, so lis receives an already-dismissed
     * dialog; tv_ok only dismisses and never reaches lis.
     */
    public static void showExitDialog(Activity activity, String tip, BaseDialog2.OnConfirmListener lis) {
        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_exit)
                .setGravity(Gravity.CENTER)
                .setAnimation(DialogAnimation.SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addClickListener(R.id.iv_close, (dialog, widget) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (lis != null) {
                        lis.onClick(dialog, widget);
                    }
                })
                .addClickListener(R.id.tv_close, (dialog, widget) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (lis != null) {
                        lis.onClick(dialog, widget);
                    }
                })
                .addClickListener(R.id.tv_ok, (dialog, widget) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });

        // Only a non-empty tip replaces the layout's text, so a null tip from
        // showDefaultExitDialog keeps the layout default. The builder exposes the inflated views
        // before show, so text can be set here.
        if (StringUtil.isNotEmpty(tip)) {
            TextView textView = (TextView) builder.findViewById(R.id.tv_content);
            textView.setText(tip);
        }
        builder.show();
    }

    /**
     * Delegates with a null tip to keep the layout's default message.
     */
    public static void showDefaultExitDialog(Activity activity, BaseDialog2.OnConfirmListener lis) {
        showExitDialog(activity, null, lis);
    }

    /**
     * 隐私协议同意弹窗
     */
    public static void showPrivacyConsentDialog(Activity activity, BaseDialog2.OnConfirmListener lis) {
        // Bottom sheet where only tv_ok reports consent to lis. The close icon dismisses without
        // calling lis, and the two link handlers open web pages while leaving the sheet open.
        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_consent_privacy)
                .setGravity(Gravity.BOTTOM)
                .setAnimation(DialogAnimation.BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addClickListener(R.id.iv_close, (dialog, widget) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .addClickListener(R.id.user_statement, (baseDialog, view) -> {
                    HelpActivity.openWebPage(activity, "用户服务条款", Utils.getUserStatementUrl());
                })
                .addClickListener(R.id.privacy, (dialog, view) -> {
                    HelpActivity.openWebPage(activity, activity.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                })
                .addClickListener(R.id.tv_ok, new BaseDialog2.OnConfirmListener<View>() {
                    @Override
                    public void onClick(BaseDialog2 dialog, View v) {
                        // Here lis runs before dismiss, the reverse of the order used in
                        // showExitDialog.
                        if (lis != null) {
                            lis.onClick(dialog, v);
                        }
                        dialog.dismiss();
                    }
                });

        builder.show();
    }


    /**
     * With an empty hint the title becomes the body text and no separate title is set; otherwise
     * title and hint are split. Note btNo is passed before btYes.
     */
    public static void showConfirmDialog(final Context context, final String title, String hint, String btYes, String btNo, final CommonTipsDialog.DialogCallback listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(context, listener);
        dialog.setCancelable(true);
        if (StringUtil.isEmpty(hint)) {
            dialog.showDialog(title, btNo, btYes);
        } else {
            dialog.setTitle(title);
            dialog.showDialog(hint, btNo, btYes);
        }
    }

    /**
     * Same branching as showConfirmDialog, but the shown dialog is returned so the caller can
     * dismiss or inspect it later.
     */
    public static CommonTipsDialog createConfirmDialog(final Context context, final String title, String hint, String btYes, String btNo, final CommonTipsDialog.DialogCallback listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(context, listener);
        dialog.setCancelable(true);
        if (StringUtil.isEmpty(hint)) {
            dialog.showDialog(title, btNo, btYes);
        } else {
            dialog.setTitle(title);
            dialog.showDialog(hint, btNo, btYes);
        }
        return dialog;
    }

    /**
     * Flow: validate inputs, sanitize the name, check storage permission, build a non-cancelable
     * progress dialog, start the download into the works folder, then show the dialog. The success
     * and failure callbacks dismiss it.
     */
    public static void downloadFile(Activity activity, String downPathUrl, String fileName, DownloadUtil.OnDownloadListener downloadListener) {
        Logger.log(downPathUrl);
        Logger.log(fileName);
        if (StringUtil.isEmpty(downPathUrl) || StringUtil.isEmpty(fileName)) {
            if (downloadListener != null) {
                // Empty input is reported through the String overload of onDownloadFailed, and no
                // dialog is created.
                downloadListener.onDownloadFailed("下载地址或文件名不能为空");
            }
            return;
        }
        fileName = FileUtil.sanitizeFileName(fileName);
        // Without the permission, the user is sent to the permission flow and the method returns.
        // The caller must call again once the permission is granted.
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // goPermission takes two index-aligned lists: a reason text and the matching
            // permission name.
            ArrayList<String> permission = new ArrayList<>();
            permission.add("存储权限用于保存ppt文件到本地sd卡");
            ArrayList<String> permissionName = new ArrayList<>();
            permissionName.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(activity, permission, permissionName);
            return;
        }
        // Cancel and outside touch are disabled so the user cannot close the dialog mid-download;
        // only the download callbacks dismiss it.
        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_download)
                .setGravity(Gravity.CENTER)
                .setAnimation(DialogAnimation.SCALE)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        ProgressBar progressBar = (ProgressBar) builder.findViewById(R.id.progress_bar);
        TextView progressTv = (TextView) builder.findViewById(R.id.progress_tv);

        try {
            // A malformed URL makes new URL throw before any download starts. The catch reports it
            // and returns without showing the dialog.
            DownloadUtil.get().download(new URL(downPathUrl), CommonConfig.getWorksPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(file);
                    }
                    builder.dismiss();
                }

                @SuppressLint("DefaultLocale")
                @Override
                public void onDownloading(int progress) {
                    if (downloadListener != null) {
                        downloadListener.onDownloading(progress);
                    }
                    // Progress callbacks may arrive off the UI thread, so view updates are posted
                    // to the shared UploadCallback handler. For progress 42, the bar is set to 42
                    // and the text reads "42%", since %% renders a literal percent sign.
                    UploadCallback.handler.post(() -> {
                        if (progressTv != null) {
                            progressBar.setProgress(progress);
                            progressTv.setText(String.format("%d%%", progress));
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFailed(e);
                    }
                    builder.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (downloadListener != null) {
                downloadListener.onDownloadFailed(e);
            }
            return;
        }
        builder.show();
    }

    public static void showTwoButtonDialog(Activity activity, String title, String content, String negativeText, String positiveText, OnItemsClickListener lis) {
        // A null or finishing activity has no window to attach to, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_tip)
                .setGravity(Gravity.CENTER)
                .setAnimation(DialogAnimation.SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        TextView tvTitle = (TextView) builder.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) builder.findViewById(R.id.tv_content);
        TextView tvSubmit = (TextView) builder.findViewById(R.id.m_submit_tv);
        TextView tvClose = (TextView) builder.findViewById(R.id.m_close_tv);

        // Title, content and positive label each replace the layout text only when non-null.
        if (title != null && tvTitle != null) {
            tvTitle.setText(title);
        }
        if (content != null && tvContent != null) {
            tvContent.setText(content);
        }
        if (positiveText != null && tvSubmit != null) {
            tvSubmit.setText(positiveText);
        }

        // A null negativeText hides the close text entirely, giving a single-button dialog.
        if (negativeText != null) {
            if (tvClose != null) {
                tvClose.setText(negativeText);
                tvClose.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvClose != null) {
                tvClose.setVisibility(View.GONE);
            }
        }
        // The close icon and close text only dismiss. Only submit notifies lis, always with index
        // 1.
        builder.addClickListener(R.id.m_close_iv, (dialog, widget) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .addClickListener(R.id.m_close_tv, DialogHelper::dismissTipDialog)
                .addClickListener(R.id.m_submit_tv, (dialog, widget) -> {
                    if (lis != null) {
                        lis.onItemsClick(1);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    public static AlertDialog showProgressDialog(final Context mContext, final String message) {
        // Shown immediately and returned; the caller owns the dialog and must dismiss it.
        AlertDialog mDialog = new AlertDialog.Builder(mContext, R.style.DialogStyle).setTitle("").setMessage("").show();
        Window window = mDialog.getWindow();
        int[] wh = Utils.getDeviceInfo(mContext);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The first two entries of Utils.getDeviceInfo are used as window width and height.
        params.width = wh[0];
        params.height = wh[1];
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_progressbar);
        ProgressBar progressBar = mDialog.findViewById(R.id.dialog_progress_round);
        TextView tvTips = mDialog.findViewById(R.id.dialog_progress_tips);
        // An empty or null message keeps the layout's default tip text.
        if (!TextUtils.isEmpty(message)) {
            tvTips.setText(message);
        }
        return mDialog;
    }

    /**
     * Null-safe dismiss with the BaseDialog2 click-listener signature, so it can be passed as a
     * method reference.
     */
    private static void dismissTipDialog(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens PickerActivity for a single selection; the result arrives in the activity's
     * onActivityResult with request code 66.
     */
    private static void openImagePicker(Activity activity, int freeNum) {
        Intent intent = new Intent();
        intent.setClass(activity, PickerActivity.class);
        intent.putExtra("select_mode", 100);//设置选择类型
        intent.putExtra("max_select_count", 1);  //最大选择数量
        activity.startActivityForResult(intent, 66);
        // Stores freeNum + 1 right after launching, before any result comes back. For example, 2
        // is saved as 3.
        CommonSetting.instance().setCameraFreeNums(freeNum + 1);
    }

}
