/*
 * Settings page whose delete-account and sign-out rows appear only with a valid session. Clearing
 * the cache and signing out each go through a confirm dialog and act only on its second button.
 * Signing out drops the WeChat authorization, clears the stored user, notifies other screens
 * through the bus and closes the page.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.content.Intent;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.databinding.ActivitySetBinding;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Account settings: auto-renewal, clearing the cache, deleting the account and signing out.
 */
public class SetActivity extends BaseVBActivity<ActivitySetBinding> {

    @Override
    protected void initView() {
        setTitle(getString(R.string.账户设置));
        // Deleting the account and signing out need a session.
        int sessionVisibility = UserInfoStore.getInstance().hasValidSession() ? View.VISIBLE : View.GONE;
        // Visibility is set once when the page is built. A session that changes while the page
        // stays open shows only after the page is rebuilt.
        getBinding().unregisterLayout.setVisibility(sessionVisibility);
        getBinding().outLoginTv.setVisibility(sessionVisibility);

        getBinding().aliSubscribe.setOnClickListener(this::onClick);
        getBinding().clearLl.setOnClickListener(this::onClick);
        getBinding().unregisterLl.setOnClickListener(this::onClick);
        getBinding().outLoginTv.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.aliSubscribe) {
            startActivity(new Intent(this, AliSubscribeVBActivity.class));
        } else if (id == R.id.m_clear_ll) {
            Utils.showTip(this, getString(R.string.是否要清除缓存), getString(R.string.取消), getString(R.string.清除缓存), position -> {
                // Position 1 is the second label passed, the clear action.
                if (position == 1) {
                    // Empties both the app's own cache path from CommonConfig and the system cache
                    // directory. The success toast follows both calls.
                    FileUtil.delAllFile(CommonConfig.getCachePath());
                    FileUtil.delAllFile(getCacheDir().getAbsolutePath());
                    showToast(getString(R.string.清除缓存成功));
                }
            });
        } else if (id == R.id.m_unregister_ll) {
            UnregisterActivity.start(this);
        } else if (id == R.id.m_out_login_tv) {
            Utils.showTip(this, getString(R.string.确认退出吗), getString(R.string.取消), getString(R.string.退出登录), position -> {
                if (position == 1) {
                    logout();
                }
            });
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clears the stored session (clearUserData also signs the analytics profile off), then tells
     * the "refresh" subscribers: "login_out" for the works list, "userinfo" for the Mine tab.
     */
    private void logout() {
        // Drops the WeChat authorization held by the share SDK, passing no listener for the
        // outcome.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserInfoStore.getInstance().clearUserData(this);
        RxBus.get().post("refresh", new EventPayload("login_out"));
        RxBus.get().post("refresh", new EventPayload("userinfo"));
        finish();
    }
}
