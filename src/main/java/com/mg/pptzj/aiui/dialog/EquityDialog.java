/*
 * Shows a dialog that matches the parent's width and holds one image, whose URL comes from
 * GrayControlManager, plus a close control. onCreate inflates the layout and sizes the window,
 * then binds the views before loading the image, because loadImage draws into equityImage. Tapping
 * close goes through trackAndHandleClick into handleClick, which dismisses the dialog and reports
 * the click to GravityEngineAutoTrackHelper.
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

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.mg.app.R;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.utils.StringUtil;

public class EquityDialog extends Dialog {
    ImageView equityImage;
    private static final String DEFAULT_IMAGE_URL = "https://images.example/powers/vip_power2.png";

    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    private void loadImage() {
        String picUrl = GrayControlManager.getInstance().getEquityPicUrl();
        // A null or empty URL from GrayControlManager falls back to the fixed default image.
        String imageUrl = StringUtil.isEmpty(picUrl) ? DEFAULT_IMAGE_URL : picUrl;
        // SIZE_ORIGINAL makes Glide decode the image at its own pixel size instead of scaling it
        // to the ImageView's measured bounds.
        Glide.with(equityImage).load(imageUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(equityImage);
    }

    private void trackAndHandleClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews() {
        equityImage = findViewById(R.id.show_equity_pic);
        findViewById(R.id.dialog_equity_close).setOnClickListener(view -> trackAndHandleClick(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        Window window = getWindow();
        // Width matches the parent and height wraps the content, so the loaded image's height sets
        // the dialog's height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        initViews();
        loadImage();
    }

    public void handleClick(View view) {
        if (view.getId() == R.id.dialog_equity_close) {
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }
}
