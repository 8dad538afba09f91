/*
 * Takes a redemption code in a bottom sheet and redeems it over the network, refreshing VIP status
 * on success. The pay button is gated in order: an empty code gets a toast, a user without a valid
 * session is sent to login, and only then does redeemCoupon send the code. A ProgressDialog is
 * stored in a field between the request and its callback, and both callbacks dismiss it.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.google.gson.Gson;
import com.mg.app.R;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import com.mg.pptzj.manager.LoginManager.BaseLoginCallback;

public class CouponDialog extends Dialog implements View.OnClickListener, BaseLoginCallback {
    Context context;
    EditText couponInput;
    ImageView closeIcon;
    ProgressDialog progressDialog;
    TextView payText;

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Reads the field afresh and stops with a toast if it is empty. Otherwise it shows a progress
     * dialog and posts the JSON object {"code": text}; for example, input ABC123 becomes
     * {"code":"ABC123"}.
     */
    private void redeemCoupon() {
        String code = this.couponInput.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showMessage("请输入兑换码！");
            return;
        }
        this.progressDialog = ProgressDialog.show(this.context, null, "兑换中，请稍候...");
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        NetRequestUtil.httpRequest(getContext(), "1140", new Gson().toJson(params), new BizCallBackListener() {
            @Override // com.mg.pptzj.network.interfaces.BizCallBackListener
            public void onFailed(String msg) {
                // A non-empty server message is shown as is, and an empty one falls back to a
                // generic failure toast. The dialog stays open so the user can correct the code
                // and retry.
                if (!StringUtil.isEmpty(msg)) {
                    CouponDialog.this.showMessage(msg);
                } else {
                    CouponDialog.this.showMessage("兑换失败");
                }
                if (CouponDialog.this.progressDialog != null) {
                    CouponDialog.this.progressDialog.dismiss();
                }
            }

            @Override // com.mg.pptzj.network.interfaces.BizCallBackListener
            public void onSuccess(String message) {
                // Asks VipStatusManager to refresh the membership state, then toasts success and
                // closes both the progress dialog and this sheet.
                VipStatusManager.getInstance(CouponDialog.this.context).update("", null);
                CouponDialog.this.showMessage("兑换成功");
                if (CouponDialog.this.progressDialog != null) {
                    CouponDialog.this.progressDialog.dismiss();
                }
                CouponDialog.this.dismiss();
            }
        });
    }

    private void showMessage(String msg) {
        ToastUtils.show(this.context, msg);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_pay_tv) {
            if (StringUtil.isEmpty(this.couponInput.getText().toString())) {
                ToastUtils.show(this.context, "请输入兑换码号");
            } else if (UserInfoStore.getInstance().hasValidSession()) {
                redeemCoupon();
            } else {
                // The cast requires the dialog to have been built with an Activity context; any
                // other Context type throws ClassCastException here.
                Utils.goLogin((Activity) this.context);
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_coupon);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and gravity 80 is Gravity.BOTTOM, so the
            // sheet spans the full width at the screen bottom with the bottom animation style.
            getWindow().setLayout(-1, -2);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(80);
        }
        this.couponInput = (EditText) findViewById(R.id.m_coupon_et);
        this.closeIcon = (ImageView) findViewById(R.id.m_close_iv);
        this.payText = (TextView) findViewById(R.id.m_pay_tv);
        this.payText.setOnClickListener(this);
        this.closeIcon.setOnClickListener(this);
    }
}
