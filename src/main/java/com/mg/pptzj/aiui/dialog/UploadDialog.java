/*
 * Shows a bottom-anchored dialog offering two upload sources. Tapping local upload sends 1 and
 * tapping WeChat upload sends 2 to the OnItemsClickListener, then the dialog closes; the close
 * icon only dismisses. Every tap is afterwards passed to the tracking helper.
 * setOnItemsClickListener must be called before either upload row is tapped, since both handlers
 * call the listener directly.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

public class UploadDialog extends Dialog {

    Context context;
    /**
     * Null until setOnItemsClickListener is called.
     */
    OnItemsClickListener itemsClickListener;
    LinearLayout localUploadLayout;
    LinearLayout wxUploadLayout;
    ImageView closeIcon;

    public UploadDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);
        // Uses the same window setup as the other bottom dialogs: full width, content height,
        // bottom gravity and the bottom animation style.
        Window window = getWindow();
        if(window != null){
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }



        localUploadLayout = findViewById(R.id.m_local_upload_ll);
        wxUploadLayout = findViewById(R.id.m_wx_upload_ll);
        closeIcon = findViewById(R.id.m_close_iv);


        //手机本地上传
        localUploadLayout.setOnClickListener(v -> onLocalUploadClick(v));
        //微信上传
        wxUploadLayout.setOnClickListener(v -> onWxUploadClick(v));
        //关闭
        closeIcon.setOnClickListener(v ->  onCloseClick(v));

    }

    /**
     * 微信上传，点击
     */
    private void onWxUploadClick(View v) {
        // Code 2 identifies the WeChat source, and code 1 (below) identifies local upload.
        itemsClickListener.onItemsClick(2);
        dismiss();

        // Tracking runs after dismiss and still receives the tapped view.
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 手机本地上传，点击
     */
    private void onLocalUploadClick(View v) {
        itemsClickListener.onItemsClick(1);
        dismiss();

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关闭弹框，点击
     */
    private void onCloseClick(View v) {
        dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemsClickListener(OnItemsClickListener m){
        itemsClickListener = m;
    }
}
