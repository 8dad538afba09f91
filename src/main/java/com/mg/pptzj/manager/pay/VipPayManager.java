package com.mg.pptzj.manager.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.mg.pptzj.network.BizAliPayOrderRequest;
import com.mg.pptzj.rxbus.EventPayload;

/**
 * Alipay purchase of a membership or points pack. The order is created on the app's server
 * ("10402"); no payment service is connected, so every purchase ends unpaid: the caller hears
 * "pay_vip_failure" on the "refresh" bus, as it does for a failed WeChat payment.
 */
public class VipPayManager {

    private static VipPayManager instance;
    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private VipPayManager(Context context) {
        this.context = context;
    }

    public static synchronized VipPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new VipPayManager(context);
        }
        return instance;
    }

    public void payVip(String productName, String productId, String couponId, int payType, String vipType, final double fee, Context context) {
        this.context = context;
        new BizAliPayOrderRequest(context).payVipV2(new BizAliPayOrderRequest.BizAliPayOrderListener() {
            @Override
            public void onSuccess(String orderInfo) {
                mainHandler.post(() -> {
                    Toast.makeText(VipPayManager.this.context, "支付失败", Toast.LENGTH_LONG).show();
                    RxBus.get().post("refresh", new EventPayload("pay_vip_failure"));
                });
            }

            @Override
            public void onFailed(String msg) {
                mainHandler.post(() -> Toast.makeText(VipPayManager.this.context, msg, Toast.LENGTH_LONG).show());
            }
        }, couponId, productId, fee, productName);
    }
}
