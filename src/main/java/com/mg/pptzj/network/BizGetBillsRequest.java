/*
 * Fetches a Bills object on a new thread through NetRequestUtilV2.requestBdStream, using the
 * BASE_API path, request id "10403" and no parameters. The reply's "code" field decides whether
 * the listener gets a parsed Bills or an error string.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.app.R;
import com.mg.pptzj.network.bean.Bills;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import java.util.HashMap;

import org.json.JSONObject;

public class BizGetBillsRequest {
    Context mContext;

    /**
     * Every path through the handlers below ends in exactly one of these two calls.
     */
    public interface BizGetBillsListener {
        void onBizGetBillsSuccess(Bills bills);

        void onBizGetBillsFail(String sError);
    }

    public BizGetBillsRequest(Context context) {
        mContext = context;
    }

    public void start(final BizGetBillsListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The map stays empty, so the request carries no parameters.
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    NetRequestUtilV2.getInstance().requestBdStream(mContext, BizPath.BASE_API.getPath(), "10403", paramsMap, new BizCallBackListener() {
                        @Override
                        public void onFailed(String sInfo) {
                            listener.onBizGetBillsFail(sInfo);
                        }

                        @Override
                        public void onSuccess(String sResult) {
                            try {
                                JSONObject _json = new JSONObject(sResult);
                                // This endpoint reports its result in "code", while the other
                                // requests in this package read "status".
                                String _status = _json.getString("code");
                                if(_status.equals("0")) {
                                    // The full reply text is parsed again, so Bills fields map to
                                    // the reply's top-level keys.
                                    Bills _data = new Gson().fromJson(sResult, Bills.class);
                                    listener.onBizGetBillsSuccess(_data);
                                } else {
                                    if(_status.equals("100027")) {
                                        listener.onBizGetBillsFail("请检查权限或升级版本");
                                        return;
                                    }
                                    listener.onBizGetBillsFail(_json.getString("descinfo"));
                                }
                            } catch (Exception e) {
                                // Any parse failure, including a missing "code" or "descinfo" key,
                                // is reported as an empty error string.
                                listener.onBizGetBillsFail("");
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    listener.onBizGetBillsFail(mContext.getString(R.string.network_error));
                }

            }
        }).start();
    }
}
