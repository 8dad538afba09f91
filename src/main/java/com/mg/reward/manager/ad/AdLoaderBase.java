/*
 * Base for ad loaders. It holds the context and listener given at construction and an activity set
 * later. attachView, showInContainer and release do nothing here, so each subclass overrides only
 * what it uses. AdEventListener carries show, dismiss, completion, error and reward events, and
 * its empty default methods let callers implement just the ones they need.
 */
package com.mg.reward.manager.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告加载器基类
 */
public abstract class AdLoaderBase {
    protected Context       context;
    protected Activity      activity;
    protected AdEventListener   listener;
    public AdLoaderBase(Context context, AdEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 设置容器view
     * @param container 容器Container
     */
    public void attachView(View container) {

    }

    /**
     * Only stores the activity here; a subclass may start work from this call, as the rewarded
     * video loader does.
     */
    public void setActivity(Activity act){
        this.activity = act;
    }

    /**
     * 显示广告
     * @param container 广告容器
     * @param skipView 跳过按钮
     */
    public void showInContainer(Activity activity, final ViewGroup container, final View skipView) {

    }

    public void release() {
    }


    public interface AdEventListener {
        default void onShow(){}       // 开始展示

        default void onDismiss(){}

        default void onAdComplete(){}

        default void onError(String msg, int code){}

        default void onRewardEarned(){}
    }
}
