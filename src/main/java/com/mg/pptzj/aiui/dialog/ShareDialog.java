/*
 * Shows a bottom-anchored share picker with WeChat, poster and link options plus a close button.
 * Every handler goes through dispatchClick, which maps the view id to a share code (1 poster, 2
 * WeChat friend, 3 copy link), passes that code to the OnItemsClickListener and dismisses. Close
 * only dismisses. shareType, set before the first show, decides whether the poster option is
 * visible.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

public class ShareDialog extends Dialog {
    Context context;
    /**
     * A value of 1 hides the poster option; any other value, including the default 0, shows it. It
     * is read only in onCreate.
     */
    int shareType;
    LinearLayout wxLayout, posterLayout, linkLayout;
    OnItemsClickListener itemsListener;
    //1 只能分享链接 2 链接和海报都可以分期
//分享方式  1-海报  2-微信好友  3-复制链接

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        wxLayout = findViewById(R.id.m_wx_ll);
        posterLayout = findViewById(R.id.m_poster_ll);
        linkLayout = findViewById(R.id.m_link_ll);
        // All four views go through their own method reference, which calls dispatchClick and then
        // records the click.
        findViewById(R.id.m_close_iv).setOnClickListener(this::onCloseClick);
        wxLayout.setOnClickListener(this::onWxClick);
        posterLayout.setOnClickListener(this::onPosterClick);
        linkLayout.setOnClickListener(this::onLinkClick);
        if (shareType == 1) {
           posterLayout.setVisibility(View.GONE);
        } else {
            posterLayout.setVisibility(View.VISIBLE);

        }
    }

    public void setOnItemsClickListener(OnItemsClickListener itemsListener) {
        this.itemsListener = itemsListener;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;

    }

    /**
     * Tracking runs after dispatchClick, so it runs after the dialog has already been dismissed.
     */
    private void onCloseClick(View view) {
        dispatchClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPosterClick(View view) {
        dispatchClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onWxClick(View view) {
        dispatchClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLinkClick(View view) {
        dispatchClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The listener receives these share codes, not view ids; the close button never calls the
     * listener, and any other view id does nothing.
     */
    public void dispatchClick(View view) {
        int id = view.getId();
        if (id == R.id.m_poster_ll) {
            itemsListener.onItemsClick(1);
            dismiss();
        } else if (id == R.id.m_wx_ll) {
            itemsListener.onItemsClick(2);
            dismiss();
        } else if (id == R.id.m_link_ll) {
            itemsListener.onItemsClick(3);
            dismiss();
        } else if (id == R.id.m_close_iv) {
            dismiss();
        }
    }
}
