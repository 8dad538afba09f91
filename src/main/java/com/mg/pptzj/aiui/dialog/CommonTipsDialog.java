/*
 * Wraps an AlertDialog that is shown as soon as it is built and is then filled with a custom
 * layout holding a title, a message, up to two buttons and three kinds of progress indicator. The
 * constructor shows the dialog and calls initWindow, which looks up every view field. All later
 * methods read those fields, so they need the constructor to have received a non-null Context that
 * is an Activity. Clicking the right button calls onDialogConfirm. Clicking the left button, or
 * pressing back while cancelable, calls onDialogCancel. In each of these cases the dialog is then
 * dismissed.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.utils.Utils;

/**
 * desc : Dialog样式
 */
public class CommonTipsDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Starts false and is applied to the dialog in initWindow; setCancelable changes it later, and
     * onKey reads it to decide whether back cancels.
     */
    protected boolean cancelable = false;
    private Activity activity;
    protected AlertDialog dialog;
    protected TextView contentView;
    protected DialogCallback callback;

    protected TextView leftButton;
    protected TextView rightButton;
    protected ImageView leftLine;
    protected ImageView leftLineClick;
    protected ProgressBar progressBar;
    protected TextView progressTxt;
    protected ProgressBar indeterminateProgress;
    protected ProgressBar roundProgress;
    protected TextView titleView;
    protected View titleSpace;

    public interface DialogCallback {
        void onDialogConfirm();

        void onDialogCancel();
    }

    /**
     * Replaces a null listener in the constructor, so onClick and onKey can call callback without
     * null checks.
     */
    private DialogCallback emptyCallback = new DialogCallback() {
        @Override
        public void onDialogConfirm() {
        }

        @Override
        public void onDialogCancel() {
        }
    };

    /**
     * 先初始化各个控件对象
     */
    public CommonTipsDialog(Context context, DialogCallback listener) {
        this.callback = listener;
        if (listener == null) {
            this.callback = emptyCallback;
        }
        activity = (Activity) context;
        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        if (context != null) {
            // The dialog is shown before initWindow runs. initWindow then puts the custom layout
            // into the shown window and binds the view fields that every later method uses.
            dialog.show();
            initWindow(context);
        }
    }

    /**
     * 设置window相关的属性，布局，事件等
     */
    private void initWindow(Context context) {
        if (context == null) {
            return;
        }
        Window window = dialog.getWindow();
        // Index 0 of the returned array becomes the window width and index 1 its height.
        int[] position = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = position[0];
        params.height = position[1];
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_common_tips);
        titleView = window.findViewById(R.id.dialog_common_tv_title);
        titleSpace = window.findViewById(R.id.dialog_common_view_title_space);
        contentView = window.findViewById(R.id.dialog_common_content);
        leftButton = window.findViewById(R.id.dialog_common_tv_left);
        rightButton = window.findViewById(R.id.dialog_common_tv_rigth);
        leftLine = window.findViewById(R.id.dialog_common_iv_left_line);
        leftLineClick = window.findViewById(R.id.dialog_common_iv_left_line_click);
        progressBar = window.findViewById(R.id.dialog_common_progress_line);
        progressTxt = window.findViewById(R.id.dialog_common_progress_txt);
        roundProgress = window.findViewById(R.id.dialog_common_progress_round);
        indeterminateProgress = window.findViewById(R.id.indeterminate_progress);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // While the cancelable field is false, back presses reach onKey but are not consumed
        // there, and the dialog's own handling does not close it.
        dialog.setCancelable(cancelable);
        dialog.setOnKeyListener(this);

        // Both buttons share one touch listener, so the line beside the left button switches to
        // its pressed image while either button is held.
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);

    }

    /**
     * Swaps leftLine for leftLineClick on press and back on release, but only while the left
     * button is visible. Returning false leaves the event unconsumed, so the click still reaches
     * onClick.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {


            if (leftButton.getVisibility() == View.VISIBLE) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    leftLine.setVisibility(View.GONE);
                    leftLineClick.setVisibility(View.VISIBLE);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    leftLine.setVisibility(View.VISIBLE);
                    leftLineClick.setVisibility(View.GONE);
                }
            }
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so it still sees the dialog showing. Views other than
        // the two buttons are only tracked.
        if (v == rightButton) {
            callback.onDialogConfirm();
            dismiss();
        }
        if (v == leftButton) {
            callback.onDialogCancel();
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * 点击返回键隐藏弹窗
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back event counts; held-key repeats have a non-zero repeat count and fall
        // through to return false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Returning false hands the key to the dialog's default handling, which does not
            // cancel while cancelable is false.
            if (!cancelable) {
                return false;
            }
            callback.onDialogCancel();
            dismiss();
            // Returning true consumes the key, so the default cancel does not also run after the
            // callback.
            return true;
        }
        return false;
    }

    public void setProgress(int max, int progress) {
        if (dialog == null) {
            return;
        }
        progressBar.setMax(max);
        // Updates when progress rises by more than max/100 (integer division), giving about
        // one redraw per percent, or when progress reaches max. With max below 100 any rise
        // applies. A lower value is never
        // applied, so only showProgress resets the bar. For example, with max 500, starting from 0
        // the next update needs 6, and 250 shows "50%". max must be positive, and progress*100
        // must fit in an int.
        if (progress - progressBar.getProgress() > max / 100 || progress == max) {
            progressBar.setProgress(progress);
            // Example: progress 3 with max 7 gives 300 / 7 = 42, shown as "42%".
            int progressPrecent = (progress * 100) / max;
            progressTxt.setText(progressPrecent + "%");
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog == null) {
            return;
        }
        // Both places are updated: the dialog flag controls default cancelling, while the field
        // controls onKey.
        this.cancelable = cancel;
        dialog.setCancelable(cancel);
    }

    public void showIndeterminateProgress() {
        if (dialog == null) {
            return;
        }
        // Hides the linear bar and its percentage text and shows the spinner instead; showProgress
        // reverses this.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            progressTxt.setVisibility(View.GONE);
            indeterminateProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (dialog == null) {
            return;
        }
        // The indeterminate and round indicators keep their current visibility.
        progressBar.setVisibility(View.GONE);
        progressTxt.setVisibility(View.GONE);
    }

    public void showMessage(String content) {
        // Passing null for both labels hides both buttons.
        this.showDialog(content, null, null);
    }

    public boolean isShowing() {
        // Reports false once the host activity is finishing, even if the dialog itself still
        // reports showing.
        if (dialog != null && !activity.isFinishing()) {
            return dialog.isShowing();
        }
        return false;
    }

    public void setTitle(String title) {
        if (dialog == null) {
            return;
        }
        // A null title hides the title view and shows a spacer in its place; any non-null string,
        // even an empty one, shows the title view.
        if (title == null) {
            titleView.setVisibility(View.GONE);
            titleSpace.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleSpace.setVisibility(View.GONE);
        }
    }

    public void showProgress(int maxProgress) {
        if (dialog == null) {
            return;
        }
        if (progressBar != null) {
            // Resets the bar to 0, shows the linear bar and its text, hides the spinner and starts
            // the text at "0%", so setProgress can raise it from there.
            progressBar.setProgress(0);
            progressBar.setMax(maxProgress);
            progressBar.setVisibility(View.VISIBLE);
            progressTxt.setVisibility(View.VISIBLE);
            indeterminateProgress.setVisibility(View.GONE);
            progressTxt.setText("0%");
        }
    }

    /**
     * @param content      文字内容（不能为空）
     * @param cancelButton 取消按钮（为null不显示）
     * @param comfirmbutton 确认按钮（为null不显示）
     */

    public void showDialog(String content, String cancelButton, String comfirmbutton) {

        if (dialog == null) {
            return;
        }

        if (rightButton == null) {
            return;
        }

        // A null label hides that button. With no cancel label, the right button also gets a
        // centred background as the only button.
        if (comfirmbutton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(comfirmbutton);
        } else {
            rightButton.setVisibility(View.GONE);
        }

        if (cancelButton != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(cancelButton);
            leftLine.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
            leftLine.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.dialog_btn_center_change);
        }

        contentView.setText(content);
        try {
            // show is skipped when the activity is finishing or the dialog is already visible, so
            // repeated calls only refresh the text and buttons.
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void showSingleButton(String content, String comfirmbutton) {
        this.showDialog(content, null, comfirmbutton);
    }

    public void showRoundProgress() {
        if (dialog == null) {
            return;
        }
        roundProgress.setVisibility(View.VISIBLE);
    }


    /**
     * 移除弹窗
     */
    public void dismiss() {
        if (dialog == null) {
            return;
        }
        try {
            // Nothing is dismissed once the activity is null, finishing or destroyed. Exceptions
            // from the check or from dismiss are printed, not thrown.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
