package com.mingyang.common.report;

import android.content.Context;
import android.util.Log;

/**
 * Reports the app's lifecycle and payment events (launch, register, login, payment) for
 * attribution. No attribution service is reachable here, so each report is written to the log.
 */
public class ReportAgent {

    private static final String TAG = "ReportAgent";
    private static ReportAgent instance;

    public static synchronized ReportAgent getInstance() {
        if (instance == null) {
            instance = new ReportAgent();
        }
        return instance;
    }

    public void reportLaunch(Context context, Object extra) {
        report("launch", extra);
    }

    public void reportRegister(Context context, Object extra) {
        report("register", extra);
    }

    public void reportLogin(Context context, Object extra) {
        report("login", extra);
    }

    public void reportPayment(Context context, Object extra) {
        report("payment", extra);
    }

    public void reportPaySuccess(Context context, String fee, String orderId, String name, Object extra) {
        report("pay_success fee=" + fee + " order=" + orderId + " name=" + name, extra);
    }

    private void report(String event, Object extra) {
        Log.i(TAG, extra == null ? event : event + " " + extra);
    }
}
