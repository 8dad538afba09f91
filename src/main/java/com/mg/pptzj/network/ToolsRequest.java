/*
 * Sends document-tool requests to remote HTTP APIs as encrypted POST bodies over one shared OkHttp
 * client and hands each result back to the caller on the main thread. Each public request method
 * picks a base URL, a command name and a numeric c code. sendCommonRequest then builds the full
 * URL and an EventCallRequest that carries device and user base parameters plus the caller's map.
 * sendRequest reads c, a and t back out of that URL, encrypts the JSON with them, enqueues the
 * call and returns a cancellable EventSource handle. The singleton also keeps the latest handle,
 * which removeEventListener cancels along with every other call on the client.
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
import com.mg.pptzj.network.interfaces.OnToolsListener;
import com.mg.pptzj.network.rxhttp.CatEncryptionUtil;
import com.mg.pptzj.utils.Base64DES;
import com.mg.pptzj.utils.GsonUtils;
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

public class ToolsRequest {

    public static final String BASE_URL = "https://api.vendor.example/tools/document/api/";
    public static final String BASE_URL_OSS = "https://api.vendor.example/tools/account/api/";
    //wps
    public static final String WPS_TOOLS_URL = "https://api.vendor.example/tools/wps/api/";


    public static final String CHAT_TOOLS_URL = "https://api.vendor.example/chat/api/";


    /**
     * Declared volatile so the double-checked locking in getInstance never lets another thread see
     * a half-built instance.
     */
    private static volatile ToolsRequest instance;
    /**
     * Holds only the handle from the most recent send, because each send overwrites it, so
     * cancelling through it reaches just the latest call.
     */
    private EventSource mEventSource;
    private Context mContext;
    /**
     * Stays null until the first send calls initOkHttpClient, and is then reused for every later
     * request.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper because OkHttp runs Callback methods on its own worker threads,
     * while the listener must be called on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToolsRequest() {
        this.mContext = BaseApplication.getInstance();
    }

    /**
     * Returns the text after the first "param=" up to the next "&" or the end of the string, or ""
     * for null or empty input or when the key is absent. Matching is a plain substring search, not
     * key-aware. Example: "c=17400&v=9.1&a=pptzj&t=123" with param "a" finds "a=", skips two
     * characters and stops at the following "&", giving "pptzj".
     */
    private String extractParamFromUrl(String url, String param) {
        if (url == null || param == null || url.isEmpty() || param.isEmpty()) {
            Logger.error("Invalid input parameters for extractParamFromUrl: url=" + url + ", param=" + param);
            return "";
        }

        try {
            String searchString = param + "=";
            int startIndex = url.indexOf(searchString);
            if (startIndex == -1) {
                Logger.debug("Parameter " + param + " not found in URL: " + url);
                return "";
            }
            // Moves past the "param=" prefix so the value starts right after the "=".
            startIndex += searchString.length();
            int endIndex = url.indexOf("&", startIndex);
            String extractedValue = endIndex == -1 ? url.substring(startIndex) : url.substring(startIndex, endIndex);
            Logger.info("Extracted parameter " + param + "=" + extractedValue);
            return extractedValue;
        } catch (Exception e) {
            Logger.warn("Failed to extract parameter " + param + " from URL: " + url, e);
            return "";
        }
    }

    /**
     * 填充基础参数
     *
     * @param base 基础参数对象
     */
    public static void fillBaseParams(EventCallRequest.BaseInfo base) {
        // Static, so any BaseInfo can be filled, not only one made by this class. Empty model,
        // oaid, unionid and adtrackerid values are sent as "0" rather than left empty.
        base.df = AppSettings.CACHED_VALUE_A;
        base.userid = UserInfoStore.getInstance().userId;
        base.sid = UserInfoStore.getInstance().sid;
        // Keeps only the first three characters of osid, so an osid shorter than three characters
        // makes substring throw.
        base.osid = AppConfig.getInstance().getOsid().substring(0, 3);
        base.lg = "zh_hans";
        base.version = AppConfig.getInstance().getVersion();
        String model = Build.MODEL;
        base.model = TextUtils.isEmpty(model) ? "0" : model;
        base.deviceid = BaseApplication.getUserOaid();
        base.ua = AppConfig.getInstance().getUa();
        base.oaid = TextUtils.isEmpty(AppConfig.getInstance().getOaid()) ? "0" : AppConfig.getInstance().getOaid();
        base.unionid = TextUtils.isEmpty(UserInfoStore.getInstance().authUnionId) ? "0" : UserInfoStore.getInstance().authUnionId;
        base.adtrackerid = TextUtils.isEmpty(AppSettings.CACHED_TEMPLATE_KEY) ? "0" : AppSettings.CACHED_TEMPLATE_KEY;
        base.pid = "ppt";
        base.thirduid = BaseApplication.getThirdUid();
        base.installfrom = BaseApplication.getInstallerPackageName();
    }

    /**
     * Takes the lock only while the instance is still null, and the second check stops two racing
     * threads from both constructing one.
     */
    public static ToolsRequest getInstance() {
        if (instance == null) {
            synchronized (ToolsRequest.class) {
                if (instance == null) {
                    instance = new ToolsRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client only once, with 180-second connect, write and read timeouts, a pool of up
     * to 20 idle connections kept for 5 minutes, and ServerSetting.INTERCEPTOR applied to every
     * request.
     */
    private void initOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)  // 连接超时
                    .writeTimeout(180, TimeUnit.SECONDS)    // 写超时
                    .readTimeout(180, TimeUnit.SECONDS)     // 读超时
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))  // 连接池
                    .addInterceptor(ServerSetting.INTERCEPTOR)
                    .build();
        }
    }

    private EventSource sendCommonRequest(String url, String cmd, String c, HashMap<String, Object> map, OnToolsListener callBackListener) {
        // Appends the query straight onto the base URL: the c code, fixed v and a values, and a
        // timestamp t. sendRequest later reads c, a and t back from this string, so changing these
        // keys changes the encryption inputs.
        String fullUrl = url + "c=" + c + "&v=9.1&a=pptzj&t=" + TimeUtils.getTimestamp();


        Logger.info(fullUrl);
        EventCallRequest eventRequest = new EventCallRequest();
        eventRequest.setCmd(cmd);
        // Base parameters are filled before the caller's map is copied, and the map entries go
        // into param, never into base.
        fillBaseParams(eventRequest.getBase());
        eventRequest.getParam().putAll(map);

        //打印日志
        Logger.debugWithTag("eventRequest", c + ": " + GsonUtils.beanToJson(eventRequest));
        return sendRequest(fullUrl, eventRequest, callBackListener);
    }

    private EventSource sendRequest(String fullUrl, EventCallRequest eventRequest, OnToolsListener callBackListener) {
        // Takes c, a and t from the same URL the server receives, so the encryption inputs match
        // the query sent with the call.
        String c = extractParamFromUrl(fullUrl, "c");
        String a = extractParamFromUrl(fullUrl, "a");
        String t = extractParamFromUrl(fullUrl, "t");
        // Serializes the whole EventCallRequest to JSON and encrypts it, and the encrypted string
        // becomes the body labelled application/json.
        String post = CatEncryptionUtil.encrypt(new Gson().toJson(eventRequest), c, a, t);

        Logger.info(c + "--" + post);
        // 初始化 OkHttpClient（如果尚未初始化）
        initOkHttpClient();
        // 构建请求体（application/json）
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), post);

        // 构建请求
        Request request = new Request.Builder()
                .url(fullUrl)
                .post(requestBody)
                .build();

        // 异步发送请求
        Call call = mOkHttpClient.newCall(request);
        // The handle exposes only cancel and request. Cancelling the OkHttp call makes the
        // enqueued callback fail, so the listener then gets onFailed.
        EventSource callHandle = new EventSource() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public Request request() {
                return call.request();
            }
        };
        // For each call, either onSuccess or onFailed is posted, and only one of the two.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.info("onFailure: " + e.getMessage());
                mainHandler.post(callBackListener::onFailed);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // 检查响应是否成功
                    if (response.isSuccessful() && response.body() != null) {
                        // The body is read inside the try, so a read error falls into the catch
                        // and is reported as onFailed instead of escaping.
                        String result = response.body().string();
                        // 响应可能含有凭证，只记录长度
                        Logger.info("Response length: " + result.length());
                        mainHandler.post(() -> callBackListener.onSuccess(result));
                    } else {
                        Logger.info("Request failed with code: " + response.code());
                        mainHandler.post(callBackListener::onFailed);
                    }
                } catch (Exception e) {
                    Logger.error("Error processing response: " + e.getMessage());
                    mainHandler.post(callBackListener::onFailed);
                } finally {
                    // Runs in every branch, including failures, so the body is closed and its
                    // connection can return to the pool.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });

        // Replaces any earlier handle, so getEventSource and removeEventListener lose track of
        // that earlier call.
        mEventSource = callHandle;
        return mEventSource;
    }

    /**
     * Works like sendRequest, but encrypts with Base64DES.encrypt2 keyed only by c, and it logs
     * the full response text instead of just its length.
     */
    private EventSource sendRequest_4_0(String fullUrl, EventCallRequest eventRequest, OnToolsListener callBackListener) {
        String c = extractParamFromUrl(fullUrl, "c");
        String post = Base64DES.encrypt2(new Gson().toJson(eventRequest), c);
        Logger.info(c + "--" + post);
        // 初始化 OkHttpClient（如果尚未初始化）
        initOkHttpClient();
        // 构建请求体（application/json）
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), post);

        // 构建请求
        Request request = new Request.Builder()
                .url(fullUrl)
                .post(requestBody)
                .build();

        // 异步发送请求
        Call call = mOkHttpClient.newCall(request);
        EventSource callHandle = new EventSource() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public Request request() {
                return call.request();
            }
        };
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.info("onFailure: " + e.getMessage());
                mainHandler.post(callBackListener::onFailed);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // 检查响应是否成功
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        Logger.info("Response: " + result);
                        mainHandler.post(() -> callBackListener.onSuccess(result));
                    } else {
                        Logger.info("Request failed with code: " + response.code());
                        mainHandler.post(callBackListener::onFailed);
                    }
                } catch (Exception e) {
                    Logger.error("Error processing response: " + e.getMessage());
                    mainHandler.post(callBackListener::onFailed);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });

        mEventSource = callHandle;
        return mEventSource;
    }


    /**
     * Returns null before the first send and after removeEventListener.
     */
    public EventSource getEventSource() {
        return mEventSource;
    }

    /**
     * Cancels the latest handle first. dispatcher().cancelAll then cancels every queued and
     * running call on the shared client, including calls whose handles were already replaced, and
     * each of those posts onFailed.
     */
    public void removeEventListener() {
        if (mEventSource != null) {
            mEventSource.cancel();
            mEventSource = null;
        }
        // 关闭 OkHttpClient 的调用器
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Each request method only chooses the base URL, the cmd and the c code, and the caller's map
     * supplies the command-specific param fields.
     */
    public EventSource requestOssKey(HashMap<String, Object> map, OnToolsListener callBackListener) {
        return sendCommonRequest(BASE_URL_OSS, "getOssCredential", "17601", map, callBackListener);
    }

    public EventSource requestPdfConvert(HashMap<String, Object> map, OnToolsListener callBackListener) {
        return sendCommonRequest(BASE_URL, "pdfConvert", "17400", map, callBackListener);
    }

    public EventSource requestWordConvert(HashMap<String, Object> map, OnToolsListener callBackListener) {
        return sendCommonRequest(BASE_URL, "wordConvert", "17402", map, callBackListener);
    }

    public EventSource requestWordToImgConvert(HashMap<String, Object> map, OnToolsListener callBackListener) {
        return sendCommonRequest(BASE_URL, "wordToImgConvert", "17403", map, callBackListener);
    }

    /**
     * The three WPS methods share WPS_TOOLS_URL and differ only in cmd and c code.
     */
    public EventSource requestWpsConvert2Jpg(HashMap<String, Object> map, OnToolsListener callBackListener) {
        return sendCommonRequest(WPS_TOOLS_URL, "wpsConvert2Jpg", "17432", map, callBackListener);
    }

    public EventSource requestWpsConvert2Pdf(HashMap<String, Object> map, OnToolsListener callBackListener) {
        return sendCommonRequest(WPS_TOOLS_URL, "wpsConvert2Pdf", "17431", map, callBackListener);
    }

    public EventSource requestWpsPdfConvert(HashMap<String, Object> map, OnToolsListener callBackListener) {
        return sendCommonRequest(WPS_TOOLS_URL, "wpsPdfConvert", "17429", map, callBackListener);
    }

}
