/*
 * Claims a coupon with command 1076 and an empty parameter string on a background thread, passing
 * the whole reply on status "0", a fixed message on "100027" and descinfo otherwise.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.mg.app.R;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取优惠卷
 *
 */
public class BizCouponRequest {

	Context mContext;

	public BizCouponRequest(Context context) {
		mContext = context;
	}

	public void start(final BizCallBackListener listener) {
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					NetRequestUtil.httpRequest(mContext, "1076", "", new BizCallBackListener() {
						@Override
						public void onSuccess(String result) {

							try {
								JSONObject jsonObj = new JSONObject(result);
								String status = jsonObj.getString("status");
								if(status.equals("0")) { //领取成功
									listener.onSuccess(result);
								} else if(status.equals("100027")) {
									listener.onFailed("请检查权限或升级版本");
								} else {
									listener.onFailed(jsonObj.getString("descinfo"));
								}
							} catch (JSONException e) {
								// A reply that is not valid JSON or lacks status is only printed,
								// so the listener gets no callback in that case.
								e.printStackTrace();
							}

						}

						@Override
						public void onFailed(String msg) {
							listener.onFailed(msg);
						}
					});
				} catch (Exception e) {
					// Only exceptions thrown while issuing the request reach this branch.
					listener.onFailed(mContext.getString(R.string.network_error));
				}
			}
		}).start();

	}

}
