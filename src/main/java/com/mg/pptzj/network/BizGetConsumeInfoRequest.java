/*
 * Fetches usage quotas with request "1117" and an empty body. It writes the six limit and count
 * values into CommonSetting, then reports the status to a BizGetConsumeInfoListener. aiLimit has
 * two modes. It either asks the server to deduct one coin (request "1043") and refreshes VIP
 * status when that succeeds, or it refreshes CoinDeductManager locally and posts a refresh event
 * on RxBus.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.manager.CoinDeductManager;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.network.bean.ConsumeInfo;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.GsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.manager.LoginManager.BaseLoginCallback;

public class BizGetConsumeInfoRequest implements BaseLoginCallback {

    public interface BizGetConsumeInfoListener {
        void onSuccess(ConsumeInfo consumeInfo);

        void onFailed(String sError);
    }

    Context mContext;

    public BizGetConsumeInfoRequest(Context context) {
        mContext = context;
    }

    public void consumeInfo(BizGetConsumeInfoListener listener) {
        try {
            // The empty string is sent as the request body.
            NetRequestUtil.httpRequest(mContext, "1117", "", new BizCallBackListener() {
                @Override
                public void onFailed(String sInfo) {
                    listener.onFailed(sInfo);
                }

                // The status argument is dropped here; only the info text reaches the listener.
                @Override
                public void onFailed(String sStatus, String sInfo) {
                    listener.onFailed(sInfo);
                }

                @Override
                public void onSuccess(String sResult) {
                    // The counters are written to CommonSetting before the status check, so they
                    // are overwritten even when the status is not "0".
                    ConsumeInfo _info = new Gson().fromJson(sResult, ConsumeInfo.class);
                    CommonSetting.instance().setAIWriteLimit(_info.aiWriteLimit);
                    CommonSetting.instance().setAIWriteNum(_info.aiWriteNum);
                    CommonSetting.instance().setSeniorLimit(_info.seniorLimit);
                    CommonSetting.instance().setSeniorNum(_info.seniorNum);
                    CommonSetting.instance().setOriginalLimit(_info.originalLimit);
                    CommonSetting.instance().setOriginalNum(_info.originalNum);
                    if("0".equals(_info.status)) {
                        if(null != listener) {
                            listener.onSuccess(_info);
                        }
                    } else {
                        if(null != listener) {
                            // Status "100027" gets a fixed message to check permissions or update.
                            // Any other non-zero status passes the server's descinfo.
                            if("100027".equals(_info.status)) {
                                listener.onFailed("请检查权限或升级版本");
                                return;
                            }
                            listener.onFailed(_info.descinfo);
                        }
                    }
                }
            });
        } catch (Exception e) {
            listener.onFailed(mContext.getString(R.string.network_error));
        }
    }

    /**
     * Defaults to no coin deduction, so the local refresh branch runs.
     */
    public void aiLimit(int _useType) {
        aiLimit(_useType, false);
    }

    /**
     * bGoldDeduction chooses between a server-side deduction and a local refresh with an event.
     */
    public void aiLimit(int _useType, boolean bGoldDeduction) {
        if (bGoldDeduction) {
            HashMap<String, Object> _hPost = new HashMap<>();
            _hPost.put("type", _useType);
            // Each call deducts exactly one coin. For example, _useType 3 gives
            // {"type":3,"consumecoins":1,"descinfo":…,"consumetype":1} in some key order.
            _hPost.put("consumecoins", 1);
            _hPost.put("descinfo", "扣除金币");
            _hPost.put("consumetype", 1);

            // A failed deduction is ignored, because onFailed does nothing and no caller is told.
            NetRequestUtil.httpRequest(mContext, "1043", GsonUtils.beanToJson(_hPost), new BizCallBackListener() {
                @Override
                public void onFailed(String sInfo) {

                }

                @Override
                public void onSuccess(String sResult) {
                    try {
                        JSONObject _json = new JSONObject(sResult);
                        String _status = _json.getString("status");
                        if (_status.equals("0")) {
                            // VIP status is refreshed only after the server returns status "0".
                            VipStatusManager.getInstance(mContext).update("", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // No request is sent in this branch. Subscribers to the "refresh" tag receive a
            // payload tagged "userinfo".
            CoinDeductManager.getInstance().refresh();

            RxBus.get().post("refresh", new EventPayload("userinfo"));
        }
    }


}
