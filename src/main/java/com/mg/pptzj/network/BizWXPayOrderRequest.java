/*
 * Builds the WeChat order parameters and posts them as code "10401" on the base path through
 * NetRequestUtilV2.requestBdStream. The answer is parsed into a WXPayRsp, and its data object
 * reaches the BizWXPayOrderListener. Once that listener has returned, a payment report carrying
 * the fee, the trade number and the product name is sent through PaymentReporter.
 */
package com.mg.pptzj.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.manager.PaymentReporter;
import com.mg.pptzj.network.bean.WXPayData;
import com.mg.pptzj.network.bean.WXPayRsp;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;

import java.util.HashMap;

/**
 * Creates a WeChat app-payment order ("10401" WxUnifiedOrder), the WeChat counterpart of
 * BizAliPayOrderRequest.payVipV2.
 */
public class BizWXPayOrderRequest {
    Context mContext;

    public BizWXPayOrderRequest(Context context) {
        mContext = context;
    }

    /**
     * productName and fee are not sent with the order; they are used only in the payment report
     * after a successful answer.
     */
    public void payVipV2(@NonNull final BizWXPayOrderListener listener, String coupoid, String productId, final double fee, String productName) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("paycode", "WX_APP");
            params.put("productid", productId);
            // TextUtils.isEmpty covers both null and "", so in either case the body has no coupoid
            // key at all.
            if (!TextUtils.isEmpty(coupoid)) {
                params.put("coupoid", coupoid);
            }
            NetRequestUtilV2.getInstance().requestBdStream(mContext, BizPath.BASE.getPath(), "10401", params,
                    new BizCallBackListener() {
                        @Override
                        public void onFailed(String msg) {
                            listener.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String data) {
                            // Either an answer that cannot be parsed or an answer without data is
                            // reported as a failure with the fixed "支付失败" text.
                            WXPayRsp resultEntity = GsonUtils.jsonToBean(data, WXPayRsp.class);
                            if (resultEntity != null && resultEntity.getData() != null) {
                                // The listener runs first and the report follows it. The fee is
                                // turned into text by string concatenation, so 9.9 is sent as
                                // "9.9" and 30 as "30.0".
                                listener.onSuccess(resultEntity.getData());
                                PaymentReporter.getInstance().reportPaySuccess(BaseApplication.getInstance(), "" + fee, resultEntity.getData().getOuttradeno(), productName);
                            } else {
                                listener.onFailed("支付失败");
                            }
                        }
                    });
        } catch (Exception e) {
            listener.onFailed(mContext.getString(R.string.network_error));
        }
    }

    public interface BizWXPayOrderListener {
        void onSuccess(WXPayData data);

        void onFailed(String msg);
    }
}
