/*
 * Shows a centred upgrade prompt whose close button dismisses it and whose confirm button opens
 * VipCenterActivity. Every tap is reported to the Gravity click tracker. onCreate inflates the
 * layout and wires both buttons to onClick.
 */
package com.mg.pptzj.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.Utils;


public class CameraLimitDialog extends Dialog implements View.OnClickListener {
    private static int cachedValue;
    private static final int LIMIT_CODE = 2;
    private static final int MSG_TOAST = 4;
    private boolean isBusy = false;
    View closeView;
    Context context;
    OnItemsClickListener itemsClickListener;
    TextView sureText;

    @SuppressLint({"HandlerLeak"})
    private Handler messageHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                ToastUtils.show(CameraLimitDialog.this.context, String.valueOf(msg.obj));
            }
        }
    };

    public CameraLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        // Close dismisses the dialog, but confirm starts VipCenterActivity and leaves the dialog
        // open. Click tracking runs after either branch.
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_sure_tv) {
            Intent intent = new Intent(this.context, VipCenterActivity.class);
            this.context.startActivity(intent);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera_limit);
        // Width is the screen width minus 80dp in pixels, and -2 is WRAP_CONTENT. For example, a
        // 1080px screen where 80dp is 240px gives an 840px-wide dialog.
        getWindow().setLayout(Utils.getScreenW(this.context) - Utils.dip2px(getContext(), 80.0f), -2);
        this.closeView = findViewById(R.id.m_close_iv);
        this.sureText = findViewById(R.id.m_sure_tv);
        this.closeView.setOnClickListener(this);
        this.sureText.setOnClickListener(this);
    }

    public void setItemsClickListener(OnItemsClickListener listener) {
        this.itemsClickListener = listener;
    }
}
