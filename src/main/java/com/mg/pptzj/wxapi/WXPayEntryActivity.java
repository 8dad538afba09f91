/*
 * onCreate shows the result layout and passes the launching intent to the WeChat API, which calls
 * onReq or onResp. onNewIntent does the same when this screen is reused. The title stays at the
 * layout's text until an answer arrives.
 */
package com.mg.pptzj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mg.app.R;
import com.mg.pptzj.databinding.ActivityWxpayResultBinding;
import com.mg.pptzj.manager.pay.WeChatPayManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's pay-result screen. WeChat opens it with its answer to WeChatPayManager's pay request;
 * the answer goes to WeChatPayManager.handleResponse, the outcome is shown and OK closes the screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private ActivityWxpayResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWxpayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.wxpayResultOk.setOnClickListener(v -> finish());
        // Kept in a field because onNewIntent also needs it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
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
        // A request from WeChat only closes the screen.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The manager gets the answer before the title changes.
        WeChatPayManager.getInstance(this).handleResponse(resp);
        // ERR_OK shows the success title and -2 shows the cancel title. Any other code shows the
        // failure title.
        binding.wxpayResultTitle.setText(resp.errCode == BaseResp.ErrCode.ERR_OK ? R.string.支付成功
                : resp.errCode == -2 ? R.string.支付取消 : R.string.支付失败);
    }
}
