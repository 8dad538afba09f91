/*
 * Shows a confirmation dialog with an optional title, message and up to two buttons. The chainable
 * setters only store text, colors and listeners in fields, and onCreate reads them when the dialog
 * is first created, so they must be called before the first show. Each button runs its listener,
 * if any, then dismisses the dialog and records the click with GravityEngineAutoTrackHelper.
 * Whether a button appears depends on its setter having been called, not only on its text.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.utils.Utils;

public class ConfirmDialog extends Dialog {
    private RelativeLayout titleLayout;
    RelativeLayout messageLayout;
    private TextView titleView, messageView, positiveView, negativeView;
    private View dividerLine;
    private CharSequence positiveText, negativeText, titleText, messageText;
    private boolean hasPositive, hasNegative;
    private View.OnClickListener positiveListener, negativeListener;
    private Context context;
    /**
     * Message gravity defaults to centered; positiveTextColor and positiveBackgroundRes are
     * resource ids where 0 means "use the default".
     */
    int messageGravity=Gravity.CENTER,positiveTextColor,positiveBackgroundRes;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Width is the value from Utils.getScreenW minus 30, and height wraps the content.
        getWindow().setLayout(Utils.getScreenW(context) - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout = findViewById(R.id.titleLayout);
        messageLayout = findViewById(R.id.msgLayout);
        titleView = findViewById(R.id.title);
        if (titleText == null || TextUtils.isEmpty(titleText.toString())) {
            // No title: hide the title bar and give the message its own margins
            titleLayout.setVisibility(View.GONE);
            // The cast only works while msgLayout's parent in dialog_confirm is a LinearLayout;
            // any other parent throws ClassCastException here.
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) messageLayout.getLayoutParams();
            params.width=ViewGroup.LayoutParams.MATCH_PARENT;
            params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin=Utils.dip2px(context,30);
            params.bottomMargin=Utils.dip2px(context,30);
            messageLayout.setLayoutParams(params);
        } else {
            titleView.setText(titleText);
        }
        messageView = findViewById(R.id.message);
        // A null or empty message hides the whole message area, and the gravity is applied only
        // when the message is shown.
        if (messageText == null || TextUtils.isEmpty(messageText.toString())) {
            messageLayout.setVisibility(View.GONE);
        } else {
            messageLayout.setGravity(messageGravity);
            messageView.setText(messageText);
        }
        dividerLine = findViewById(R.id.line);
        negativeView = findViewById(R.id.negative);
        // The divider separates the two buttons, so it is hidden together with the negative button
        // when that button has no text.
        if (negativeText == null || TextUtils.isEmpty(negativeText.toString())) {
            negativeView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            negativeView.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            negativeView.setText(negativeText);
        }
        // The caller's listener runs before dismiss(), so it still sees the dialog showing; a null
        // listener still dismisses.
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != negativeListener) {
                    negativeListener.onClick(v);
                }
                dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");

            }
        });
        positiveView = findViewById(R.id.positive);
        // A value of 0 clears any background on the positive button.
        positiveView.setBackgroundResource(positiveBackgroundRes != 0 ? positiveBackgroundRes : 0);
        // positiveTextColor is a color resource id resolved through ContextCompat.getColor, not an
        // ARGB value; 0 falls back to R.color.theme_color.
        positiveView.setTextColor(ContextCompat.getColor(context, positiveTextColor == 0 ? R.color.theme_color : positiveTextColor));
        // Null text is shown as an empty string, and unlike the negative button, empty text does
        // not hide the positive button.
        positiveView.setText(positiveText == null ? "" : positiveText);
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != positiveListener) {
                    positiveListener.onClick(v);
                }
                dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");

            }
        });
        // These checks run after the text checks and override them. For example, if only
        // setPositiveButton was called, hasNegative stays false, so the negative button and
        // divider are hidden and the positive button stands alone.
        if (!hasPositive) {
            positiveView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        if (!hasNegative) {
            negativeView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    public ConfirmDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public ConfirmDialog setMessage(CharSequence messageText) {
        this.messageText = messageText;
        return this;
    }

    /**
     * Marks the positive button as present. Passing 0 for the background or color keeps the
     * defaults in onCreate, and a null listener still lets the click dismiss.
     */
    public ConfirmDialog setPositiveButton(CharSequence positiveText, int positiveBackgroundRes, int positiveTextColor, View.OnClickListener positiveListener) {
        this.hasPositive = true;
        this.positiveText = positiveText;
        this.positiveBackgroundRes=positiveBackgroundRes;
        this.positiveTextColor=positiveTextColor;
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * Returns nothing, so it cannot be chained, and it only takes effect if called before the
     * dialog is first created.
     */
    public void setMessageGravity(int gravity){
        this.messageGravity=gravity;
    }

    /**
     * Marks the negative button as present; it is still hidden in onCreate if negativeText is null
     * or empty.
     */
    public ConfirmDialog setNegativeButton(CharSequence negativeText, View.OnClickListener negativeListener) {
        this.hasNegative = true;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }
}
