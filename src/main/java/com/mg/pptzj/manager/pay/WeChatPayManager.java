/*
 * Starts a WeChat payment and turns WeChat's payment result into app events. payVip stores the pay
 * type, shows a progress dialog and asks the server for an order. On success it fills a PayReq
 * from the returned data and sends it through the WeChat API; on failure it shows the server's
 * message as a toast through the handler. When the result comes back, handleResponse posts a
 * refresh event chosen by the error code and by the payType stored in the last payVip call. The
 * instance shares these fields, so payVip must run before its matching handleResponse.
 */
package com.mg.pptzj.manager.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.network.BizWXPayOrderRequest;
import com.mg.pptzj.network.bean.WXPayData;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonSetting;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatPayManager {

    private Context context;
    private IWXAPI wxApi;
    private static WeChatPayManager instance;

    private double amount;
    /**
     * Starts at 0, so a success handled before any payVip takes the 0 branch.
     */
    private int payType = 0;

    public static synchronized WeChatPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatPayManager(context);
        }
        return instance;
    }

    private WeChatPayManager(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * singleton, and toasts show there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
        }
    };

    public void handleResponse(BaseResp resp) {
        // Auth-denied and send-failed post "pay_vip_failure", -2 posts "pay_vip_cancel", and codes
        // other than these and OK post nothing.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                RxBus.get().post("refresh", new EventPayload("pay_vip_failure"));
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                RxBus.get().post("refresh", new EventPayload("pay_vip_failure"));
                break;
            case -2:
                RxBus.get().post("refresh", new EventPayload("pay_vip_cancel"));
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The pay type chosen in payVip decides which success event is posted
                if (payType == 0) {
                    CommonSetting.instance().setConsumeNums(0);
                    RxBus.get().post("refresh", new EventPayload("pay_vip_success"));
                    VipStatusManager.getInstance(context).update("payCoin", null);
                } else if (payType == 3) {
                    RxBus.get().post("refresh", new EventPayload("pay_real_success"));
                } else if (payType == 4) {
                    RxBus.get().post("refresh", new EventPayload("pay_export_success"));
                } else if (payType == 5) {
                    RxBus.get().post("refresh", new EventPayload("pay_char_success"));
                    VipStatusManager.getInstance(context).update("", null);
                } else {
                    // Example: payType 1 or 2 lands here; after 2000 ms it posts
                    // "pay_vip_success", resets the consume count and updates status with
                    // "payVip", unlike type 0, which updates with "payCoin" at once.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            RxBus.get().post("refresh", new EventPayload("pay_vip_success"));
                            CommonSetting.instance().setConsumeNums(0);
                            VipStatusManager.getInstance(context).update("payVip", null);
                        }
                    }, 2000);
                }
                break;
            default:
                break;
        }
    }

    private PayReq payReq;
    String productName;
    String vipType;
    private double fee;

    public void payVip(String productName, String productid, String coupoid, int payType, String vipType, final double fee, Context context) {
        this.context = context;
        this.payType = payType;
        this.fee = fee;
        this.vipType = vipType;
        final ProgressDialog progressDialog;
        // Dismissed in both the success and failure callbacks.
        progressDialog = ProgressDialog.show(context, null, "获取订单中...");

        new BizWXPayOrderRequest(this.context).payVipV2(new BizWXPayOrderRequest.BizWXPayOrderListener() {
            @Override
            public void onSuccess(WXPayData data) {
                payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = data.getMchId();
                // Without paydata the prepay id stays unset in the request.
                if (data.getPaydata() != null) {
                    payReq.prepayId = data.getPaydata().getPrepayId();
                }
                payReq.nonceStr = data.getNonceStr();
                payReq.timeStamp = data.getTimestamp();
                // Fixed package value used by WeChat app-pay requests, signed together with the
                // server's fields.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = data.getSign();
                payReq.extData = "app data";
                Log.d("PAY_GET", "PayReq end");
                // Registering before sendReq lets the WeChat API accept the request for this app
                // id.
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                wxApi.sendReq(payReq);
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(String response) {
                progressDialog.dismiss();
                Message msg = new Message();
                msg.obj = response;
                // The message goes through the handler so the toast is shown on its looper's
                // thread.
                handler.sendMessage(msg);
            }
        }, coupoid, productid, fee, productName);
    }

}
