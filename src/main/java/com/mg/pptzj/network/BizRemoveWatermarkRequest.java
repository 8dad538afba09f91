/*
 * Sends a URL to request id "1078" through NetRequestUtil.httpRequest2 on a new thread. The reply
 * string goes unchanged to the caller's listener, with no status check here.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import java.util.HashMap;

public class BizRemoveWatermarkRequest {
    Context mContext;

    public BizRemoveWatermarkRequest(Context context) {
        mContext = context;
    }


    public void start(String watermarkUrl, BizCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // There is no try/catch here, so an exception while building or sending ends the
                // thread without calling the listener.
                HashMap<String, Object> _hPost = new HashMap<>();
                _hPost.put("url", watermarkUrl);
                NetRequestUtil.httpRequest2(mContext, "1078", new Gson().toJson(_hPost), 0, new BizCallBackListener() {
                    @Override
                    public void onFailed(String sInfo) {
                        listener.onFailed(sInfo);
                    }

                    @Override
                    public void onSuccess(String sResult) {
                        // The raw reply is passed on, so the caller must parse it and check its
                        // status.
                        listener.onSuccess(sResult);
                    }
                });
            }
        }).start();
    }
}
