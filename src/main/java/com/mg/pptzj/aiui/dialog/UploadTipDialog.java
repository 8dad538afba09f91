/*
 * Shows an upload tip with three choices: go to the VIP center, continue through a callback, or
 * cancel. A single onClick sorts the clicks by view id. Each of the three buttons dismisses the
 * dialog, and every click is then recorded with GravityEngineAutoTrackHelper.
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

public class UploadTipDialog extends Dialog implements View.OnClickListener {

    Context context;
    GradientView vipView, lockView;
    TextView cancelView;
    OnCallBackListener callback;

    public UploadTipDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_vip_tv) {
            // Opens the VIP center through Utils.goVipCenter with the stored context, then closes
            // the tip.
            Utils.goVipCenter(context);
            dismiss();
        } else if (id == R.id.m_lock_tv) {
            // setCallBack must have been called before this button is tapped; the callback runs
            // before the dialog is dismissed.
            callback.callBack();
            dismiss();
        } else if (id == R.id.m_cancel_tv) {
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_tip);
        vipView = findViewById(R.id.m_vip_tv);
        lockView = findViewById(R.id.m_lock_tv);
        cancelView = findViewById(R.id.m_cancel_tv);
        vipView.setOnClickListener(this);
        lockView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Must be set before the lock option can be used.
     */
    public void setCallBack(OnCallBackListener callback){
        this.callback=callback;
    }
}
