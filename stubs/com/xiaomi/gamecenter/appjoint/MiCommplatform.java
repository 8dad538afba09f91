// Stand-in for the Xiaomi game-center "appjoint" SDK entry point
// (com.xiaomi.gamecenter.appjoint.MiCommplatform). The Xiaomi account and payment service can't be
// reached here: nobody is ever signed in, sign-in reports failure and every payment reports failure
// (not paid) through the listener the caller passed.
package com.xiaomi.gamecenter.appjoint;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

public class MiCommplatform {
    /** Result code for an init that could not reach the service. */
    private static final int INIT_FAILED = -1;
    /** Result code for a sign-in that did not succeed. */
    private static final int LOGIN_FAILED = -102;
    /** Result code for a payment that failed (the callers treat it as "payment failed"). */
    private static final int PAY_FAILED = -4000;
    private static final String SERVICE_UNAVAILABLE = "Xiaomi service unavailable";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static MiCommplatform instance;

    private MiCommplatform() {
    }

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public static void setApplication(Application app) {
    }

    public static void Init(Activity activity, MiAppInfo appInfo, OnInitProcessListener listener) {
        if (listener != null) {
            MAIN_HANDLER.post(() -> listener.finishInitProcess(INIT_FAILED, SERVICE_UNAVAILABLE));
        }
    }

    public void setToastDisplay(boolean toastDisplay) {
    }

    public void setAlertDialogDisplay(boolean alertDialogDisplay) {
    }

    /** The service never alerts here, so the listener is never called. */
    public void setOnAlertListener(OnAlertListener onAlertListener) {
    }

    /** Nobody is signed in. */
    public MiAccountInfo getLoginInfo() {
        return null;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, int loginType, String accountType, String extraInfo) {
        if (listener != null) {
            MAIN_HANDLER.post(() -> listener.finishLoginProcess(LOGIN_FAILED, null));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener, String payType, String extraInfo) {
        if (listener != null) {
            MAIN_HANDLER.post(() -> listener.finishPayProcess(PAY_FAILED, SERVICE_UNAVAILABLE));
        }
    }
}
