/*
 * Creates Alipay payment orders on a background thread and reports a successful order to
 * PaymentReporter. payVip sends command 1144 with product, price and subscription fields as a JSON
 * string through NetRequestUtil and hands back the reply's data field. payVipV2 sends command
 * 10402 on BizPath.BASE through NetRequestUtilV2 with a pay code, product id and optional coupon,
 * and hands back the pay body. Both report the fee, the order number and the product name only
 * after calling the listener's onSuccess.
 */
package com.mg.pptzj.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.manager.PaymentReporter;
import com.mg.pptzj.network.bean.WXPayRsp;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BizAliPayOrderRequest {
    /**
     * Used for the HTTP calls and to resolve the network_error string when a request throws.
     */
    Context mContext;

    public BizAliPayOrderRequest(Context context) {
        mContext = context;
    }

    public void payVip(final BizAliPayOrderListener listener, final double fee, final double originprice, final String type, final String productName, final String isSubscribe, final String subscribePrice, final String quantity) {
        // Each call starts its own thread and returns at once; the listener is called from inside
        // the request callback with no switch to the main thread here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("type", type);
                    params.put("productName", productName);
                    // Prices are sent as strings produced by Utils.setFormat with the #.##
                    // pattern, while the reported fee below uses the double's plain string form,
                    // e.g. 9.9 becomes "9.9".
                    params.put("fee", Utils.setFormat("#.##", fee+""));
                    params.put("originPrice",Utils.setFormat("#.##", originprice+""));
                    params.put("neednotifyadd", "1");
                    params.put("subject", productName);
                    params.put("quantity", quantity);
                    params.put("isSubscribe", isSubscribe);
                    params.put("subscribePrice", subscribePrice);
                    NetRequestUtil.httpRequest(mContext, "1144", new Gson().toJson(params), new BizCallBackListener() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                // The listener gets data before out_trade_no is read; if
                                // out_trade_no is absent the JSONException is only printed, so the
                                // payment is not reported and no failure is signalled.
                                listener.onSuccess(jsonObj.getString("data"));
                                String sid = jsonObj.getString("out_trade_no");
                                PaymentReporter.getInstance().reportPaySuccess(BaseApplication.getInstance(),""+fee,sid,productName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } catch (Exception e) {
                    // Errors thrown while building or sending the request fall back to the generic
                    // network_error string.
                    listener.onFailed(mContext.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public void payVipV2(@NonNull final BizAliPayOrderListener listener, String coupoid, String productId, final double fee, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("paycode", "ALI_APP");
                    params.put("productid", productId);
                    // The coupon key is sent only for a non-null, non-empty id, so passing null or
                    // "" orders without a coupon.
                    if (!TextUtils.isEmpty(coupoid)) {
                        params.put("coupoid",coupoid);
                    }

                    NetRequestUtilV2.getInstance().requestBdStream(mContext,
                            BizPath.BASE.getPath(),
                            "10402",
                            params,
                            new BizCallBackListener() {

                                @Override
                                public void onFailed(String msg) {
                                    listener.onFailed(msg);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    WXPayRsp resultEntity = GsonUtils.jsonToBean(data, WXPayRsp.class);
                                    if (resultEntity != null&&resultEntity.getData()!=null ) {
                                        String sid = resultEntity.getData().getOuttradeno();
                                        // The listener's onSuccess receives the paydata body, not
                                        // the order number its parameter name suggests; the order
                                        // number goes only to the report.
                                        listener.onSuccess((resultEntity.getData().getPaydata()).getBody());
                                        PaymentReporter.getInstance().reportPaySuccess(BaseApplication.getInstance(),""+fee,sid,productName);
                                    } else {
                                        // A reply that does not parse or has no data object is
                                        // treated as a failed payment.
                                        listener.onFailed("支付失败");
                                    }
                                }
                            });

                } catch (Exception e) {
                    listener.onFailed(mContext.getString(R.string.network_error));
                }
            }
        }).start();
    }


    /**
     * onSuccess carries the data field or pay body from the reply, onFailed a message.
     */
    public interface BizAliPayOrderListener {
        void onSuccess(String outtradeno);
        void onFailed(String msg);
    }

}
