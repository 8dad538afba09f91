/*
 * Sends encrypted JSON POST requests to a backend in two modes: whole single responses go to a
 * BizCallBackListener, and server-sent-event streams go to an OnChatListener. Each public method
 * picks a base URL, a command name and a code string, and passes them to sendCommonRequest or
 * sendBizCommonRequest. Those build the query URL, wrap the caller's map in an EventCallRequest
 * with device and user fields, and hand off to sendRequest or sendBizRequest. Those senders read
 * c, a and t back out of the URL to encrypt the body, and share one lazily built OkHttpClient. The
 * latest handle is kept in mEventSource for getEventSource and removeEventListener.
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
import com.mg.pptzj.manager.ChatManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.bean.ChatInfo;
import com.mg.pptzj.network.bean.IllegalBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnChatListener;
import com.mg.pptzj.network.rxhttp.CatEncryptionUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.mingyang.common.utils.TimeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.mg.pptzj.utils.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;
import okhttp3.sse.EventSourceListener;

public class StreamRequestV2 {

    public static final String BASE_URL_test = "https://ser.service.example/aippt/api/";

    /**
     * Builders append the query text straight after this prefix, so changing it changes every
     * request URL built from it.
     */
    public static final String BASE_URL            = "https://ser.service.example/aippt/api/";
    /**
     * Prefix for the chat stream group (bdStream, articleIll, magicChatStream, pseudoBd and
     * others); the outline and task methods use BASE_URL.
     */
    public static final String BASEWITRE_URL       = "https://ser.service.example/chat/api/";


    /**
     * Read only in fillBaseParams, as the context for the device id fallback.
     */
    private Context mContext               = BaseApplication.getInstance();
    /**
     * Callback work is posted through this handler so listeners can touch UI from onClose,
     * onFailed and the single-response results.
     */
    private Handler mainHandler            = new Handler(Looper.getMainLooper());

    /**
     * Stays null until initOkHttpClient runs on the first send; after that every request reuses
     * this client and its connection pool.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * volatile so that the double-checked locking in getInstance cannot hand out a partly built
     * object.
     */
    private static volatile StreamRequestV2 instance;
    /**
     * Overwritten by every send of either kind, so it only ever refers to the most recent request.
     */
    private EventSource mEventSource;

    // 文档总结
    public EventSource requestDocumentSummary(HashMap<String, Object> map, BizCallBackListener callback){
        // Single-response methods like this one go through sendBizCommonRequest; the listener gets
        // the whole decoded-as-text body at once rather than a stream.
        return sendBizCommonRequest(BASE_URL, "onePlugin", "15066", map, callback);
    }

    // 查询大纲，单次请求+回调
    public EventSource requestQueryOutLine(HashMap<String, Object> map, BizCallBackListener callback) {
        return sendBizCommonRequest(BASE_URL, "queryOutLine", "15052", map, callback);
    }

    // 单次请求+回调
    public EventSource requestNodeMakeFile(HashMap<String, Object> map, BizCallBackListener callback) {
        return sendBizCommonRequest(BASE_URL, "nodeMakeFile", "15068", map, callback);
    }

    // 生成用户备注
    public EventSource requestGenerateUserRemark(HashMap<String, Object> map, BizCallBackListener callback) {
        return sendBizCommonRequest(BASE_URL, "generateUserRemark", "15091", map, callback);
    }

    // 检查异步任务
    public EventSource requestCheckAsyncTask(HashMap<String, Object> map, BizCallBackListener callback) {
        return sendBizCommonRequest(BASE_URL, "checkAsyncTask", "15093", map, callback);
    }


    /**
     * Streaming methods go through sendCommonRequest; each server event reaches the OnChatListener
     * separately until the stream closes or fails.
     */
    public EventSource requestGetStreamOutlineByOutline(HashMap<String, Object> map, OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutlineByOutline", "15071", map, callback);
    }

    public EventSource requestGetStreamOutlineByOutlineIntegration(HashMap<String, Object> map, OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutlineByOutlineIntegration", "15085", map, callback);
    }

    public EventSource requestGetStreamOutlineByLongText(HashMap<String, Object> map, OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutlineByLongText", "15070", map, callback);
    }

    //生成文档大纲
    public EventSource requestGetStreamOutline(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutline", "15055", map, callback);
    }

    //自定义模板生成
    public EventSource resolveCustomPpt(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASE_URL, "resolveCustomPpt", "15074", map, callback);
    }
    //年终总结
    public EventSource getStreamOutlineYearEnd(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutlineYearEnd", "15082", map, callback);
    }

    //从滔滔不绝获取大纲
    public  EventSource requestGetStreamOutlineByTirade(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutlineByTirade", "15076", map, callback);
    }
    //一体化生成大纲
    public  EventSource requestGetStreamOutlineIntegration(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutlineIntegration", "15080", map, callback);
    }

    //按照原文大纲重新生成
    public  EventSource requestGetStreamOutlineIntegrationByOriginal(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASE_URL, "getStreamOutlineIntegrationByOriginal", "15087", map, callback);
    }

    public EventSource requestOutlinePluginStream(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASE_URL, "outlinePluginStream", "15056", map, callback);
    }

    //提交异步PPT任务
    public EventSource requestSubmitAsyncPptTask(HashMap<String, Object> map,BizCallBackListener callback){
        return sendBizCommonRequest(BASE_URL, "submitAsyncPptTask", "15078", map, callback);
    }




    /**
     * From here on the streams target BASEWITRE_URL; the command name and code string still travel
     * the same path as the outline streams.
     */
    public EventSource requestBdStream(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASEWITRE_URL, "bdStream", "14012", map, callback);
    }


    public EventSource requestArticleIllStream(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASEWITRE_URL, "articleIll", "14079", map, callback);
    }

    public EventSource requestMagicChatStream(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASEWITRE_URL, "magicChatStream", "14038", map, callback);
    }
    public EventSource requestBdStreamNew(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASEWITRE_URL, "bdStreamNew", "14013", map, callback);
    }
    public EventSource requestPseudoBdStream(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASEWITRE_URL, "pseudoBd", "14020", map, callback);
    }

    public EventSource requestPseudoMaxBdStream(HashMap<String, Object> map,OnChatListener callback){
        return sendCommonRequest(BASEWITRE_URL, "pseudoMaxBd", "14019", map, callback);
    }

    /**
     * Private so that getInstance is the only way to obtain the shared sender.
     */
    private StreamRequestV2(){
    }

    /**
     * The first null check skips locking once the instance exists; the second stops two threads
     * that both passed the first from each creating one.
     */
    public static StreamRequestV2 getInstance(){
        if (instance == null) {
            synchronized (StreamRequestV2.class) {
                if (instance == null) {
                    instance = new StreamRequestV2();
                }
            }
        }
        return instance;
    }
    /**
     * Fills the common identity block sent with every request. Empty values for model, oaid,
     * unionid and adtrackerid are replaced with "0".
     */
    private  void  fillBaseParams(EventCallRequest.BaseInfo base){
        base.df = Utils.getAppChannel();
        base.userid = UserInfoStore.getInstance().userId;
        base.sid = UserInfoStore.getInstance().sid;
        // getOsid must return at least three characters, or substring throws and the request is
        // never built.
        base.osid = AppConfig.getInstance().getOsid().substring(0, 3);
        base.lg = "zh_hans";
        base.version = AppConfig.getInstance().getVersion();
        base.model = TextUtils.isEmpty(Build.MODEL) ? "0" : Build.MODEL;
        // If the stored OAID is empty, the device id from Utils.getDeviceId is sent instead;
        // otherwise the OAID itself is sent as deviceid.
        base.deviceid = StringUtil.isEmpty(BaseApplication.getUserOaid()) ?Utils.getDeviceId (mContext) : BaseApplication.getUserOaid();
        base.ua = AppConfig.getInstance().getUa();
        base.oaid = TextUtils.isEmpty(AppSettings.CACHED_VALUE_C) ?"0" : AppSettings.CACHED_VALUE_C;
        base.unionid = TextUtils.isEmpty(UserInfoStore.getInstance().authUnionId) ? "0" : UserInfoStore.getInstance().authUnionId;
        base.adtrackerid = TextUtils.isEmpty(AppSettings.CACHED_TEMPLATE_KEY) ? "0" : AppSettings.CACHED_TEMPLATE_KEY;
        base.pid="ppt";
    }
    /**
     * Not locked, so it relies on callers reaching it in turn. The 180 second timeouts cover the
     * connect, write and read steps of long streams. The pool keeps up to 20 idle connections for
     * 5 minutes. ServerSetting.INTERCEPTOR runs on every request.
     */
    private void initOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)//设置读取超时时间
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .addInterceptor(ServerSetting.INTERCEPTOR)
                    .build();
        }
    }


    /**
     * 流式请求接口
     */
    private EventSource sendCommonRequest(String baseUrl ,String type,String version,HashMap<String, Object> params, OnChatListener callBackListener){
        // Example: requestGetStreamOutline with timestamp 123 gives BASE_URL +
        // "c=15055&v=9.1&a=pptzj&t=123". sendRequest later reads c, a and t back from this exact
        // string.
        String url=baseUrl+"c="+version+"&v=9.1&a=pptzj&t="+ TimeUtils.getTimestamp();
        Logger.info(url);

        EventCallRequest eventRequest = new EventCallRequest();
        eventRequest.setCmd(type);
        // Base fields are filled before the caller's entries are copied into param, so the caller
        // map only adds to the param section.
        fillBaseParams(eventRequest.getBase());
        eventRequest.getParam().putAll(params);
        Logger.debug("eventRequest", version+": "+GsonUtils.beanToJson(eventRequest));
        return sendRequest(url, eventRequest,callBackListener);
    }


    /**
     * Mirrors sendCommonRequest step for step but ends in sendBizRequest, so the request body is
     * built the same way for both modes.
     */
    private EventSource sendBizCommonRequest(String baseUrl, String type, String version, HashMap<String, Object> params, BizCallBackListener callBackListener) {
        String url = baseUrl + "c=" + version + "&v=9.1&a=pptzj&t=" + TimeUtils.getTimestamp();
        Logger.info(url);

        EventCallRequest eventRequest = new EventCallRequest();
        eventRequest.setCmd(type);
        fillBaseParams(eventRequest.getBase());
        eventRequest.getParam().putAll(params);
        Logger.debug("eventRequest", version + ": " + GsonUtils.beanToJson(eventRequest));
        return sendBizRequest(url, eventRequest, callBackListener);
    }


    /**
     * Returns "" for null or empty input, for a missing name, or on any exception, and logs each
     * case. The match is a plain substring search, so the first "name=" anywhere in the URL wins.
     * Example with "...c=15055&v=9.1&a=pptzj&t=123": for "a" the value starts after "a=" and stops
     * at the next "&", giving "pptzj". For "t" there is no later "&", so the value runs to the end
     * and gives "123".
     */
    private String extractParamFromUrl(String url, String param) {
        if (url == null || param == null || url.isEmpty() || param.isEmpty()) {
            Logger.error("Invalid input parameters for extractParamFromUrl: url=" + url + ", param=" + param);
            return "";
        }
        try {
            String searchPattern = param + "=";
            int startIndex = url.indexOf(searchPattern);
            if (startIndex == -1) {
                Logger.warn("Parameter " + param + " not found in URL: " + url);
                return "";
            }
            startIndex += searchPattern.length();
            int endIndex = url.indexOf("&", startIndex);
            if (endIndex == -1) {
                endIndex = url.length();
            }
            String result = url.substring(startIndex, endIndex);
            Logger.info("Extracted parameter " + param + "=" + result);
            return result;
        } catch (Exception e) {
            Logger.errorWithArgs("Failed to extract parameter " + param + " from URL: " + url, e);
            return "";
        }
    }

    /**
     * The same c, a and t that are in the URL are fed to the encryption, so the encrypted body and
     * the query string stay paired. The response is handed over as one string on the main thread.
     */
    private EventSource sendBizRequest(String baseUrl, EventCallRequest eventRequest, BizCallBackListener callBackListener) {
        String c = extractParamFromUrl(baseUrl, "c");
        String a = extractParamFromUrl(baseUrl, "a");
        String t = extractParamFromUrl(baseUrl, "t");

        // Serializes the whole EventCallRequest (cmd, base and param) before it is encrypted.
        String jsonInput = new Gson().toJson(eventRequest);
        String encrypt = CatEncryptionUtil.encrypt(jsonInput, c, a, t);
        Logger.info(c + "--" + encrypt);

        // Must come before mOkHttpClient is used below, since the field stays null until the first
        // call.
        initOkHttpClient();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), encrypt);
        // The body is sent as application/json even though it carries the encrypted string.
        Request request = new Request.Builder().url(baseUrl).post(requestBody).build();
        Call call = mOkHttpClient.newCall(request);

        // Wraps the OkHttp call so single-response requests can be cancelled and inspected through
        // the same EventSource type as streams.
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

        // enqueue returns at once, so the handle below reaches the caller before any result. Both
        // callbacks run on an OkHttp worker thread and post to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.info("onFailure: " + e.getMessage());
                mainHandler.post(() -> callBackListener.onFailed(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body is read to a String here, before posting, because the finally
                        // block closes it while the posted lambda may not have run yet.
                        String responseData = response.body().string();
                        Logger.info("Response: " + responseData);
                        mainHandler.post(() -> callBackListener.onSuccess(responseData));
                    } else {
                        Logger.info("Request failed with code: " + response.code());
                        // A non-2xx or bodiless response reports the HTTP status as text, for
                        // example "500", through onFailed.
                        mainHandler.post(() -> callBackListener.onFailed(response.code() + ""));
                    }
                } catch (Exception e) {
                    Logger.error("Error processing response: " + e.getMessage());
                    mainHandler.post(() -> callBackListener.onFailed(e.getMessage()));
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
        // Replaces any earlier handle, including a running stream's, so removeEventListener only
        // cancels this one directly.
        mEventSource = handle;

        return handle;
    }


    /**
     * Streaming sender: the body is built and encrypted as in sendBizRequest, then opened as a
     * server-sent-event source with a new factory on the shared client.
     */
    private EventSource sendRequest(String baseUrl, EventCallRequest eventRequest, OnChatListener callBackListener) {
        String c = extractParamFromUrl(baseUrl, "c");
        String a = extractParamFromUrl(baseUrl, "a");
        String t = extractParamFromUrl(baseUrl, "t");

        String beanToJson = new Gson().toJson(eventRequest);
        String encrypt = CatEncryptionUtil.encrypt(beanToJson, c, a, t);

        Logger.info(beanToJson);
        Logger.info(encrypt);

        initOkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), encrypt);
        Request request = new Request.Builder()
                .url(baseUrl)
                .post(requestBody)
                .addHeader("Accept", "text/event-stream")
                .addHeader("Connection", "keep-alive")
                .build();

        try {
            mEventSource = EventSources.createFactory(mOkHttpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onEvent(final EventSource eventSource, final String id, final String type, final String result) {
                    Logger.error(result);
                    if(result.startsWith("{")){
                        ChatInfo chatInfo = GsonUtils.jsonToBean(result, ChatInfo.class);
                        if(chatInfo!=null){
                            // Three rejection checks run in order: message containing
                            // "illegalTexts", a non-empty data.getIllegalTexts(), and code 417
                            // with a message containing "敏感词". The first match saves the request
                            // JSON as an illegal record, reports "400" to the listener, cancels
                            // the stream and returns.
                            if(chatInfo.message!=null && chatInfo.message.contains("illegalTexts")){
                                ChatManager.getInstance().saveIllegalRecord(GsonUtils.beanToJson(eventRequest));
                                // In this branch the message string itself is parsed as JSON into
                                // IllegalBean to get the flagged texts.
                                IllegalBean illegalBean = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                                List<String> illegalTexts = illegalBean.getIllegalTexts();

                                callBackListener.onFailed("400",illegalTexts, chatInfo.data.results.get(0));
                                // Cancelling stops any further events from being delivered once a
                                // rejection has been reported.
                                eventSource.cancel();
                                return;
                            }
                            if(chatInfo.data!=null && chatInfo.data.getIllegalTexts()!=null && !chatInfo.data.getIllegalTexts().isEmpty()){
                                ChatManager.getInstance().saveIllegalRecord(GsonUtils.beanToJson(eventRequest));
                                callBackListener.onFailed("400", chatInfo.data.getIllegalTexts(),chatInfo.message);
                                eventSource.cancel();
                                return;
                            }
                            if(chatInfo.code == 417 && chatInfo.message.contains("敏感词")){
                                ChatManager.getInstance().saveIllegalRecord(GsonUtils.beanToJson(eventRequest));
                                // data may be absent in this case, so null is passed for both the
                                // texts and the output content.
                                callBackListener.onFailed("400", chatInfo.data != null ? chatInfo.data.getIllegalTexts() : null, chatInfo.data != null ? chatInfo.data.outputContent : null);
                                eventSource.cancel();
                                return;
                            }
                        }
                        // Every accepted event overwrites the stored illegal record with "" before
                        // the raw JSON goes to onSuccess. The listener also gets eventSource so it
                        // can cancel the stream.
                        ChatManager.getInstance().saveIllegalRecord("");
                        callBackListener.onSuccess(eventSource, "", id, result);
                    }


                }

                @Override
                public void onClosed(final EventSource eventSource) {
                    Logger.info("onClosed");
                    // Posted to the main thread; the null check guards listeners passed as null.
                    mainHandler.post(() -> {
                        if (callBackListener != null) {
                            callBackListener.onClose();
                        } else {
                            Logger.warn("callBackListener is null, cannot call onClose");
                        }
                    });
                }

                @Override
                public void onFailure(final EventSource eventSource, final Throwable t, final Response response) {
                    Logger.info("onFailure");
                    if (t != null) {
                        Logger.info("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Logger.info("onFailure  " + response.message());
                    }
                    // The no-argument onFailed is used, so the throwable and response are only
                    // logged and never reach the listener.
                    mainHandler.post(() -> {
                        if (callBackListener != null) {
                            callBackListener.onFailed();
                        } else {
                            Logger.warn("callBackListener is null, cannot call onFailed");
                        }
                    });
                }

                @Override
                public void onOpen(@NonNull final EventSource eventSource, @NonNull final Response response) {
                    Logger.info("onOpen");
                    mainHandler.post(() -> {});
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Returns the source created just above, which is also now the shared latest handle.
        return mEventSource;
    }

    /**
     * The most recent handle of either kind; null before the first request.
     */
    public EventSource getEventSource() {
        return mEventSource;
    }


    /**
     * Cancels the latest handle, then cancelAll stops every queued or running call on the shared
     * client, including requests whose handles were overwritten. The client itself is kept for
     * later requests.
     */
    public void removeEventListener(){
        if(mEventSource!=null){
            mEventSource.cancel();
        }
        if(mOkHttpClient!=null){
            mOkHttpClient.dispatcher().cancelAll();
        }
    }

}
