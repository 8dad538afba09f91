/*
 * Builds, encrypts and posts business requests over a shared OkHttp client, then hands the outcome
 * to a listener on the main thread. requestBdStream is the public entry: it forms the URL from
 * BASEBIZ_URL and the port, and sendBizCommonRequest adds the c/v/a/t segment and fills the base
 * block through fillBaseParams. sendBizRequest then reads c, a and t back out of that URL to feed
 * CatEncryptionUtil, so the URL format and the key values must stay in step. The client is created
 * lazily on first send and reused after that, and each call returns a cancellable handle that is
 * also kept in mEventSource.
 */
package com.mg.pptzj.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mg.app.AppConfig;
import com.mg.app.AppSettings;
import com.mg.app.BaseApplication;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.rxhttp.CatEncryptionUtil;
import com.mg.pptzj.network.rxhttp.RxHttpUtils;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.mingyang.common.utils.TimeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.mg.pptzj.utils.Logger;
import okhttp3.sse.EventSource;

public class NetRequestUtilV2 {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile NetRequestUtilV2 instance;
    /**
     * Holds the handle of the most recent send; each new request overwrites it.
     */
    private EventSource mEventSource;
    /**
     * Built on the first send by initOkHttpClient and shared by every later request.
     */
    private OkHttpClient mOkHttpClient;
    private Context mContext = BaseApplication.getInstance();
    /**
     * Bound to the main looper, so every listener callback that is posted here runs on the UI
     * thread rather than an OkHttp worker thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 服务接口域名
    public static final String BASE_URL = "https://ser.vendor.example/aippt/api/";
    public static final String BASEWITRE_URL = "https://ser.vendor.example/chat/api/";
    public static final String BASEBIZ_URL = "https://biz.vendor.example";

    private NetRequestUtilV2() {
    }

    /**
     * The first null check skips locking once the instance exists; the second check, inside the
     * lock, stops two racing threads from both constructing it.
     */
    public static NetRequestUtilV2 getInstance() {
        if (instance == null) {
            synchronized (NetRequestUtilV2.class) {
                if (instance == null) {
                    instance = new NetRequestUtilV2();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on every send but builds the client only once: 180-second connect, write and read
     * timeouts, a pool of up to 20 idle connections kept for 5 minutes, and
     * ServerSetting.INTERCEPTOR on every call.
     */
    private void initOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .addInterceptor(ServerSetting.INTERCEPTOR)
                    .build();
        }
    }

    private EventSource sendBizCommonRequest(String url, String cmd, String event, HashMap<String, Object> params, BizCallBackListener callBackListener) {
        String c = event;
        String v = "9.0";
        String a = "pptzj";
        String t = TimeUtils.getTimestamp();
        // The parameters follow a "/" rather than "?", so they sit in the path. For example, event
        // "E" and timestamp "T" give ".../c=E&v=9.0&a=pptzj&t=T", and sendBizRequest parses
        // exactly this form.
        url += "/c=" + c + "&v=" + v + "&a=" + a + "&t=" + t;

        Logger.debug(url);
        EventCallRequest eventRequest = new EventCallRequest();
        eventRequest.setCmd(cmd);

        EventCallRequest.BaseInfo baseInfo = eventRequest.getBase();
        Logger.debug("base  ----------");
        // Fills the request's base block in place before the caller's params are merged, so both
        // parts reach the JSON.
        fillBaseParams(baseInfo);
        Logger.debug("base  ----------222");
        // Copies the caller's map into the request's param map; a null map makes HashMap.putAll
        // throw.
        eventRequest.getParam().putAll(params);

        Logger.debug("base  params==" + GsonUtils.beanToJson(params));
        Logger.logWithTag("eventRequest", c + ": " + GsonUtils.beanToJson(eventRequest));
        return sendBizRequest(url, eventRequest, callBackListener);
    }

    /**
     * 加密请求体并异步发送，结果在主线程回调
     */
    private EventSource sendBizRequest(String url, EventCallRequest eventRequest, BizCallBackListener callBackListener) {
        //通过url获取参数
        String c = extractParamFromUrl(url, "c");
        String a = extractParamFromUrl(url, "a");
        String t = extractParamFromUrl(url, "t");

        // The JSON is encrypted with the c, a and t values taken from the URL, so the body and the
        // URL carry matching values. If a key is not found, an empty string is passed to the
        // encryption instead.
        String jsonRequest = new Gson().toJson(eventRequest);
        String encrypted = CatEncryptionUtil.encrypt(jsonRequest, c, a, t);

        Logger.debug(c + "--" + encrypted);


        // 初始化 OkHttpClient
        initOkHttpClient();
        // 创建请求
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypted);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // 异步发送请求
        Call call = mOkHttpClient.newCall(request);
        // Wraps the OkHttp Call and not a server-sent-event stream: cancel() cancels the HTTP
        // call, and request() returns its request.
        EventSource handle = new EventSource() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public Request request() {
                return call.request();
            }
        };

        // enqueue returns at once, so the handle is returned while the request is still in flight,
        // and the callbacks below arrive later on an OkHttp thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.debug("onFailure: " + e.getMessage());
                // e.getMessage() may be null, and that value is passed to onFailed as it is.
                mainHandler.post(() -> callBackListener.onFailed(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // A non-2xx status or a missing body is reported as the numeric status code
                    // turned into text, for example "404".
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body into memory; if it throws, the catch below
                        // reports the message instead of onSuccess.
                        String resp = response.body().string();
                        Logger.debug("Response: " + resp);
                        mainHandler.post(() -> callBackListener.onSuccess(resp));
                    } else {
                        Logger.debug("Request failed with code: " + response.code());
                        mainHandler.post(() -> callBackListener.onFailed(response.code() + ""));
                    }
                } catch (Exception e) {
                    Logger.info("Error processing response: " + e.getMessage());
                    mainHandler.post(() -> callBackListener.onFailed(e.getMessage()));
                } finally {
                    // 确保响应被关闭
                    if (response.body() != null) {
                        // Closing the body after it has been read does no harm, and on the error
                        // path it releases the connection.
                        response.body().close();
                    }
                }
            }
        });
        mEventSource = handle;
        return handle;
    }

    /**
     * cmdId is used twice: RxHttpUtils turns it into the cmd string, and it also becomes the c
     * parameter of the URL.
     */
    public EventSource requestBdStream(Context context, String apiPort, String cmdId, HashMap<String, Object> params, BizCallBackListener callBackListener) {
        String cmd = RxHttpUtils.getBaseCmdStr(cmdId);
        String url = BASEBIZ_URL + apiPort;
        return sendBizCommonRequest(url, cmd, cmdId, params, callBackListener);
    }


    // 从URL中提取参数值
    private String extractParamFromUrl(String url, String paramName) {
        // Returns "" for invalid input, for a parameter that is not found, and for any exception,
        // so callers always get a non-null string.
        if (url == null || paramName == null || url.isEmpty() || paramName.isEmpty()) {
            Logger.info("Invalid input parameters for extractParamFromUrl: url=" + url + ", param=" + paramName);
            return "";
        }
        try {
            // 构建参数搜索字符串
            String searchParam = paramName + "=";
            // Takes the first match anywhere in the URL. For "…/c=E&v=9.0&a=pptzj&t=T" and "a",
            // the value starts after "a=" and ends at the next "&", which gives "pptzj".
            int startIndex = url.indexOf(searchParam);
            if (startIndex != -1) {
                // 移动到参数值的开始位置
                startIndex += searchParam.length();

                // 查找参数值的结束位置（下一个参数的开始或URL结束）
                int endIndex = url.indexOf("&", startIndex);
                // When no "&" follows, as with the last parameter t, the value runs to the end of
                // the URL.
                if (endIndex == -1) {
                    endIndex = url.length();
                }

                // 提取并返回参数值
                String paramValue = url.substring(startIndex, endIndex);
                Logger.debug("Extracted parameter " + paramName + "=" + paramValue);
                return paramValue;
            } else {
                Logger.warn("Parameter " + paramName + " not found in URL: " + url);
                return "";
            }
        } catch (Exception e) {
            Logger.error("Failed to extract parameter " + paramName + " from URL: " + url, e);
            return "";
        }
    }


    private void fillBaseParams(EventCallRequest.BaseInfo baseInfo) {

        // Runs initConfig only when osid is empty, so the getOsid calls below can read a loaded
        // value.
        if (StringUtil.isEmpty(AppConfig.getInstance().getOsid())) {
            AppConfig.getInstance().initConfig();
        }

        // A missing user id is sent as "0", and most other optional fields below fall back to "0"
        // in the same way.
        baseInfo.userid = StringUtil.isEmpty(UserInfoStore.getInstance().userId) ? "0" : UserInfoStore.getInstance().userId;
        baseInfo.df = Utils.getAppChannel();
        baseInfo.sid = UserInfoStore.getInstance().sid;
        // Sends "and" when osid is null and otherwise only its first three characters.
        baseInfo.osid = AppConfig.getInstance().getOsid() == null ? "and" : AppConfig.getInstance().getOsid().substring(0, 3);
        baseInfo.lg = "zh_hans";
        baseInfo.version = AppConfig.getInstance().getVersion();
        String model = Build.MODEL;
        baseInfo.model = TextUtils.isEmpty(model) ? "0" : model;
        // Prefers the cached user OAID and falls back to Utils.getDeviceId when it is empty.
        baseInfo.deviceid = StringUtil.isEmpty(BaseApplication.getUserOaid()) ? Utils.getDeviceId(mContext) : BaseApplication.getUserOaid();
        baseInfo.ua = AppConfig.getInstance().getUa();
        baseInfo.oaid = TextUtils.isEmpty(AppSettings.CACHED_VALUE_C) ? "0" : AppSettings.CACHED_VALUE_C;
        baseInfo.unionid = TextUtils.isEmpty(UserInfoStore.getInstance().authUnionId) ? "0" : UserInfoStore.getInstance().authUnionId;
        baseInfo.adtrackerid = TextUtils.isEmpty(AppSettings.CACHED_TEMPLATE_KEY) ? "0" : AppSettings.CACHED_TEMPLATE_KEY;
        baseInfo.pid = "ppt";
    }

    /**
     * A static variant with fewer fallbacks: df comes from AppSettings.CACHED_VALUE_A, and userid
     * and deviceid are copied without defaults. osid is truncated with no null check, and oaid is
     * not set.
     */
    public static void fillBaseParams2(EventCallRequest.BaseInfo baseInfo) {
        baseInfo.df = AppSettings.CACHED_VALUE_A;
        baseInfo.userid = UserInfoStore.getInstance().userId;
        baseInfo.sid = UserInfoStore.getInstance().sid;
        baseInfo.osid = AppConfig.getInstance().getOsid().substring(0, 3);
        baseInfo.lg = "zh_hans";
        baseInfo.version = AppConfig.getInstance().getVersion();
        String model = Build.MODEL;
        baseInfo.model = TextUtils.isEmpty(model) ? "0" : model;
        baseInfo.deviceid = BaseApplication.getUserOaid();
        baseInfo.ua = AppConfig.getInstance().getUa();
        baseInfo.unionid = TextUtils.isEmpty(UserInfoStore.getInstance().authUnionId) ? "0" : UserInfoStore.getInstance().authUnionId;
        baseInfo.adtrackerid = TextUtils.isEmpty(AppSettings.CACHED_TEMPLATE_KEY) ? "0" : AppSettings.CACHED_TEMPLATE_KEY;
        baseInfo.pid = "ppt";
    }

}
