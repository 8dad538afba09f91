package com.mg.pptzj.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.zyao89.view.zloading.u5a61u9509u7aa6_2;

/**
 * Wraps a loading view whose text is changed through setTitle and updateProgress.
 */
public class ProcessingLoadingDialog {
    private final Context context;
    private final u5a61u9509u7aa6_2 loadingView;
    private Dialog dialog;
    private final ProcessingDialogListener listener;

    /**
     * The context must be an Activity, because updateProgress casts it to post onto the UI thread.
     */
    public ProcessingLoadingDialog(Context context, String title, ProcessingDialogListener listener) {
        this.context = context;
        this.listener = listener;
        loadingView = new u5a61u9509u7aa6_2(context);
        // 配置加载框的样式、提示文字与点击回调
        loadingView.刢獔砒佧鰑婫鯵(com.zyao89.view.zloading.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2.CIRCLE_CLOCK)
                .篙窧栃蓟资(Color.parseColor("#3A9FFB"))
                .焅訖醅嵿篧倜禮(title)
                .鋒旮劋臫癭噤噉供煰(16.0F)
                .塱悀郩勵壈暠桕刴沵丞(0.5)
                .孎鉆衚攏藽讶(false)
                .玃軁快珙啧鑜牆畢(Color.parseColor("#cc111111"))
                .昔卉(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view is cancelled before the click is tracked.
                        cancel();
                        if (listener != null) {
                            listener.onDialogCancel();
                        }
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        loadingView.耴鱕(false);
        loadingView.孎鉆衚攏藽讶(false);
        loadingView.虀護肥箴悽(Color.parseColor("#ffffff"));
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

    /**
     * May be called from a background thread, since the text change is posted to the UI thread.
     * Values below 99 show a percentage, e.g. 42 gives 处理中42%. At 99 and above the text switches
     * to the finishing message.
     */
    public void updateProgress(int progress) {
        // 更新UI中的进度提示文本
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress < 99) {
                    loadingView.焅訖醅嵿篧倜禮("处理中" + progress + "%");
                } else{
                    loadingView.焅訖醅嵿篧倜禮("即将完成。。。");
                }
            }
        });
    }

    public void showDialog() {
        loadingView.show();
    }

    public void dismiss() {
        loadingView.祏奀脎剰();
    }

    public boolean isLoadingShowing() {
        return loadingView.棺寫嫈钹錛转萨雽劅赁托();
    }

    public void setTitle(String title) {
        loadingView.焅訖醅嵿篧倜禮(title);
    }

    public void cancel() {
        loadingView.棞佹掰檅嬚挋戸澀景鑯琿();
    }
}
