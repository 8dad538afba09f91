/*
 * Shows a non-cancelable loading dialog with a stage title, a progress bar and a percent label,
 * all moved by a timer rather than by real work. startFakeProgress posts a Handler tick that adds
 * one percent and re-posts itself. When the bar reaches its max, the next title from mTitles is
 * shown and the count restarts at zero with that stage's slower delay. The last stage holds at 99%
 * and lets the back key close the dialog. dismiss stops the ticks and rewinds the title, bar and
 * label so the same instance can be shown again.
 */
package com.mg.pptzj.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.R;

public class LoadingDialog2 extends AlertDialog implements DialogSupport.UploadCallback {
    private static final int PROGRESS_INCREMENT = 1;
    /**
     * Static, so the tick delay chosen by one instance's startFakeProgress is shared by every
     * LoadingDialog2; an unknown type keeps whatever value was set last.
     */
    private static int DELAY_TIME = 60;
    Context context;
    private boolean isShowText = true;
    private ProgressBar mProgressView;
    private Handler mProgressHandler;
    private TextView mTitleTv, mProgressTv;
    private int mCurrentProgress = 0;
    /**
     * Index into mTitles of the current stage; it also becomes the type passed to the next stage,
     * so stage n ticks with delay n.
     */
    private int mTitleIndex = 0;
    private String mText = "生成中,请稍后";
    private String[] mTitles = {"生成中,请稍后", "优化中,请稍后", "合并中,请稍后"};

    public LoadingDialog2(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog2(@NonNull Context context, String text) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        mText = text;
    }

    private void hideDialogDelay() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Rewinds to the first title and 0% so that a later show starts from the beginning instead
        // of where the last run stopped.
        mTitleIndex = 0;
        mCurrentProgress = 0;
        mTitleTv.setText(mTitles[mTitleIndex]);
        mProgressView.setProgress(mCurrentProgress);
        mProgressTv.setText(String.format("%d%%", mCurrentProgress));
        if (mProgressHandler != null) {
            // Removing every pending tick ends the self-rescheduling chain in startFakeProgress,
            // including the endless 99% hold of the last stage.
            mProgressHandler.removeCallbacksAndMessages(null);
        }
        resetState();
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.dialog_loading2);
            mTitleTv = window.findViewById(R.id.txt_info);
            mProgressTv = window.findViewById(R.id.progress_tv);
            mProgressView = window.findViewById(R.id.progress_bar);
            // The views are built once here, so setTextGone only has an effect if it is called
            // before the first show.
            if (!isShowText) {
                mTitleTv.setVisibility(View.GONE);
            }
            mTitleTv.setText(mText);
        }
        this.setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Makes the dialog not cancelable again, as onCreate left it; the last progress stage may
     * have made it cancelable.
     */
    private void resetState() {
        setCancelable(false);
    }

    public void setTextGone() {
        isShowText = false;
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            // After 10 seconds on screen the back key may close the dialog, even while progress is
            // still running.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCancelable(true);
                }
            }, 10000L);
        }
    }

    public void showDialogWithText(String text) {
        // Before the first show the views don't exist yet, so the text is dropped here and
        // onCreate shows mText instead.
        if (mTitleTv != null) {
            mTitleTv.setText(text);
        }
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 模拟分阶段进度，type 决定每次更新的间隔
     */
    public void startFakeProgress(final int type) {
        if (mProgressHandler == null) {
            mProgressHandler = new Handler();
        }
        // Type 0 ticks every 60 ms, type 1 every 600 ms and type 2 every 1000 ms; with a bar max
        // of 100 that is about 6 s, 60 s and 99 s per stage.
        switch (type) {
            case 0:
                DELAY_TIME = 60;
                break;
            case 1:
                DELAY_TIME = 600;
                break;
            case 2:
                DELAY_TIME = 1000;
                break;
            default:
                break;
        }
        mProgressHandler.postDelayed(new Runnable() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void run() {
                mCurrentProgress += 1; // 每次更新，增加1%进度
                // The last stage never reaches the max: it pins at 99 and turns cancelable.
                // Because 99 stays under the max, the tick keeps re-posting every second until
                // dismiss clears the handler.
                if (type == 2 && mCurrentProgress >= 99) {
                    mCurrentProgress = 99;
                    setCancelable(true);// 返回键取消dialog显示
                }
                mProgressView.setProgress(mCurrentProgress);
                mProgressTv.setText(String.format("%d%%", mCurrentProgress));

                if (mCurrentProgress < mProgressView.getMax()) {
                    startFakeProgress(type);
                } else {
                    // Only types 0 and 1 advance; the new title index is passed as the next type,
                    // so a run started at 0 goes through all three titles.
                    if (type < mTitles.length - 1) {
                        mTitleIndex++;
                        mTitleTv.setText(mTitles[mTitleIndex]);
                        mCurrentProgress = 0;
                        mProgressView.setProgress(mCurrentProgress);
                        startFakeProgress(mTitleIndex);
                    }
                }
            }
        }, DELAY_TIME);
    }
}
