/*
 * Builds a JSON body from string arguments, posts it through NetRequestUtil.httpRequest under
 * request id "1112", and turns the reply's "status" field into listener callbacks. sendInvoice
 * starts the request on the calling thread, while start runs the same flow on a new background
 * thread. Both methods share one rule for replies: "0" passes descinfo to onSuccess, "100027"
 * sends a fixed message to onFailed, and any other status passes descinfo to onFailed.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BizFeedBackRequest {
    /**
     * Set once in the constructor; it is handed to the request utility and used to look up the
     * network_error string.
     */
    Context mContext;

    public BizFeedBackRequest(Context context) {
        mContext = context;
    }

    /**
     * Each argument goes under its own JSON key, and sPostCode is sent as "code". The listener
     * must not be null, because every path here calls it.
     */
    public void sendInvoice(String sAppName, String sBills, String sPostCode, String sEmail, String sFee, String sPhone,
                            String sTitle, String sType, BizCallBackListener listener) {
        try {
            HashMap<String, Object> _hPost = new HashMap<>();
            _hPost.put("appname", sAppName);
            _hPost.put("bills", sBills);
            _hPost.put("code", sPostCode);
            _hPost.put("email", sEmail);
            _hPost.put("fee", sFee);
            _hPost.put("phone", sPhone);
            _hPost.put("title", sTitle);
            _hPost.put("type", sType);
            // A HashMap keeps no key order, so the field order in the serialized body is not
            // fixed.
            NetRequestUtil.httpRequest(mContext, "1112", new Gson().toJson(_hPost), new BizCallBackListener() {
                @Override
                public void onFailed(String sInfo) {
                    listener.onFailed(sInfo);
                }

                @Override
                public void onSuccess(String sResult) {
                    try {
                        JSONObject _json = new JSONObject(sResult);
                        // A reply that is not JSON, or has no "status" or "descinfo" key, throws
                        // JSONException, and the catch below only prints it.
                        String _status = _json.getString("status");
                        if(_status.equals("0")) {
                            listener.onSuccess(_json.getString("descinfo"));
                        } else if(_status.equals("100027")) {
                            // For this status the server's descinfo is replaced by a fixed message
                            // asking the user to check permissions or update.
                            listener.onFailed("请检查权限或升级版本");
                        } else {
                            listener.onFailed(_json.getString("descinfo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            // Only exceptions thrown while building the body or starting the request reach this
            // branch. Failures that the server reports come through onFailed above.
            listener.onFailed(mContext.getString(R.string.network_error));
        }
    }

    /**
     * sContact is sent under "advice" and sMobile under "contact". The whole request runs on a new
     * thread, so the caller returns at once and the listener may be called off the caller's
     * thread.
     */
    public void start(String sTitle, String sType, String sContact, String sMobile, String sPictureUrl, BizCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> _hPost = new HashMap<>();
                    _hPost.put("title", sTitle);
                    _hPost.put("type", sType);
                    _hPost.put("advice", sContact);
                    _hPost.put("contact", sMobile);
                    _hPost.put("url", sPictureUrl);

                    // Uses the same request id as sendInvoice and the same status handling, but
                    // with a different set of keys.
                    NetRequestUtil.httpRequest(mContext, "1112", new Gson().toJson(_hPost), new BizCallBackListener() {
                        @Override
                        public void onFailed(String sInfo) {
                            listener.onFailed(sInfo);
                        }

                        @Override
                        public void onSuccess(String sResult) {
                            try {
                                JSONObject _json = new JSONObject(sResult);
                                String _status = _json.getString("status");
                                if(_status.equals("0")) {
                                    listener.onSuccess(_json.getString("descinfo"));
                                } else if(_status.equals("100027")) {
                                    listener.onFailed("请检查权限或升级版本");
                                } else {
                                    listener.onFailed(_json.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    listener.onFailed(mContext.getString(R.string.network_error));
                }
            }
        }).start();
    }

}
