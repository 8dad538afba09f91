/*
 * Sends the AIGC-notice command to the chat tool service and answers through a BizCallBackListener
 * on the calling thread. It fills an EventCallRequest with the command and the base values from
 * ToolsRequest, encrypts its Gson JSON with CatEncryptionUtil, and posts the result with a
 * blocking OkHttp call. A successful response passes on the body text, and a failed one passes on
 * the HTTP status code or the exception's message.
 */
package com.mg.pptzj.network;

import com.google.gson.Gson;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.rxhttp.CatEncryptionUtil;
import com.mingyang.common.utils.TimeUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests of the chat tool service (ToolsRequest.CHAT_TOOLS_URL), sent like ToolsRequest's: an
 * encrypted EventCallRequest posted to ".../c=CODE&v=9.1&a=pptzj&t=TIME". Calls block, so callers
 * run them off the main thread (AigcTextExecutor does).
 */
public class ChatRequest {

    private static final String AIGC_TEXT_CMD = "aigcText";
    /**
     * The same code goes into both the c= query value and the encryption call, so the two must
     * stay equal.
     */
    private static final String AIGC_TEXT_CODE = "14080";

    private static ChatRequest instance;
    /**
     * The client is shared by every call from the single instance. Both connect and read may take
     * up to 60 seconds each, and ServerSetting.INTERCEPTOR is the client's only interceptor.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(ServerSetting.INTERCEPTOR)
            .build();

    private ChatRequest() {
    }

    public static synchronized ChatRequest getInstance() {
        if (instance == null) {
            instance = new ChatRequest();
        }
        return instance;
    }

    /**
     * Fetches the AI-generated-content notice; the answer is {"code":200,"data":{"aigcString":..}}.
     */
    public void requestAigcText(BizCallBackListener listener) {
        // One timestamp is used for both the URL's t value and the encryption, so the server
        // receives the same t in both places.
        String t = TimeUtils.getTimestamp() + "";
        String url = ToolsRequest.CHAT_TOOLS_URL + "c=" + AIGC_TEXT_CODE + "&v=9.1&a=pptzj&t=" + t;
        EventCallRequest eventRequest = new EventCallRequest();
        eventRequest.setCmd(AIGC_TEXT_CMD);
        ToolsRequest.fillBaseParams(eventRequest.getBase());
        String body = CatEncryptionUtil.encrypt(new Gson().toJson(eventRequest), AIGC_TEXT_CODE, "pptzj", t);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), body))
                .build();
        // try-with-resources closes the response, and with it the body, even when the listener
        // throws.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                listener.onSuccess(response.body().string());
            } else {
                // Any status outside 200 to 299, or a response without a body, is reported as the
                // bare code, for example "500".
                listener.onFailed(response.code() + "");
            }
        } catch (Exception e) {
            // This catches network errors and anything the listener throws from onSuccess. A null
            // message is passed on as "", never as null.
            listener.onFailed(e.getMessage() == null ? "" : e.getMessage());
        }
    }
}
