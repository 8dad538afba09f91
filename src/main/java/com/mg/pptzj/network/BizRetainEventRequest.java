/*
 * Builds a device and user profile and posts it with an event type and optional value to the ad
 * server, then reports the JSON status through a callback. getBase gathers identity fields from
 * the app's config, user store and device helpers. requestUnifyEvent runs on TaskExecutor, adds a
 * cached track id, sends the JSON by POST and maps the reply's "status" to onSuccess or onFailed.
 * The listener is called from inside the submitted task, not from the caller's thread.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.bl.baseutils.utils.HashUtils;
import com.mg.app.AppConfig;
import com.mg.app.AppSettings;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.TaskExecutor;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.utils.AdUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import com.mg.pptzj.utils.Logger;

public class BizRetainEventRequest {

    Context mContext;

    public BizRetainEventRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds a fresh "base" object on each call from AppConfig, UserInfoStore, AppSettings and
     * BaseApplication, so it reflects the login state at the moment of the request.
     */
    public JSONObject getBase() {
        JSONObject base = new JSONObject();
        try {
            // An empty sha1 is taken to mean AppConfig has not been set up yet, so initConfig is
            // run before any of its getters are read.
            if (StringUtil.isEmpty(AppConfig.getInstance().getSha1())) {
                AppConfig.getInstance().initConfig();
            }

            base.put("sha1", AppConfig.getInstance().getSha1());
            base.put("df", AppSettings.DF);
            base.put("userid", UserInfoStore.getInstance().userId);
            base.put("sid", UserInfoStore.getInstance().sid);
            base.put("deviceid", AppConfig.getInstance().getDeviceid());
            base.put("osid", AppConfig.getInstance().getOsid());
            base.put("lg", AppConfig.getInstance().getLg());
            base.put("version", AppConfig.getInstance().getVersion());
            base.put("ua", AppConfig.getInstance().getUa());
            base.put("model", AppConfig.getInstance().getUa());
            base.put("ap", "wifi");
            base.put("appid", "pptzj");
            base.put("uag", AppConfig.getInstance().getUag());
            base.put("imei", "");
            base.put("oaid", BaseApplication.getInstance().getOaid2());
            // Both the raw identifiers and their MD5 hashes are sent, so the server can match on
            // either form.
            base.put("oaidmd5", HashUtils.md5(BaseApplication.getInstance().getOaid2()));
            base.put("androidid", Utils.getAndroidId());
            base.put("androididmd5", HashUtils.md5(Utils.getAndroidId()));
            base.put("ip", "");
            base.put("idfa", "");

        } catch (Exception e) {

        }

        return base;
    }

    /**
     * Returns at once. The network call, the parsing and both listener callbacks all happen inside
     * the task handed to TaskExecutor.
     */
    public void requestUnifyEvent(String type, String value, BizRetainEventListener listener) {
        TaskExecutor.getInstance().execute( new Runnable() {
            public void run() {
                try {
                    // The endpoint comes from GrayControlManager. If it returns a malformed URL,
                    // the outer catch turns that into the generic network error.
                    String url = GrayControlManager.getInstance().getAdUrl();
                    URL uri = new URL(url);

                    JSONObject json = new JSONObject();
                    json.put("cmd", "eventCall");
                    json.put("appid", "pptzj");
                    json.put("base", getBase());

                    JSONObject jsonVendor = new JSONObject();
                    JSONObject jsonEvent = new JSONObject();


                    // The track id is looked up once and kept in the static AppSettings field, so
                    // later events reuse it without asking AdUtils again.
                    if( StringUtil.isEmpty(AppSettings.CACHED_TEMPLATE_KEY) ) {
                        AppSettings.CACHED_TEMPLATE_KEY = AdUtils.getTrackId(BaseApplication.getInstance(), "com.mg.pptzj");
                    }

                    // The lookup can still come back empty, and in that case "vendor" is sent as
                    // an empty object rather than with an empty trackid.
                    if( StringUtil.isNotEmpty(AppSettings.CACHED_TEMPLATE_KEY) ) {
                        jsonVendor.put("trackid", AppSettings.CACHED_TEMPLATE_KEY);
                    }

                    jsonEvent.put("type", type);

                    // "value" is left out entirely when it is null or empty, so the event carries
                    // only its type.
                    if( StringUtil.isNotEmpty(value) ) {
                        jsonEvent.put("value", value);
                    }


                    json.put("vendor", jsonVendor);
                    json.put("event", jsonEvent);

                    Logger.log(url);
                    Logger.log(json.toString());

                    HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
                    // Only the connect timeout is set, at 20 seconds. No read timeout is set here.
                    conn.setConnectTimeout(20000);

                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

                    String post = json.toString();
                    DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
                    // The body is encoded as UTF-8 to match the charset declared in the
                    // Content-Type header.
                    outputStream.write(post.getBytes("utf8"));
                    outputStream.flush();
                    outputStream.close();

                    InputStream in = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    String line;
                    String response = "";
                    try {
                        while ( (line = reader.readLine()) != null) {
                            response += line;
                        }
                    } finally {
                        reader.close();
                        conn.disconnect();
                    }

                    Logger.log(response);

                    JSONObject jsonResponse = new JSONObject(response);
                    // getString throws if "status" is missing or the body is not JSON, and the
                    // outer catch reports that as a network error.
                    String status = jsonResponse.getString("status");

                    // "0" means success and the raw response text is passed on. "100027" gets a
                    // fixed permission or upgrade hint. Any other status passes the server's
                    // "descinfo" through.
                    if (status.equals("0")) {
                        listener.onSuccess(response);
                    } else if (status.equals("100027")) {
                        listener.onFailed("请检查权限或升级版本");
                    } else {
                        //提示错误信息
                        listener.onFailed(jsonResponse.getString("descinfo"));
                    }

                } catch (Exception e) {
                    Logger.log("requestUnifyEvent==" + e);

                    // Every failure, from building the URL to parsing the reply, ends here with
                    // the localized network-error string instead of the exception text.
                    listener.onFailed(mContext.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Callback contract for requestUnifyEvent. onSuccess receives the whole response body and
     * onFailed receives a message that can be shown to the user.
     */
    public interface BizRetainEventListener {
        void onSuccess(String data);

        void onFailed(String errInfo);
    }
}
