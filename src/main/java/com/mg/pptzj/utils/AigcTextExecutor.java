/*
 * Runs requests for generated text on one background thread and hands each outcome to the caller's
 * listener on the main thread. getInstance returns one shared object. getExecutor builds a new
 * single-thread executor if shutdown stopped the old one, so requests still work after shutdown.
 * The last successful text is kept in aigcString, which any failure or shutdown clears and
 * getAigcString returns.
 */
package com.mg.pptzj.utils;

import android.os.Handler;
import android.os.Looper;

import com.mg.pptzj.network.ChatRequest;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class AigcTextExecutor {

    private static AigcTextExecutor instance;
    private ExecutorService executorService;

    /**
     * Volatile because the request callbacks write it while getAigcString may read it from other
     * threads; an empty string means there is no current text.
     */
    private volatile String aigcString = "";

    private AigcTextExecutor() {
        // 初始化 ExecutorService
        executorService = Executors.newSingleThreadExecutor(); // 单线程执行器
    }

    public static synchronized AigcTextExecutor getInstance() {
        if (instance == null) {
            instance = new AigcTextExecutor();
        }
        return instance;
    }

    private synchronized ExecutorService getExecutor() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }

    /**
     * Each outcome is stored in aigcString before the main-thread post, so when the listener runs,
     * getAigcString already holds the matching value.
     */
    public void executeAigcTextRequest(BizCallBackListener bizCallBackListener) {
        getExecutor().execute(() -> {
            ChatRequest.getInstance().requestAigcText(new BizCallBackListener() {
                @Override
                public void onFailed(String msg) {
                    aigcString = "";
                    Handler h = new Handler(Looper.getMainLooper());
                    h.post(() -> {
                        bizCallBackListener.onFailed(msg);
                    });
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only code 200 counts as success. A response lacking code,
                        // data.aigcString or, on other codes, message throws JSONException and
                        // ends with the generic parse-failure message instead.
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            final String text = data.getString("aigcString");
                            aigcString = text;
                            Handler h = new Handler(Looper.getMainLooper());
                            h.post(() -> {
                                bizCallBackListener.onSuccess(text);
                            });

                        } else {
                            aigcString = "";
                            String msg = jsonObject.getString("message");
                            Handler h = new Handler(Looper.getMainLooper());
                            h.post(() -> {
                                bizCallBackListener.onFailed(msg);
                            });
                        }
                    } catch (JSONException e) {
                        aigcString = "";
                        Handler h = new Handler(Looper.getMainLooper());
                        h.post(() -> {
                            bizCallBackListener.onFailed("数据解析失败");
                        });
                    }
                }
            });

        });
    }

    public String getAigcString() {
        return aigcString;
    }

    /**
     * This method and getExecutor lock the same object, so a shutdown and a rebuild cannot
     * interleave; shutdown, unlike shutdownNow, still lets tasks already queued run.
     */
    public synchronized void shutdown() {
        aigcString = "";
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
