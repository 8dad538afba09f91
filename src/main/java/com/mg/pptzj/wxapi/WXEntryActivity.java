package com.mg.pptzj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.mg.pptzj.manager.WxEntryActivityHolder;
import com.mg.pptzj.rxbus.ResultEvent;
import com.mg.pptzj.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen. A mini-program upload answer (its extMsg, the uploaded file) is posted
 * as a ResultEvent to the screen that opened the mini program, named by the stored "CALLER_TYPE";
 * that screen closes this one through WxEntryActivityHolder. Any other answer closes it at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxEntryActivityHolder.setActivity(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof WXLaunchMiniProgram.Resp && ((WXLaunchMiniProgram.Resp) resp).extMsg != null
                && !((WXLaunchMiniProgram.Resp) resp).extMsg.isEmpty()) {
            String callerType = String.valueOf(SPUtils.get("CALLER_TYPE", ""));
            RxBus.get().post("refresh", new ResultEvent(((WXLaunchMiniProgram.Resp) resp).extMsg, callerType));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WxEntryActivityHolder.clearActivity();
    }
}
