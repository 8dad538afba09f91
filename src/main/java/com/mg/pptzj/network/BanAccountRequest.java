/*
 * Sends the mute command (1104) or the unmute command (1113) with an empty parameter string
 * through NetRequestUtil and maps the JSON status of the reply to the caller's listener. Both
 * methods share the same handling: status "0" passes the whole reply on, "100027" gives a fixed
 * message, any other status gives the server's descinfo, and unparsable JSON or an exception at
 * request time gives the network_error string.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号禁言，解禁
 *
 */
public class BanAccountRequest {
	/**
	 * Taken from the application instance, so callers pass no context and strings resolve from the
	 * application.
	 */
	Context mContext = BaseApplication.getInstance();

	/**
	 * 账号禁言
	 */
	public void start(final BizCallBackListener listener) {
		try {
			// Called on the caller's thread, unlike the sibling request classes that start their
			// own thread.
			NetRequestUtil.httpRequest(mContext, "1104", "", new BizCallBackListener() {
				@Override
				public void onSuccess(String result) {
					try {
						JSONObject jsonObj = new JSONObject(result);
						// getString throws JSONException when status is missing, which lands in
						// the network_error branch below.
						String status = jsonObj.getString("status");
						if(status.equals("0")) { //账号禁言成功
							listener.onSuccess(result);
						} else if(status.equals("100027")) {
							listener.onFailed("请检查权限或升级版本");
						} else {
							listener.onFailed(jsonObj.getString("descinfo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onFailed(mContext.getString(R.string.network_error));
					}

				}

				@Override
				public void onFailed(String msg) {
					listener.onFailed(msg);
				}
			});
		} catch (Exception e) {
			listener.onFailed(mContext.getString(R.string.network_error));
		}
	}

	/**
	 * 解禁账号说话权限
	 */
	public void startRefresh(final BizCallBackListener listener) {

		try {
			NetRequestUtil.httpRequest(mContext, "1113", "", new BizCallBackListener() {
				@Override
				public void onSuccess(String result) {

					try {
						JSONObject jsonObj = new JSONObject(result);
						String status = jsonObj.getString("status");
						if(status.equals("0")) {
							listener.onSuccess(result);
						} else if(status.equals("100027")) {
							listener.onFailed("请检查权限或升级版本");
						} else {
							listener.onFailed(jsonObj.getString("descinfo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onFailed(mContext.getString(R.string.network_error));
					}

				}

				@Override
				public void onFailed(String msg) {
					listener.onFailed(msg);
				}
			});
		} catch (Exception e) {
			listener.onFailed(mContext.getString(R.string.network_error));
		}
	}
}
