/*
 * A bottom sheet that lets the user pick a payment row and reports the choice as a number to an
 * OnItemsClickListener. onCreate binds the four rows, decides whether the m_wx_ll row is shown,
 * and routes every click to onClick. onClick maps m_wx_ll to 1, m_alipay_ll to 2 and m_google_ll
 * to 3, then dismisses; the cancel row only dismisses. setOnItemsClickListener has to be called
 * before a payment row is tapped, since onClick calls the listener without a null check.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

public class PayChannelDialog extends Dialog implements View.OnClickListener {
    /**
     * Compared against "1" in onCreate, where "1" hides the m_wx_ll row; null from the first
     * constructor leaves the choice to the GrayControlManager switch alone.
     */
    private String subscribeState;
    LinearLayout alipayButton;
    LinearLayout wxButton;
    LinearLayout googleButton;
    TextView cancelButton;
    Context context;
    OnItemsClickListener itemsListener;

    public PayChannelDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public PayChannelDialog(@NonNull Context context, String subscribeState) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.subscribeState = subscribeState;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_wx_ll) {
            itemsListener.onItemsClick(1);
            dismiss();
        } else if (v.getId() == R.id.m_alipay_ll) {
            itemsListener.onItemsClick(2);
            dismiss();
        } else if (v.getId() == R.id.m_google_ll) {
            itemsListener.onItemsClick(3);
            dismiss();
        } else if (v.getId() == R.id.m_cancle_tv) {
            dismiss();
        }
        // Runs after dismiss for every click, cancel included, so each tap is tracked once.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        if (null != window) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        alipayButton = findViewById(R.id.m_alipay_ll);
        wxButton = findViewById(R.id.m_wx_ll);
        cancelButton = findViewById(R.id.m_cancle_tv);
        googleButton = findViewById(R.id.m_google_ll);
        // The m_wx_ll row shows only when GrayControlManager allows it and subscribeState is not
        // "1". For example, allowed with state "0" shows it, while allowed with "1" or not allowed
        // hides it.
        if (GrayControlManager.getInstance().isShowWechatPay()) {
            if ("1".equals(subscribeState)) {
                wxButton.setVisibility(View.GONE);
            } else {
                wxButton.setVisibility(View.VISIBLE);
            }
        } else {
            wxButton.setVisibility(View.GONE);
        }


        alipayButton.setOnClickListener(this);
        wxButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
    }

    public void setOnItemsClickListener(OnItemsClickListener onItemsClickListener) {
        this.itemsListener = onItemsClickListener;
    }
}
