/*
 * Runs a Google sign-in and passes the returned account to the app's third-party login. A tap on
 * the Google button goes through onLoginClick to startGoogleSignIn, which launches the sign-in
 * intent under RC_SIGN_IN. onActivityResult then hands the task to handleSignInResult, which fills
 * a ParamsInfos and calls ThirdPartyLoginManager with this activity as its callback. onSuccess and
 * onFailed only post messages to the handler, and the handler closes the screen on either outcome.
 * initView must build googleSignInClient before any tap, because startGoogleSignIn reads it.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.GradientView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.manager.ThirdPartyLoginManager;
import com.mg.pptzj.network.bean.ParamsInfos;

public class AbroadLoginActivity extends BaseActivity implements ThirdPartyLoginManager.LoginCallback {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_abroad_login;
    }

    private GradientView googleLoginView;
    private TextView appNameView;
    /**
     * Request code that links the sign-in launch to its result in onActivityResult; both sides
     * read this one field, so changing it keeps them in step.
     */
    int RC_SIGN_IN = 1000;
    GoogleSignInClient googleSignInClient;

    private void onGoogleLoginClick(View view) {
        onLoginClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in produced no account, for example when the
            // user backs out, so that case goes to onFailed and the screen closes with the error
            // text.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            ParamsInfos bindParam = new ParamsInfos();
            bindParam.authtype = "google";
            bindParam.authname = account.getDisplayName();
            // The Google account id fills both authpassword and authunionid; fields Google does
            // not supply go out as empty strings, and sex is always "m".
            bindParam.authpassword = account.getId();
            bindParam.authunionid = account.getId();
            bindParam.name = account.getDisplayName();
            bindParam.sex = "m";
            bindParam.qq = "";
            bindParam.telephone = "";
            bindParam.weixin = "";
            bindParam.email = account.getEmail();
            bindParam.photo = "";
            loginWithParams(bindParam);
        } catch (ApiException e) {
            e.printStackTrace();
            onFailed(e.getMessage());
        }
    }

    private void loginWithParams(ParamsInfos paramInfo) {
        ThirdPartyLoginManager.getInstance(this).loginByParams(paramInfo, this);
    }

    private void initViews() {
        googleLoginView = findViewById(R.id.m_google_login_tv);
        appNameView = findViewById(R.id.appname);
        googleLoginView.setOnClickListener(view -> onGoogleLoginClick(view));
    }

    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void onLoginClick(View view) {
        int id = view.getId();
        if (id == R.id.m_google_login_tv) {
            startGoogleSignIn();
        }
    }

    @Override
    protected void initView() {
        initViews();
        appNameView.setText(getString(R.string.app_name));
        googleLoginView.setText(getString(R.string.谷歌登录));
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // requestEmail is added on top of the default profile options, which lets
        // account.getEmail() carry a value in handleSignInResult.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result messages, so a login result that arrives after destruction no
        // longer shows a toast or calls finish.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFailed(String info) {
        // Posting a message instead of acting here moves the UI work onto the looper thread the
        // handler was built on, the thread that constructed this activity.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = info;
        handler.sendMessage(msg);
    }

    @Override
    public void onSuccess() {
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    // what: 0 = login succeeded, 1 = login failed (obj holds the message to show)
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Ignores results that arrive once the activity is already closing, so finish and the
            // toast are not repeated.
            if (AbroadLoginActivity.this.isFinishing()) return false;
            int w = message.what;
            switch (w) {
                case 1:
                    String info = (String) message.obj;
                    ToastUtils.showToast(AbroadLoginActivity.this, info);
                    AbroadLoginActivity.this.finish();
                    break;
                case 0:
                    AbroadLoginActivity.this.finish();
                    break;
            }
            return false;
        }
    });

}
