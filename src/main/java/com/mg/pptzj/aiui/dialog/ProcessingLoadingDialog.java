/*
 * Wraps a ZLoadingDialog as a spinning loading box whose hint text can be switched to a percent
 * readout. The constructor sets its style and makes a click on it cancel the box and then call the
 * listener's onDialogCancel. updateProgress can be called from a worker thread, because it moves
 * the text change onto the UI thread of the Activity given as context. showDialog, dismiss,
 * cancel, setTitle and isLoadingShowing pass straight through to the wrapped dialog.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class ProcessingLoadingDialog {
    private final Context context;
    private final ZLoadingDialog loadingView;
    private Dialog dialog;
    private final ProcessingDialogListener listener;

    /**
     * The context must be an Activity, because updateProgress casts it in order to post onto the
     * UI thread.
     */
    public ProcessingLoadingDialog(Context context, String title, ProcessingDialogListener listener) {
        this.context = context;
        this.listener = listener;
        loadingView = new ZLoadingDialog(context);
        // 配置加载框的样式、提示文字与点击回调
        loadingView.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.parseColor("#3A9FFB"))
                .setHintText(title)
                .setHintTextSize(16.0F)
                .setDurationTime(0.5)
                .setCancelable(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel runs before the listener, so the box is already closing when
                        // onDialogCancel reacts.
                        cancel();
                        if (listener != null) {
                            listener.onDialogCancel();
                        }
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        loadingView.setCanceledOnTouchOutside(false);
        loadingView.setCancelable(false);
        loadingView.setHintTextColor(Color.parseColor("#ffffff"));
    }

    public interface ProcessingDialogListener {
        void onDialogConfirm();
        void onDialogCancel();
    }

    private void simulateProgress() {
        Runnable simulationRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    for (int i = 0; i <= 100; i++) {
                        // 模拟一个较长的耗时过程
                        Thread.sleep(65);
                        // 更新进度
                        updateProgress(i);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        // 启动模拟进度的线程
        new Thread(simulationRunnable).start();
    }

    public void flushUi(){
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void updateProgress(int progress) {
        // 更新UI中的进度提示文本
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Values below 99 show as "处理中" followed by the number, so 42 gives "处理中42%". 99
                // and above switch to the finishing text, so the readout never shows 99% or 100%.
                if (progress < 99) {
                    loadingView.setHintText("处理中" + progress + "%");
                } else{
                    loadingView.setHintText("即将完成。。。");
                }
            }
        });
    }

    public void showDialog() {
        loadingView.show();
    }

    public void dismiss() {
        loadingView.dismiss();
    }

    public boolean isLoadingShowing() {
        return loadingView.isShowing();
    }

    public void setTitle(String title) {
        // Replaces the hint text directly on the calling thread, overwriting any percent readout
        // set by updateProgress.
        loadingView.setHintText(title);
    }

    public void cancel() {
        loadingView.cancel();
    }
}
