/*
 * Asks the backend, as command "1057", to send an SMS verification code to a phone number, and
 * hands the returned "authcode" to the caller. start spawns a thread, builds a JSON map with the
 * number and a signing name, and sends it through NetRequestUtil. It adapts that helper's three
 * callbacks onto the caller's listener.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BizSMSRequest {

    Context mContext;

    public BizSMSRequest(Context context) {
        mContext = context;
    }

    /**
     * The request runs on a new thread, and listener methods are called from whatever thread
     * NetRequestUtil uses for its callbacks.
     */
    public void start(final BizCallBackListener listener, final String telephone) {

        new Thread(new Runnable() {
            public void run() {
                try {
                    // Calls within 800 ms of the previous one return silently, and the listener is
                    // not notified.
                    if (Utils.isFastDoubleClick(800)) //防止频繁点击
                        return;

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("telephone", telephone);
                    map.put("signname", "示例公司");

                    NetRequestUtil.httpRequest(mContext, "1057", new Gson().toJson(map), new BizCallBackListener() {
                        @Override
                        public void onSuccess(String data)
                        {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The code is read as an int and turned into a string. A missing
                                // or non-numeric "authcode" falls into the catch and is reported
                                // as a network error.
                                listener.onSuccess("" + jsonObject.getInt("authcode"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(mContext.getString(R.string.network_error));
                            }
                        }

                        public void onFailed(String errInfo)
                        {
                            listener.onFailed(errInfo);
                        }

                        // The status code is dropped, so the caller only ever sees the message
                        // text.
                        public void onFailed(String code, String errInfo)
                        {
                            listener.onFailed(errInfo);
                        }
                    });
                } catch (Exception e) {
                    //提示错误信息
                    listener.onFailed(mContext.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
