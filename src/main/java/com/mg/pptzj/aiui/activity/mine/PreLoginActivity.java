/*
 * Entry screen for WeChat sign-in. The user must tick the terms box or accept a consent dialog
 * before the activity asks the share API for the WeChat profile. The returned profile is turned
 * into a ParamsInfos and handed to ThirdPartyLoginManager, whose result comes back through the
 * LoginCallback methods and the Handler. RxBus "refresh" events are both posted, to report login
 * state, and received, to close this screen. Bus registration in initView is paired with
 * unregistration in onDestroy, and most paths end in finish().
 */
package com.mg.pptzj.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.manager.ThirdPartyLoginManager;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

public class PreLoginActivity extends BaseActivity implements View.OnClickListener, ThirdPartyLoginManager.LoginCallback {

    UMShareAPI shareApi;
    /**
     * Consent state. It starts false and is flipped by the check image or set by accepting the
     * consent dialog; it gates only the WeChat button, not the route to the other login screen.
     */
    boolean agreed = false;
    ImageView choiceImage;
    /**
     * Opens this screen from any activity; an exception from startActivity is printed rather than
     * passed to the caller.
     */
    public static void start2(Activity context) {
        try {
            Intent intent = new Intent(context, PreLoginActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginWithParams(ParamsInfos paramInfo) {
        // The manager reports back through this activity's onSuccess or onFailed.
        ThirdPartyLoginManager login = ThirdPartyLoginManager.getInstance(this);
        login.loginByParams(paramInfo, this);
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy. From here onRefresh also receives the
        // events this class posts itself, but their types ("userinfo", "logining") don't match its
        // close check.
        RxBus.get().register(this);
        findViewById(R.id.exitBtn).setOnClickListener(this);
        findViewById(R.id.sign_weixin_btn).setOnClickListener(this);
        findViewById(R.id.sign_other_btn).setOnClickListener(this);
        findViewById(R.id.user_statement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        choiceImage = findViewById(R.id.m_choice_iv);
        choiceImage.setOnClickListener(this);
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
        setTitleText("微信快捷登录");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exitBtn) {
            // Tells subscribers to reload user info before closing with the custom exit animation.
            RxBus.get().post("refresh", new EventPayload("userinfo"));
            finish();
            overridePendingTransition(R.anim.exportclose, 0);
        } else if (view.getId() == R.id.sign_weixin_btn) {
            if (!agreed) {
                // The user has to accept the terms before the WeChat login starts
                DialogHelper.showPrivacyConsentDialog(this, new BaseDialog2.OnConfirmListener() {
                    @Override
                    public void onClick(BaseDialog2 dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        // The profile request is started before finish(), and its result is
                        // delivered to authListener on this instance.
                        shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        RxBus.get().post("refresh", new EventPayload("logining"));
                        PreLoginActivity.this.finish();
                    }
                });
            } else {
                shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                RxBus.get().post("refresh", new EventPayload("logining"));
                finish();
            }
        } else if (view.getId() == R.id.sign_other_btn) {
            // Hands off to the full login screen and removes this one from the back stack.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.m_choice_iv) {
            // Toggles consent and its icon; since agreed starts false, the first tap selects.
            if (agreed) {
                agreed = false;
                choiceImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreed = true;
                choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            }
        } else if (view.getId() == R.id.user_statement) {
            HelpActivity.openWebPage(this, getString(R.string.用户服务条款), Utils.getUserStatementUrl());
        } else if (view.getId() == R.id.privacy) {
            // The privacy page title joins the app name with the policy title.
            HelpActivity.openWebPage(this, getString(R.string.app_name) + getString(R.string.隐私政策), Utils.getPricacyUrl());
        }
        // Runs after every branch, including those that have already called finish().
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        dismissProgress();
    }

    /**
     * Receives the WeChat profile from the share API. Cancel and error both close the screen,
     * while completion goes on to the login request.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            PreLoginActivity.this.finish();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // Only a platform name containing "wx" builds a request; for any other platform
            // nothing is sent.
            if (platform.getName().contains("wx")) {
                ParamsInfos paramsInfos = new ParamsInfos();
                paramsInfos.authtype = "weixin";
                paramsInfos.authname = data.get("name");
                // The password is the union id with a fixed suffix, so the same WeChat account
                // always yields the same password.
                paramsInfos.authpassword = data.get("unionid") + "YOUR_SALT";
                paramsInfos.authunionid = data.get("unionid");
                paramsInfos.name = data.get("name");
                // Only the exact value "男" maps to "m"; every other gender value becomes "f".
                paramsInfos.sex = data.get("gender").equals("男") ? "m" : "f";
                paramsInfos.qq = "";
                paramsInfos.telephone = "";
                paramsInfos.weixin = "";
                paramsInfos.email = "";
                paramsInfos.photo = data.get("iconurl");
                loginWithParams(paramsInfos);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable message) {
            // An error whose message contains the fixed not-installed text gets a hint toast;
            // every error then closes the screen.
            if (message.getMessage().contains("没有安装应用")) {
                ToastUtils.show(PreLoginActivity.this, getString(R.string.请先安装微信));
            }
            PreLoginActivity.this.finish();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };


    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onSuccess() {
        // what = 0 carries no text, so the handler only finishes. The delayed finish 2000 ms later
        // is a second close request.
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                PreLoginActivity.this.finish();
            }
        }, 2000L);
    }

    @Override
    public void onFailed(String info) {
        // what = 1 with the failure text makes the handler show a toast of the failed-login prefix
        // plus that text.
        Message message = new Message();
        message.what = 1;
        message.obj = info;
        handler.sendMessage(message);
        finish();
    }


    /**
     * Runs on the main thread and closes this screen when a "refresh" event of type
     * "hide_logining" or "login_complete" arrives.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload eventPayload) {
        String type = eventPayload.type;
        if("hide_logining".equals(type)||"login_complete".equals(type)){
            finish();
        }
    }

    /**
     * Bound to the thread that creates the activity. It shows the failure toast only for what == 1
     * and finishes the activity for every message.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String msgInfo = (String) msg.obj;
                Toast.makeText(PreLoginActivity.this, PreLoginActivity.this.getString(R.string.登录失败_) + msgInfo, Toast.LENGTH_SHORT)
                        .show();
            }
            PreLoginActivity.this.finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prelogin;
    }
}
