/*
 * Fetches the VIP product list on a background thread with command 10201 on BizPath.PRODUCT,
 * asking for product type 101 with API version 1. The reply is parsed into VipProductRsp and its
 * product list is passed to the listener.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.mg.app.R;
import com.mg.pptzj.network.bean.VipProductRsp;
import com.mg.pptzj.network.bean.VipProducts;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 充值
 *
 */
public class BizChargeRequest {
    Context mContext;

    public BizChargeRequest(Context context) {
        mContext = context;
    }

    public void start(final BizRechargetListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Params are built outside the try; only the request call is guarded, turning any
                // exception into network_error.
                HashMap<String, Object> params = new HashMap<>();
                params.put("apiversion", "1");
                params.put("producttype", "101");
                try {
                    NetRequestUtilV2.getInstance().requestBdStream(mContext,
                            BizPath.PRODUCT.getPath(),
                            "10201",
                            params,
                            new BizCallBackListener() {
                                @Override
                                public void onFailed(String msg) {
                                    listener.onFailed(msg);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    VipProductRsp resultEntity = GsonUtils.jsonToBean(data, VipProductRsp.class);
                                    // When the reply fails to parse or has no data list, neither
                                    // listener method is called, so a caller waiting on a callback
                                    // gets none.
                                    if (resultEntity != null&&resultEntity.getData()!=null ) {
                                        List<VipProducts> vipProducts=  resultEntity.getData();
                                        listener.onSuccess(vipProducts);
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
     * onSuccess gets the list as parsed, which may be empty; onFailed gets the request utility's
     * message or network_error.
     */
    public interface BizRechargetListener {
        void onSuccess(List<VipProducts> vipProducts);
        void onFailed(String msg);
    }

}
