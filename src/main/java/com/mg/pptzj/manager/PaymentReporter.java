/*
 * Forwards app launch, login, registration and payment events to several reporting and analytics
 * SDKs through one lazily created shared instance. reportPaySuccess stores the product name in
 * shared preferences, and reportPayment reads it back for its pay event, so the name is only
 * filled in when a success report came first.
 */
package com.mg.pptzj.manager;

import android.content.Context;

import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mingyang.common.OrderCenter;
import com.mingyang.common.report.ReportAgent;

import org.json.JSONException;

import tracking.AnalyticsTracker;

public class PaymentReporter {

    private static PaymentReporter instance;
    /**
     * Checks for null before and after taking the class lock, so only calls made before the
     * instance exists ever synchronize.
     */
    public static PaymentReporter getInstance() {

        if(instance == null ) {
            synchronized (PaymentReporter.class){
                if (instance == null){
                    instance = new PaymentReporter();
                }
            }
        }

        return instance;
    }

    public void reportPaySuccess(Context context,  String fee, String orderid,  String name) {
        SPUtils.put("VipProductName", name);

        ReportAgent.getInstance().reportPaySuccess(context, fee, orderid, name, null);
    }

    public void reportLaunch(Context ctx) {
        ReportAgent.getInstance().reportLaunch(ctx, null);
    }

    public void reportPayment(Context ctx,  String oriFee) {
        try {
            int fee = 0;
            // A blank argument falls back to the order center's fee, and the float is truncated,
            // so "12.9" becomes 12; a parse failure or missing pay params jumps to the catch and
            // skips every later report.
            if (StringUtil.isNotEmpty(oriFee))
                fee = (int) Float.parseFloat(oriFee);
            else
                fee = (int) Float.parseFloat(OrderCenter.getInstance().getPayParams().getFee());

            AnalyticsTracker.trackPurchase("active_pay", "active_pay", "active_pay", 1, "","\u00a5", true, fee);

            ReportAgent.getInstance().reportPayment(ctx, null);
            String orderId = OrderCenter.getInstance().getPayParams().getOut_trade_no();
            if(StringUtil.isEmpty(orderId))
                orderId = System.currentTimeMillis() +"";
            String name = (String) SPUtils.get("VipProductName", "");
            // The whole-unit fee is multiplied by 100, so a fee of 12 is sent as 1200.
            GravityEngineHelper.getInstance().getGravityEngineSDK().trackPayEvent(fee*10*10, "CNY", orderId, name, "支付宝");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    public void reportRegister(Context ctx) throws JSONException {
        AnalyticsTracker.trackRegister("pptzj", true);
        ReportAgent.getInstance().reportRegister(ctx, null);

        GravityEngineHelper.getInstance().getGravityEngineSDK().trackRegisterEvent();
    }
    public void reportLogin(Context ctx){
        ReportAgent.getInstance().reportLogin(ctx, null);
    }

}
