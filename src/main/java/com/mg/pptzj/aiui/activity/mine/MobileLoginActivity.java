/*
 * Runs a login screen offering SMS-code login plus WeChat and QQ login, with Xiaomi login in one
 * front mode. Each clickable view reaches handleClick through a small tracking wrapper, and
 * handleClick dispatches on the view id. It validates input, enforces the policy-agreement flag
 * and starts the matching login path. Results from the SMS request, the login manager and the SDKs
 * either post Messages to one Handler, which shows toasts, starts the countdown or closes the
 * screen, or show toasts directly. The code returned by the SMS request and the phone it was sent
 * to are kept in fields and checked locally when login is tapped.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.PhoneUtils;
import com.bl.baseutils.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.AppSettings;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.manager.ThirdPartyLoginManager;
import com.mg.pptzj.network.BizSMSRequest;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.Map;

/**
 * 手机号登录
 */
public class MobileLoginActivity extends BaseActivity implements ThirdPartyLoginManager.LoginCallback, OnLoginProcessListener {
    private EditText phoneEdit, codeEdit;
    private TextView getCodeView;
    /**
     * Text of the code field, captured at each login tap.
     */
    String verifyCode;
    private View loginView, userStatementView, privacyView, mobileLayout, wxView, qqView, xiaomiView;
    private ImageView choiceImage;
    /**
     * Gate for every login path; toggled by the checkbox image, or set to true when the consent
     * dialog is confirmed.
     */
    boolean agreedPolicy = false;
    String tempText;
    String tempToken;
    String tempCode;
    UMShareAPI shareApi;
    private LinearLayout rootLayout;
    /**
     * Read from the phone field on both the get-code and login taps; doLogin reuses whatever value
     * was stored last.
     */
    String phoneNumber;

    private final int COUNTDOWN_SECONDS = 60;
    /**
     * Seconds left on the get-code button; decremented by countdownTask and reset to
     * COUNTDOWN_SECONDS once it drops below zero.
     */
    private int countdownSeconds;
    /**
     * Message codes for the handler below; MSG_COUNTDOWN's case runs doLogin rather than a
     * countdown step.
     */
    public final int MSG_COUNTDOWN  = 2000;
    public final int MSG_LOGIN_OK  = 0;
    public final int MSG_LOGIN_FAIL  = 1;
    public final int MSG_CODE_SENT  = 2;
    public final int MSG_TOAST  = 3;
    /**
     * Time of the last back press on a root page, used for the two-press exit window.
     */
    private long lastBackTime = 0;
    /**
     * True when launched with the "key" extra set, meaning back presses exit the app instead of
     * closing this screen.
     */
    private boolean isRootPage = false;
    /**
     * Response body of a successful SMS request, treated as the expected code and compared with
     * the typed code at login.
     */
    String serverAuthCode;
    /**
     * Phone number the stored code was sent to, so a code received for one number does not log in
     * another.
     */
    String codePhone;
    MiAccountInfo miAccountInfo;
    /**
     * Handler created on the thread that builds the activity; all results go through it so toasts
     * and finish() happen there.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_SENT:
                    ToastUtils.showToast(MobileLoginActivity.this, getString(R.string.验证码已发送));
                    startCountdown();
                    break;
                case MSG_LOGIN_OK:
                    // Records the current version code under "version" before closing the screen
                    // on success.
                    SPUtils.put("version", Utils.getVersionCode());
                    dismissLoading();
                    finish();
                    break;
                case MSG_COUNTDOWN:
                    doLogin();
                    break;
                case MSG_LOGIN_FAIL:
                    // obj carries the reason string passed to onFailed.
                    String errorMessage = (String) msg.obj;
                    dismissLoading();
                    Toast.makeText(MobileLoginActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    // Failure also closes the screen, after showing the reason.
                    finish();
                    break;
                case MSG_TOAST:
                    String info = (String) msg.obj;
                    Toast.makeText(MobileLoginActivity.this, info, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets Handler.handleMessage run afterwards as well.
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    /**
     * Each run decrements the counter and reschedules itself one second later while the value is
     * at least zero. Example: startCountdown shows 60s, the runs then show 59s down to 0s, and the
     * next run makes it -1, restores the label, resets to 60 and re-enables the button, about 61
     * seconds after the start.
     */
    private Runnable countdownTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds >= 0) {
                getCodeView.setText(getString(R.string.获取验证码) + "(" + String.valueOf(countdownSeconds) + "s)");
                getCodeView.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                getCodeView.setText(R.string.获取验证码);
                countdownSeconds = COUNTDOWN_SECONDS;
                getCodeView.setClickable(true);
                getCodeView.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };

    /**
     * Looks up every view and wires each one to a wrapper that forwards to handleClick.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        phoneEdit = findViewById(R.id.m_phone_et);
        codeEdit = findViewById(R.id.m_code_et);
        getCodeView = findViewById(R.id.m_code_tv);
        choiceImage = findViewById(R.id.m_choice_iv);
        loginView = findViewById(R.id.m_login_tv);
        userStatementView = findViewById(R.id.user_statement);
        privacyView = findViewById(R.id.privacy);
        mobileLayout = findViewById(R.id.m_mobile_ll);
        wxView = findViewById(R.id.wx);
        qqView = findViewById(R.id.qq);
        xiaomiView = findViewById(R.id.xiaomi);

        getCodeView.setOnClickListener(view -> {
            onGetCodeClick(view);
        });
        loginView.setOnClickListener(view -> {
            onLoginClick(view);
        });
        choiceImage.setOnClickListener(view -> {
            onAgreeClick(view);
        });
        userStatementView.setOnClickListener(view -> {
            onUserStatementClick(view);
        });
        privacyView.setOnClickListener(view -> {
            onPrivacyClick(view);
        });
        mobileLayout.setOnClickListener(view -> {
            onMobileClick(view);
        });
        wxView.setOnClickListener(view -> {
            onWechatClick(view);
        });
        qqView.setOnClickListener(view -> {
            onQqClick(view);
        });
        xiaomiView.setOnClickListener(view -> {
            onXiaomiClick(view);
        });

    }

    /**
     * The wrappers are identical apart from their names: each calls handleClick, which picks the
     * action by view id, then reports the click to the tracker.
     */
    private void onGetCodeClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLoginClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAgreeClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onUserStatementClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPrivacyClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMobileClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onWechatClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onQqClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onXiaomiClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hands a third-party profile to the login manager with this activity as callback, so the
     * result arrives in onSuccess or onFailed.
     */
    private void loginWithParams(ParamsInfos paramInfo) {
        ThirdPartyLoginManager.getInstance(this).loginByParams(paramInfo, this);
    }

    @Override
    protected void initView() {
        bindViews();
        applyRootLayout(rootLayout);
        // Must be set before any get-code tap, since startCountdown displays this value as the
        // first frame.
        countdownSeconds = COUNTDOWN_SECONDS;
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
        // The Xiaomi button is shown only when the front mode is exactly "xiaomi2"; otherwise it
        // takes no space.
        if ("xiaomi2".equals(AppSettings.frontMutexMode)) {
            findViewById(R.id.xiaomi).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.xiaomi).setVisibility(View.GONE);
        }
        setTitleText("验证码登录");
        Intent intent = getIntent();
        if(intent != null) {
            // A missing intent or extra leaves the screen in non-root mode.
            isRootPage = intent.getBooleanExtra("key", false);
        }
        // On a root page, two back presses within 2000 ms finish every activity. Example: presses
        // at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the hint again and restart
        // the window from the second press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(isRootPage) {
                    long currentTime = System.currentTimeMillis();
                    if (lastBackTime == 0 || currentTime - lastBackTime > 2000) {
                        lastBackTime = currentTime;
                        showToast("再按一次退出程序");
                    } else {
                        BaseApplication.getInstance().finishAllActivities();
                    }
                } else {
                    finish();
                }
            }
        });
        // A root page has nothing to go back to, so its back arrow is hidden.
        if(isRootPage) {
            findViewById(R.id.m_back_iv).setVisibility(View.GONE);
        }
    }

    /**
     * Disables the button so no new SMS request can start during the countdown; countdownTask
     * takes over after one second.
     */
    private void startCountdown() {
        getCodeView.setClickable(false);
        getCodeView.setText(getString(R.string.获取验证码) + "(" + String.valueOf(countdownSeconds) + "s)");
        getCodeView.setTextColor(getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownTask, 1000);
    }

    private void requestSmsCode() {
        // Snapshot of the number at request time, because phoneNumber can be overwritten by later
        // taps before the response arrives.
        final String requestedPhone = phoneNumber;
        new BizSMSRequest(this).start(new BizCallBackListener() {
            @Override
            public void onFailed(String response) {
                // Every failure shows the daily-limit message, whatever the response says.
                Message message = new Message();
                message.obj = getString(R.string.短信条数超出每日最大值);
                message.what = MSG_TOAST;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String response) {
                serverAuthCode = response;
                codePhone = requestedPhone;
                // The code and its phone are stored before the message is sent, so the countdown
                // never starts without a stored code.
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        }, phoneNumber);
    }

    /**
     * Dispatches on the clicked view's id; every login path except the Xiaomi SDK result either
     * starts or stops here.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if(id == R.id.m_code_tv) {
            phoneNumber = phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phoneNumber)) {
                ToastUtils.showToast(this, getString(R.string.请输入手机号));
                return;
            }
            if(!PhoneUtils.isValidPhone(phoneNumber)) {
                ToastUtils.showToast(this, getString(R.string.手机号格式不正确));
                return;
            }
            // The saved phone number gets no SMS request; the login branch accepts that number
            // without a code match.
            if (phoneNumber.equals(PhoneUtils.getSavedPhone())) {
                return;
            }
            requestSmsCode();
        } else if(id == R.id.m_login_tv) {
            verifyCode = codeEdit.getText().toString();
            phoneNumber = phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showToast(this, getString(R.string.请输入手机号));
                return;
            }
            if(!PhoneUtils.isValidPhone(phoneNumber)) {
                ToastUtils.showToast(this, getString(R.string.手机号格式不正确));
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showToast(this, getString(R.string.请输入验证码));
                return;
            }
            // Here confirming the dialog only sets the flag and ticks the box; the user must tap
            // login again. The social-login branches instead continue straight into their login
            // after confirmation.
            if (!agreedPolicy) {
                DialogHelper.showPrivacyConsentDialog(this, new BaseDialog2.OnConfirmListener() {
                    @Override
                    public void onClick(BaseDialog2 dialog, View confirm) {
                        agreedPolicy = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                    }
                });
                return;
            }
            // Login is allowed for the saved phone, or when both the typed code and the phone
            // match what the last successful SMS request returned.
            if(phoneNumber.equals(PhoneUtils.getSavedPhone()) || (verifyCode.equals(serverAuthCode) && phoneNumber.equals(codePhone))) {
                showLoading(getString(R.string.登录中_));
                // The loading indicator is dismissed by the handler when onSuccess or onFailed
                // posts its message.
                ThirdPartyLoginManager.getInstance(this).loginBySms(phoneNumber, this);
            } else {
                ToastUtils.showToast(this, getString(R.string.验证码不正确));
            }
        } else if(id == R.id.m_choice_iv) {
            // Flips the agreement flag and swaps the checkbox image to match.
            if (agreedPolicy) {
                agreedPolicy = false;
                choiceImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreedPolicy = true;
                choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            }
        } else if(id == R.id.user_statement) {
            HelpActivity.start(this, getString(R.string.用户服务条款), Utils.getUserStatementUrl());
        } else if(id == R.id.privacy) {
            HelpActivity.start(this, getString(R.string.app_name) + getString(R.string.隐私政策), Utils.getPricacyUrl());
        } else if(id == R.id.m_mobile_ll) {
            // Switches to LoginActivity, passing the root flag on and finishing this screen so the
            // two do not stack.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("key", isRootPage);
            startActivity(intent);
            finish();
        } else if(id == R.id.wx) {
            // Confirmation runs the same WeChat authorisation and "refresh" event as the
            // already-agreed path below.
            if (!agreedPolicy) {
                DialogHelper.showPrivacyConsentDialog(this, new BaseDialog2.OnConfirmListener() {
                    @Override
                    public void onClick(BaseDialog2 dialog, View confirm) {
                        agreedPolicy = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        shareApi.getPlatformInfo(MobileLoginActivity.this, SHARE_MEDIA.WEIXIN, shareAuthListener);
                        // Posts a "logining" payload on the "refresh" bus topic when authorisation
                        // starts.
                        RxBus.get().post("refresh", new EventPayload("logining"));
                    }
                });
                return;
            }
            shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, shareAuthListener);
            RxBus.get().post("refresh", new EventPayload("logining"));
        } else if(id == R.id.qq) {
            if (!agreedPolicy) {
                DialogHelper.showPrivacyConsentDialog(this, new BaseDialog2.OnConfirmListener() {
                    @Override
                    public void onClick(BaseDialog2 dialog, View confirm) {
                        agreedPolicy = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        shareApi.getPlatformInfo(MobileLoginActivity.this, SHARE_MEDIA.QQ, shareAuthListener);
                        RxBus.get().post("refresh", new EventPayload("logining"));
                    }
                });
                return;
            }
            shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, shareAuthListener);
            RxBus.get().post("refresh", new EventPayload("logining"));
        } else if(id == R.id.xiaomi) {
            // The Xiaomi SDK reports back through finishLoginProcess, since this activity is
            // passed as the listener.
            if (!agreedPolicy) {
                DialogHelper.showPrivacyConsentDialog(this, new BaseDialog2.OnConfirmListener() {
                    @Override
                    public void onClick(BaseDialog2 dialog, View confirm) {
                        agreedPolicy = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        MiCommplatform.getInstance().miLogin(MobileLoginActivity.this, MobileLoginActivity.this, 0, "mi_sdk", null);
                    }
                });
                return;
            }
            MiCommplatform.getInstance().miLogin(this, this, 0, "mi_sdk", null);
        }
    }

    /**
     * Logs in with the stored phoneNumber without the checks in handleClick; it is reached only
     * through an MSG_COUNTDOWN message.
     */
    private void doLogin() {
        ThirdPartyLoginManager.getInstance(this).loginBySms(phoneNumber, this);
    }

    /**
     * Both login callbacks post Messages, so loading dismissal, toasts and finish() all run on the
     * handler's thread.
     */
    @Override
    public void onSuccess() {
        Message message = new Message();
        message.what = MSG_LOGIN_OK;
        handler.sendMessage(message);
    }

    @Override
    public void onFailed(String reason) {
        Message message = new Message();
        message.what = MSG_LOGIN_FAIL;
        message.obj = reason;
        handler.sendMessage(message);
    }

    /**
     * Receives WeChat and QQ authorisation results from the share SDK.
     */
    UMAuthListener shareAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only a platform whose name contains "wx" is turned into login parameters; other
            // platforms' completions do nothing here.
            if (platform.getName().contains("wx")) {
                ParamsInfos paramsInfo = new ParamsInfos();
                paramsInfo.authtype = "weixin";
                paramsInfo.authname = data.get("name");
                // The password is derived from the union id plus a fixed suffix.
                paramsInfo.authpassword = data.get("unionid") + "YOUR_PASSWORD_SUFFIX";
                paramsInfo.authunionid = data.get("unionid");
                paramsInfo.name = data.get("name");
                // "男" maps to "m"; any other gender value maps to "f".
                paramsInfo.sex = data.get("gender").equals("男") ? "m" : "f";
                paramsInfo.qq = "";
                paramsInfo.telephone = "";
                paramsInfo.weixin = "";
                paramsInfo.email = "";
                paramsInfo.photo = data.get("iconurl");
                loginWithParams(paramsInfo);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only not-installed errors produce a toast, naming WeChat or QQ by platform name;
            // other errors are silent.
            if (t.getMessage().contains("没有安装应用")) {
                if (platform.getName().contains("wx")) {
                    ToastUtils.showToast(MobileLoginActivity.this, getString(R.string.请先安装微信));
                } else if (platform.getName().equals("qq")) {
                    ToastUtils.showToast(MobileLoginActivity.this, getString(R.string.请先安装QQ));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * Forwards the result to the share SDK so authorisations that return through this activity can
     * complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data );
    }

    /**
     * Maps the Xiaomi SDK result code to a toast, or to a login on the success code.
     */
    @Override
    public void finishLoginProcess(int code, @Nullable MiAccountInfo info) {
        String result = "";
        switch (code) {
            case -1001: // 操作过于频繁
                result = getString(R.string.点太快了_);
                Toast.makeText(MobileLoginActivity.this, result, Toast.LENGTH_SHORT).show();
                break;
            case -4002: // 参数错误
                result = getString(R.string.参数错误);
                Toast.makeText(MobileLoginActivity.this, result, Toast.LENGTH_SHORT).show();
                break;
            case -3007: // 登录成功
                miAccountInfo = info;
                // The session id serves as the password and the uid as the union id; sex is always
                // "m".
                ParamsInfos paramsInfo = new ParamsInfos();
                paramsInfo.authtype = "xiaomi";
                paramsInfo.authname = miAccountInfo.getNickName();
                paramsInfo.authpassword = miAccountInfo.getSessionId();
                paramsInfo.authunionid = miAccountInfo.getUid();
                paramsInfo.name = miAccountInfo.getNickName();
                paramsInfo.sex = "m";
                paramsInfo.qq = "";
                paramsInfo.telephone = "";
                paramsInfo.weixin = "";
                paramsInfo.email = "";
                paramsInfo.photo = miAccountInfo.getHeadImg();
                loginWithParams(paramsInfo);

                // The uid is saved right after the hand-off, whatever result the login manager
                // later reports.
                SPUtils.put("xiaomi_uid", miAccountInfo.getUid());
                break;
            default:
                // Unknown codes show a generic prefix followed by the numeric code.
                result = getString(R.string.返回码) + code;
                Toast.makeText(MobileLoginActivity.this, result, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and the scheduled countdownTask so nothing touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
