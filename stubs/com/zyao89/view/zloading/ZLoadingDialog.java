// Stand-in for the ZLoading library's loading dialog (ZLoadingDialog), with the members the app's code
// (ProcessingLoadingDialog) uses: a dialog with a spinning progress indicator in the loading colour and
// a hint text below it, on a coloured rounded panel; the panel passes clicks to the listener.
// setOnClickListener and isShowing are plain names given here; the other members keep the library's names.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Dialog dialog;
    private final LinearLayout panel;
    private final ProgressBar progressBar;
    private final TextView hintView;
    private final GradientDrawable panelBackground = new GradientDrawable();

    public ZLoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panelBackground.setCornerRadius(8 * density);
        panelBackground.setColor(Color.DKGRAY);
        panel.setBackground(panelBackground);
        panel.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = padding / 2;
        panel.addView(hintView, hintParams);

        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Sets the animation type; the stand-in always shows a plain spinner. */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    /** Sets the colour of the spinning indicator. */
    public ZLoadingDialog setLoadingColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    /** Sets the text under the indicator; null or empty hides it. */
    public ZLoadingDialog setHintText(String text) {
        hintView.setText(text);
        hintView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Sets the size of that text, in sp. */
    public ZLoadingDialog setHintTextSize(float sizeSp) {
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** Sets the length of one animation cycle, in seconds; the plain spinner keeps its own pace. */
    public ZLoadingDialog setDurationTime(double seconds) {
        return this;
    }

    /** Sets whether back can cancel the dialog. */
    public ZLoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Sets the colour of the panel behind the indicator. */
    public ZLoadingDialog setDialogBackgroundColor(int color) {
        panelBackground.setColor(color);
        return this;
    }

    /** Sets what a click on the panel does. */
    public ZLoadingDialog setOnClickListener(View.OnClickListener listener) {
        panel.setOnClickListener(listener);
        return this;
    }

    /** Sets whether a touch outside the panel cancels the dialog. */
    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /** Sets the colour of the text. */
    public ZLoadingDialog setHintTextColor(int color) {
        hintView.setTextColor(color);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /** Closes the dialog. */
    public void dismiss() {
        dialog.dismiss();
    }

    /** Whether the dialog is on screen. */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Cancels the dialog. */
    public void cancel() {
        dialog.cancel();
    }
}
