package com.mg.pptzj.aiui.activity.mine;

import android.content.Intent;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.AppSettings;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.databinding.ActivityLoginBinding;
import com.mg.pptzj.utils.Utils;

/**
 * Sign-in choices. Phone, QQ and Xiaomi go to the SMS page (which also holds the QQ and Xiaomi
 * logins), WeChat and one-tap go to the WeChat quick login, and the account row goes to the Google
 * account login. Each of those pages asks for the privacy consent itself.
 */
public class LoginActivity extends BaseVBActivity<ActivityLoginBinding> {

    boolean agreedPolicy = false;
    /**
     * Passed on to MobileLoginActivity, which hides its back button when it is the root page.
     */
    private boolean isRootPage = false;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            isRootPage = intent.getBooleanExtra("key", false);
        }
        if ("xiaomi2".equals(AppSettings.frontMutexMode)) {
            getBinding().xiaomi.setVisibility(View.VISIBLE);
        } else {
            getBinding().xiaomi.setVisibility(View.GONE);
        }
        getBinding().mobile.setOnClickListener(this::onClick);
        getBinding().qq.setOnClickListener(this::onClick);
        getBinding().xiaomi.setOnClickListener(this::onClick);
        getBinding().wx.setOnClickListener(this::onClick);
        getBinding().oneLoginLl.setOnClickListener(this::onClick);
        getBinding().accountRl.setOnClickListener(this::onClick);
        getBinding().choiceIv.setOnClickListener(this::onClick);
        getBinding().userStatement.setOnClickListener(this::onClick);
        getBinding().privacy.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mobile || id == R.id.qq || id == R.id.xiaomi) {
            Intent intent = new Intent(this, MobileLoginActivity.class);
            intent.putExtra("key", isRootPage);
            startActivity(intent);
            finish();
        } else if (id == R.id.wx || id == R.id.m_one_login_ll) {
            PreLoginActivity.start2(this);
            finish();
        } else if (id == R.id.m_account_rl) {
            startActivity(new Intent(this, AbroadLoginActivity.class));
            finish();
        } else if (id == R.id.m_choice_iv) {
            agreedPolicy = !agreedPolicy;
            getBinding().choiceIv.setImageResource(agreedPolicy ? R.mipmap.icon_choice_blue : R.mipmap.icon_unchoose);
        } else if (id == R.id.user_statement) {
            HelpActivity.start(this, getString(R.string.用户服务条款), Utils.getUserStatementUrl());
        } else if (id == R.id.privacy) {
            HelpActivity.start(this, getString(R.string.app_name) + getString(R.string.隐私政策), Utils.getPricacyUrl());
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
