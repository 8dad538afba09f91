/*
 * Shows a three-choice dialog built from the dialog_reward_skip layout. One button opens the VIP
 * center, one runs a callback supplied by the caller, and one only closes the dialog; onCreate
 * makes this class the click listener for all three. onClick dismisses the dialog after whichever
 * action ran, then records the click with the tracking helper.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.utils.Utils;

public class RewardSkipDialog extends Dialog implements View.OnClickListener {

    Context context;
    GradientView vipButton, lockButton;
    TextView cancelText;

    public RewardSkipDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.m_vip_tv) {
            Utils.goVipCenter(context);
            dismiss();
        } else if (viewId == R.id.m_lock_tv) {
            // The callback comes from setCallBack, which has to be called before the dialog is
            // shown for this button to do anything.
            callBack.callBack();
            dismiss();
        } else if (viewId == R.id.m_cancel_tv) {
            dismiss();
        }
        // Reached for each click, including cancel, after dismiss has already been called.
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_skip);
        vipButton = findViewById(R.id.m_vip_tv);
        lockButton = findViewById(R.id.m_lock_tv);
        cancelText = findViewById(R.id.m_cancel_tv);
        vipButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    OnCallBackListener callBack;

    public void setCallBack(OnCallBackListener callBack) {
        this.callBack = callBack;
    }

}
