/*
 * Binds a phone number to the current account with command 1066 on a background thread. The
 * request carries the phone and auth code plus the profile fields held in UserInfoStore, with
 * province, city and area sent empty. On status "0" the server's telephone is written back to
 * UserInfoStore before the listener is told.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.app.R;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号（微信登录绑定，手机号登陆）
 *
 */
public class BizBindMobileRequest {
	Context mContext;

	public BizBindMobileRequest(Context context) {
		mContext = context;
	}

	/**
	 * authCode is sent as authtype, and phone as both authname and telephone; authpassword is the
	 * phone with pptzj appended, e.g. 123 gives 123pptzj.
	 */
	public void start(final  BizBindMobileListener listener, final String phone,
					  final  String authCode) {
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					HashMap<String, String> params = new HashMap<>();
					params.put("authtype", authCode);
					params.put("authname", phone);
					params.put("authpassword", phone+"pptzj"); //密码明文
					params.put("name", UserInfoStore.getInstance().name);
					params.put("sex", UserInfoStore.getInstance().sex + "");
					params.put("qq", UserInfoStore.getInstance().qq);
					params.put("telephone", phone);
					params.put("weixin", UserInfoStore.getInstance().weixin);
					params.put("email", UserInfoStore.getInstance().email);
					params.put("photo", UserInfoStore.getInstance().photo);
					params.put("province", "");
					params.put("city", "");
					params.put("area", "");
					NetRequestUtil.httpRequest(mContext, "1066", new Gson().toJson(params), new BizCallBackListener() {
						@Override
						public void onSuccess(String result) {

							try {
								JSONObject jsonObj = new JSONObject(result);
								String status = jsonObj.getString("status");
								if(status.equals("0")) { //成功
									// Stored before onSuccess so listeners reading UserInfoStore
									// see the new number; a missing telephone key throws and ends
									// in network_error instead.
									UserInfoStore.getInstance().telephone = jsonObj.getString("telephone");
									listener.onSuccess(jsonObj.getString("descinfo"));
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

						// The coded failure is reduced to its message because
						// BizBindMobileListener has only a single-argument onFailed.
						@Override
						public void onFailed(String code, String msg) {
							listener.onFailed(msg);
						}
					});
				} catch (Exception e) {
					listener.onFailed(mContext.getString(R.string.network_error));
				}
			}
		}).start();


	}

	public interface BizBindMobileListener {
		void onSuccess(String descinfo);
		void onFailed(String msg);
	}

}
