/*
 * Builds a shared request envelope of user, device and app metadata, puts one command name and its
 * parameters in it, serializes it to JSON and encrypts it with Base64DES, then POSTs it through
 * OkHttp and reads the reply as a server-sent event stream. Each JSON event is checked for
 * rejected text: a rejection passes the envelope JSON to ChatManager.saveRecord, calls onFailed
 * and cancels the stream; any other JSON event clears the record and goes to onSuccess. One
 * singleton holds a lazily built OkHttpClient and the latest EventSource, which
 * removeEventListener cancels. Every public request method calls initOkHttpClient before request,
 * because request uses mOkHttpClient as it stands.
 */
package com.mg.pptzj.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mg.app.AppConfig;
import com.mg.app.BaseApplication;
import com.mg.pptzj.manager.ChatManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.bean.ChatInfo;
import com.mg.pptzj.network.bean.IllegalBean;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.interfaces.OnChatListener;
import com.mg.pptzj.utils.Base64DES;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.Utils;

import java.util.concurrent.TimeUnit;

import com.mg.pptzj.manager.LoginManager.BaseLoginCallback;
import com.mg.pptzj.network.interfaces.UploadCallback;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;
import okhttp3.sse.EventSourceListener;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.mg.pptzj.utils.Logger;

/**
 * Sends encrypted chat requests and receives the answers as an event stream.
 **/
public class StreamRequest implements BaseLoginCallback, UploadCallback {
    /**
     * Set only by the context constructor; getInstance passes BaseApplication.getInstance(), and
     * initRootBase uses it to read the device id when there is no valid session.
     */
    Context mContext;
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly built instance.
     */
    private static volatile StreamRequest instance;
    /**
     * Replaced on every call to request, so only the most recent stream is held here; older
     * streams can still be stopped through the dispatcher's cancelAll in removeEventListener.
     */
    private EventSource mEventSource;
    private OkHttpClient mOkHttpClient;

    private StreamRequest(Context context) {
        mContext = context;
    }

    private StreamRequest() {

    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists,
     * and the second check stops two threads that both saw null from each creating one.
     */
    public static StreamRequest getInstance() {
        if (instance == null) {
            synchronized (StreamRequest.class) {
                if (instance == null) {
                    instance = new StreamRequest(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Runs its body only once. The 180-second read timeout allows long gaps between streamed
     * events. The pool keeps up to 20 idle connections for 5 minutes, and
     * ServerSetting.INTERCEPTOR runs on every call.
     */
    private void initOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            mOkHttpClient = builder
                    .connectTimeout(180, TimeUnit.SECONDS) // 设置连接超时（根据实际情况调整）
                    .writeTimeout(180, TimeUnit.SECONDS)   // 设置写入超时
                    .readTimeout(180, TimeUnit.SECONDS)    // 设置读取超时
                    .connectionPool(new ConnectionPool(20, 5L, TimeUnit.MINUTES))
                    .addInterceptor(ServerSetting.INTERCEPTOR)
                    .build();
        }
    }

    public static final String BASE_URL = "https://api.service.example";


    /**
     * 根路径公用参数
     */
    @NonNull
    private ParamsInfos initRootBase() {
        // The outer object later carries cmd and param, while its nested base object carries the
        // metadata common to every command.
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = "97382e2f710364891d7d837bb9b3eaeacde9e62f";
        String userId = UserInfoStore.getInstance().userId;
        paramsInfos.base.userid = userId;
        String deviceId;
        // A valid session supplies its stored device id; otherwise the id comes from the device
        // through mContext.
        if (UserInfoStore.getInstance().hasValidSession()) {
            deviceId = UserInfoStore.getInstance().deviceId;
        } else {
            deviceId = Utils.getDeviceId(mContext);
        }
        paramsInfos.base.deviceid = deviceId;
        // The timestamp changes on every call, which is why requestBdStream blanks it before
        // comparing envelopes.
        paramsInfos.base.timestamp = System.currentTimeMillis() + "";
        paramsInfos.base.sid = "";
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel();
        paramsInfos.base.version = Utils.getVersionName();
        paramsInfos.base.ua = AppConfig.getInstance().getUa();
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "pptzj";
        paramsInfos.base.newFormat = true;
        return paramsInfos;
    }

    // eventsource
    private void request(ParamsInfos param, OnChatListener chatListener, String urlPath, ParamsInfos initRootBase, String params) {
        // 构建请求
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
        // The body is the encrypted string, not plain JSON, although it is labelled
        // application/json.
        Request request = new Request.Builder()
                .url(urlPath)
                .post(body)
                .build();
        try {
            // newEventSource starts the call asynchronously and returns at once, so results arrive
            // only through this listener.
            mEventSource = EventSources.createFactory(mOkHttpClient).newEventSource(request, new EventSourceListener() {
                            @Override
                            public void onEvent(final @NonNull EventSource eventSource, final @NonNull String id, final @NonNull String type, final @NonNull String data) {
                                // Only onEvent wraps its work in runOnMainThread; onClosed and
                                // onFailure call the listener directly.
                                runOnMainThread(() -> {
                                    Logger.log(data);
                                    // Events whose data does not start with "{" are logged and
                                    // then dropped, with no callback.
                                    if (data.startsWith("{")) {
                                        ChatInfo chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                                        // If parsing returns null, the rejection checks are
                                        // skipped and the event takes the success path.
                                        if (chatInfo != null) {
                                            // First of three rejection checks, tried in order.
                                            // Here the message text itself contains illegalTexts,
                                            // is parsed as an IllegalBean, and the first entry of
                                            // data.results goes out with it.
                                            if (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) {
                                                ChatManager.getInstance().saveRecord(GsonUtils.beanToJson(initRootBase));
                                                chatListener.onFailed("400",GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class).getIllegalTexts(),chatInfo.data.results.get(0));
                                                // Cancelling stops any later events from reaching
                                                // onSuccess after a rejection, and the return skips
                                                // the success path.
                                                eventSource.cancel();
                                                return;
                                            }
                                            // Second check: a non-empty illegal-text list inside
                                            // data, reported along with the message.
                                            if (chatInfo.data != null && chatInfo.data.getIllegalTexts() != null && !chatInfo.data.getIllegalTexts().isEmpty()) {
                                                ChatManager.getInstance().saveRecord(GsonUtils.beanToJson(initRootBase));
                                                chatListener.onFailed("400",chatInfo.data.getIllegalTexts(),chatInfo.message);
                                                eventSource.cancel();
                                                return;
                                            }
                                            // Third check: code 417 with a sensitive-word message.
                                            // data may be null here, so both of the values taken
                                            // from it are guarded.
                                            if (chatInfo.code == 417 && chatInfo.message.contains("敏感词")) {
                                                ChatManager.getInstance().saveRecord(GsonUtils.beanToJson(initRootBase));
                                                chatListener.onFailed("400", chatInfo.data != null ? chatInfo.data.getIllegalTexts() : null, chatInfo.data != null ? chatInfo.data.outputContent : null);
                                                eventSource.cancel();
                                                return;
                                            }
                                        }
                                        // An empty record can never equal the non-empty envelope
                                        // JSON, so the identical-request check in requestBdStream
                                        // will not match afterwards.
                                        ChatManager.getInstance().saveRecord("");
                                        // The listener gets the original param.content and the raw
                                        // event string, not the parsed ChatInfo.
                                        chatListener.onSuccess(eventSource, param.content, id, data);
                                    }
                                });
                            }

                            @Override
                            public void onClosed(final @NonNull EventSource eventSource) {
                                Logger.log("onClosed");
                                if (chatListener != null) {
                                    chatListener.onClose();
                                }
                            }

                            @Override
                            public void onFailure(final @NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                                Logger.log("onFailure");
                                if (t != null) {
                                    Logger.log("onFailure  " + t.getMessage());
                                }
                                if (response != null) {
                                    Logger.log("onFailure  " + response.message());
                                }
                                // The no-argument onFailed carries no details; the throwable and
                                // response message only go to the log.
                                chatListener.onFailed();
                            }

                            @Override
                            public void onOpen(final @NonNull EventSource eventSource, final @NonNull Response response) {
                                Logger.log("onOpen");
                            }
                        });
        } catch (Exception e) {
            // An exception while creating the stream is only printed; the listener gets no
            // callback.
            e.printStackTrace();
        }
    }

    /**
     * Cancels the held stream and every call on the client's dispatcher, but keeps the client for
     * reuse. If no request has run yet, both fields are null and nothing happens.
     */
    public void removeEventListener() {
        if (mEventSource != null) {
            mEventSource.cancel();
        }
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * bdStream
     */
    public void requestBdStream(ParamsInfos param, OnChatListener chatListener) {
        // Each request method differs only in path, cmd name and the code passed to encrypt2,
        // which matches the c= value in its URL; here both are 1012.
        String urlPath = BASE_URL + "/chat/api/c=1012&v=4&a=pptzj";
        Logger.log("https://api.service.example/chat/api/c=1012&v=4&a=pptzj");
        ParamsInfos initRootBase = initRootBase();
        initRootBase.cmd = "bdStream";
        initRootBase.param = param;
        String json = new Gson().toJson(initRootBase);
        String params = Base64DES.encrypt2(json, "1012");
        Logger.log(json);
        Logger.log(params);
        // The timestamp is blanked after encryption, so the sent body still carries it. For
        // bdStream the JSON saved on rejection and the JSON compared below are then equal whenever
        // param and the other base fields are equal.
        initRootBase.base.timestamp = "";
        // the same request was already rejected for sensitive words
        if (ChatManager.getInstance().isRequestBlocked() && GsonUtils.beanToJson(initRootBase).equals(ChatManager.getInstance().getLastRecord())) {
            showToast("请调整文案后重试");
            chatListener.onFailed();
            return;
        }
        // The client must exist before request, which hands mOkHttpClient straight to the
        // EventSource factory.
        initOkHttpClient();
        request(param, chatListener, urlPath, initRootBase, params);
    }


    /**
     * Same flow with code 1038, but without the identical-request check, and the timestamp stays
     * in the saved envelope.
     */
    public void requestMagicChatStream(ParamsInfos param, OnChatListener chatListener) {
        String urlPath = BASE_URL + "/chat/api/c=1038&v=4&a=pptzj";
        Logger.log("https://api.service.example/chat/api/c=1038&v=4&a=pptzj");
        ParamsInfos initRootBase = initRootBase();
        initRootBase.cmd = "magicChatStream";
        initRootBase.param = param;
        String json = new Gson().toJson(initRootBase);
        String params = Base64DES.encrypt2(json, "1038");
        Logger.log(json);
        Logger.log(params);
        initOkHttpClient();
        request(param, chatListener, urlPath, initRootBase, params);
    }

    /**
     * Same flow with code 1020 and cmd pseudoBd; there is no identical-request check.
     */
    public void requestPseudoBd(ParamsInfos param, OnChatListener chatListener) {
        String urlPath = BASE_URL + "/chat/api/c=1020&v=4&a=pptzj";
        Logger.log("https://api.service.example/chat/api/c=1020&v=4&a=pptzj");
        ParamsInfos initRootBase = initRootBase();
        initRootBase.cmd = "pseudoBd";
        initRootBase.param = param;
        String json = new Gson().toJson(initRootBase);
        String params = Base64DES.encrypt2(json, "1020");
        Logger.log(json);
        Logger.log(params);
        initOkHttpClient();
        request(param, chatListener, urlPath, initRootBase, params);
    }

    /**
     * Same flow with code 1019 and cmd pseudoMaxBd; there is no identical-request check.
     */
    public void requestPseudoMaxBd(ParamsInfos param, OnChatListener chatListener) {
        String urlPath = BASE_URL + "/chat/api/c=1019&v=4&a=pptzj";
        Logger.log("https://api.service.example/chat/api/c=1019&v=4&a=pptzj");
        ParamsInfos initRootBase = initRootBase();
        initRootBase.cmd = "pseudoMaxBd";
        initRootBase.param = param;
        String json = new Gson().toJson(initRootBase);
        String params = Base64DES.encrypt2(json, "1019");
        Logger.log(json);
        Logger.log(params);
        initOkHttpClient();
        request(param, chatListener, urlPath, initRootBase, params);
    }

    /**
     * Sends to the aippt path rather than the chat path, with code 1074, and logs the outline text
     * before encrypting.
     */
    public void requestResolveCustomPpt(ParamsInfos param, OnChatListener chatListener) {
        String urlPath = BASE_URL + "/aippt/api/c=1074&v=4&a=pptzj";
        Logger.log("https://api.service.example/aippt/api/c=1074&v=4&a=pptzj");
        ParamsInfos initRootBase = initRootBase();
        initRootBase.cmd = "resolveCustomPpt";
        initRootBase.param = param;
        Logger.log("paramsInfos.outlineText = " + param.outlineText);
        String json = new Gson().toJson(initRootBase);
        String params = Base64DES.encrypt2(json, "1074");
        Logger.log(json);
        Logger.log(params);
        initOkHttpClient();
        // The stream events are handled by the same rejection checks as the chat commands.
        request(param, chatListener, urlPath, initRootBase, params);
    }

}
