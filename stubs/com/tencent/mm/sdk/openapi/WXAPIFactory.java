// Stand-in for the old WeChat SDK factory com.tencent.mm.sdk.openapi.WXAPIFactory. It plays WeChat
// for payments, always unpaid: a pay request opens the app's pay-result screen (the manifest's
// activity named *.wxapi.WXPayEntryActivity) with the answer of a user who left WeChat's pay page
// without paying (errCode -2). Registering fails, as WeChat can't be reached.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Imitates WeChat Pay without the WeChat app. The real SDK hands a request to WeChat; here,
 * instead, sendReq opens the app's own WXPayEntryActivity with errCode -2, which means the user
 * cancelled. handleIntent then turns that extra into a BaseResp, and it returns false for any
 * intent that lacks the extra.
 */
public final class WXAPIFactory {
    private static final String ERR_CODE = "wechat_resp_err_code";
    private static final int ERR_USER_CANCEL = -2;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                ComponentName payResult = payResultScreen(context);
                if (!(req instanceof PayReq) || payResult == null) {
                    return false;
                }
                context.startActivity(new Intent().setComponent(payResult).putExtra(ERR_CODE, ERR_USER_CANCEL)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                };
                resp.errCode = intent.getIntExtra(ERR_CODE, ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static ComponentName payResultScreen(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities == null ? new ActivityInfo[0] : activities) {
                if (activity.name.endsWith(".wxapi.WXPayEntryActivity")) {
                    return new ComponentName(context.getPackageName(), activity.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }
}
