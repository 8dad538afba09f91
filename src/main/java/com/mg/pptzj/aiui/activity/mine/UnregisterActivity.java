/*
 * Hosts the account-cancellation screen. A WebView shows a remote page, and the confirm button,
 * after a tip dialog, sends request "1037" carrying the stored auth credentials. Network callbacks
 * post to messageHandler, which on success runs logoutAndClearData and on failure re-enables the
 * button and shows a notice. logoutAndClearData wipes local files, resets and saves the
 * UserInfoStore singleton, broadcasts a refresh on RxBus, closes the screen and then fires request
 * "1158". initView must have run before onPause or onResume, since both dereference webView.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.ProgressWheel;
import com.mg.pptzj.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.mg.pptzj.utils.Logger;

public class UnregisterActivity extends BaseActivity {

    /**
     * Message codes that messageHandler switches on. Only their being distinct matters; any other
     * code falls through the switch and is ignored.
     */
    private static final int LOGOUT_SUCCESS = 0x01;
    private static final int LOGOUT_FAILED = 0x02;
    private WebView webView;
    private ProgressWheel progressWheel;
    private RelativeLayout loadingLayout;
    private boolean unregisterPending = false;
    private TextView titleView;
    private LinearLayout rootLayout;
    private View backView;
    private View confirmView;

    /**
     * Builds a JSON object from four auth fields read from the UserInfoStore singleton and sends
     * it as request "1037". Neither callback touches views directly. Each one posts to
     * messageHandler, so the UI work runs on the handler's thread rather than the network
     * callback's thread.
     */
    private void requestUnregister() {
        Map<String, Object> params = new HashMap<>();
        params.put("authtype", UserInfoStore.getInstance().authType);
        params.put("authname", UserInfoStore.getInstance().authName);
        params.put("authpassword", UserInfoStore.getInstance().authPassword);
        params.put("authunionid", UserInfoStore.getInstance().authUnionId);
        NetRequestUtil.httpRequest(this, "1037", new Gson().toJson(params), new BizCallBackListener() {
            @Override
            public void onFailed(String errorInfo) {
                Message msg = messageHandler.obtainMessage(LOGOUT_FAILED);
                msg.obj = errorInfo;
                msg.sendToTarget();
            }

            @Override
            public void onSuccess(String message) {
                messageHandler.sendEmptyMessage(LOGOUT_SUCCESS);
            }
        });
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper, normally
     * the main thread. This is where results from requestUnregister are turned into UI changes.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOGOUT_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, getString(R.string.注销成功), Toast.LENGTH_LONG).show();
                    // On success the toast is shown first, because logoutAndClearData finishes the
                    // activity.
                    logoutAndClearData();
                    break;
                case LOGOUT_FAILED:
                    // Undoes the setClickable(false) from handleClick so the user can retry after
                    // a failed request.
                    findViewById(R.id.confirm).setClickable(true);
                    DialogHelper.showNoticeDialog(UnregisterActivity.this, getString(R.string.认证出错_请退出后重新登录));
                    break;
            }
            // Returning false also lets Handler.handleMessage run, which does nothing here by
            // default.
            return false;
        }
    });
    /**
     * Shared by both buttons wired in bindViews. Back walks the WebView history before closing the
     * screen.
     */
    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.confirm:
                // Disabled while the tip dialog is open so repeated taps cannot stack dialogs. The
                // dialog callback turns it back on.
                view.setClickable(false);
                Utils.showTip(this
                        , getString(R.string.是否要注销您的账号)
                        , getString(R.string.取消)
                        , getString(R.string.注销)
                        , new OnItemsClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                // Only position 1 sends the request. Any choice re-enables the
                                // button, so it stays clickable while the request is in flight.
                                if (position == 1) {
                                    requestUnregister();
                                }
                                findViewById(R.id.confirm).setClickable(true);
                            }
                        });
                break;

        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

    @Override
    protected void initView() {
        bindViews();
        loadingLayout = findViewById(R.id.loading_layout);
        titleView.setText(R.string.注销账号);
        Utils.setStatusBar(this, rootLayout);
        webView = findViewById(R.id.webView1);
        // Cache, form data and history are cleared before the first load so the page starts
        // without earlier session state. WebStorage.deleteAllData clears web storage for every
        // WebView in the process, not just this one.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();

        WebStorage.getInstance().deleteAllData();

        webView.getSettings().setJavaScriptEnabled(true);
        progressWheel = findViewById(R.id.progress_wheel);
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));


        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shows the loading overlay for any progress below 100 and hides it once loading
                // completes. The visibility check avoids redundant setVisibility calls on every
                // progress tick.
                if (100 == newProgress) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    if (loadingLayout.getVisibility() != View.VISIBLE) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL keeps navigation inside this WebView. http and
                // https links are reloaded here, while other schemes are dropped without opening
                // anything.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.loadUrl("https://www.voiceapp.example/newapp/account_unregister.html");
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView assigned webView.
        // stopLoading runs before destroy so no load is left in progress.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }


    public void logoutAndClearData() {
        // Revokes the stored third-party authorization for SHARE_MEDIA.WEIXIN before local data is
        // wiped.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.mg.pptzj/cache");
        FileUtil.delAllFile("/data/data/com.mg.pptzj/databases");
        FileUtil.delAllFile("/data/data/com.mg.pptzj/shared_prefs");

        // The singleton's in-memory fields are reset as well as the files, because the deletions
        // above do not touch objects already loaded.
        UserInfoStore.getInstance().name = "";
        UserInfoStore.getInstance().email = "";
        UserInfoStore.getInstance().sex = 2;
        UserInfoStore.getInstance().qq = "";
        UserInfoStore.getInstance().telephone = "";
        UserInfoStore.getInstance().weixin = "";
        UserInfoStore.getInstance().photo = "";
        UserInfoStore.getInstance().netCoins = 0;
        UserInfoStore.getInstance().authName = "";
        UserInfoStore.getInstance().authPassword = "";
        UserInfoStore.getInstance().province = "";
        UserInfoStore.getInstance().city = "";
        UserInfoStore.getInstance().area = "";
        UserInfoStore.getInstance().serverUpdateIndex = "";


        UserInfoStore.getInstance().authPassword = "";
        UserInfoStore.getInstance().authUnionId = "";
        UserInfoStore.getInstance().userId = "";
        UserInfoStore.getInstance().sid = "";
        UserInfoStore.getInstance().musicIds = new ArrayList<>();
        UserInfoStore.getInstance().serverUpdateIndex = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        // Runs after the shared_prefs and database deletions, so the persisted user info ends up
        // holding the reset values.
        UserInfoStore.getInstance().saveUserInfo();
        // Posted with the "refresh" tag so subscribers reload user info and reflect the logged-out
        // state.
        RxBus.get().post("refresh", new EventPayload("userinfo"));
        // finish does not end this method, so request "1158" is still sent afterwards with this
        // activity as context. Its response is only logged.
        finish();
        
        NetRequestUtil.httpRequest(this, "1158", "", new BizCallBackListener() {
            @Override
            public void onSuccess(String message) {
                Logger.log(message);
            }
        });
    }

    /**
     * Any exception from starting the activity is printed and swallowed, so callers get no signal
     * that the screen failed to open.
     */
    public static void start(Activity activity) {
        try{
            Intent intent = new Intent(activity, UnregisterActivity.class);
            activity.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both click listeners run handleClick before the tracking call, so the click is tracked after
     * its action has run.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        webView = findViewById(R.id.webView1);
        backView = findViewById(R.id.m_back_iv);
        confirmView = findViewById(R.id.confirm);
        backView.setOnClickListener(view -> {
            handleClick(view);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        });
        confirmView.setOnClickListener(view -> {
            handleClick(view);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        });
    }




}
