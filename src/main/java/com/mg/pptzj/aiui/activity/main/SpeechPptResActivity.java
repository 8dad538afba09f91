/*
 * Confirmation page shown after a speech-script task is submitted, with the title bar's right-hand
 * button as its only action. That button restarts MainActivity on its works page and posts
 * "refresh_works" on the "refresh" bus so the works list reloads. It then closes this page, so
 * back does not return here.
 */
package com.mg.pptzj.aiui.activity.main;

import android.content.Intent;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.databinding.ActivitySpeechPptResBinding;
import com.mg.pptzj.rxbus.EventPayload;

/**
 * PPT演讲稿生成结果：任务已提交，生成后的演讲稿在“我的作品”中查看。
 */
public class SpeechPptResActivity extends BaseVBActivity<ActivitySpeechPptResBinding> {

    @Override
    protected void initView() {
        getViewBinding().includeTitle.titleTv.setText("PPT演讲稿");
        getViewBinding().includeTitle.rightTv.setText("我的作品");
        getViewBinding().includeTitle.rightTv.setVisibility(View.VISIBLE);
        getViewBinding().includeTitle.rightTv.setOnClickListener(this::onWorksClick);
    }

    /**
     * The finished script is listed in the works tab (index 3 of the main screen).
     */
    private void onWorksClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("index", 3);
        startActivity(intent);
        RxBus.get().post("refresh", new EventPayload("refresh_works"));
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
