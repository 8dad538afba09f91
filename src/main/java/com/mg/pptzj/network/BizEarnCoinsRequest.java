/*
 * Credits points to the user with command 1031 on a background thread, sending the integer amount
 * as text with a description. Status "0" passes the server's descinfo to onSuccess; "100027" gives
 * a fixed message and other statuses give descinfo to onFailed.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.manager.LoginManager.BaseLoginCallback;

/**
 * 领取积分
 *
 */
public class BizEarnCoinsRequest implements BaseLoginCallback {
    private Context mContext;

    public BizEarnCoinsRequest(Context context) {
        mContext = context;
    }


    public void start(final BizEarnCoinsListener listener, final int coins, final String desc) {
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					HashMap<String, String> params = new HashMap<String, String>();
					// The int is turned into its decimal string, e.g. 20 becomes "20"; zero or
					// negative amounts are sent as they are.
					params.put("coins","" + coins);
					params.put("descinfo",desc);
					NetRequestUtil.httpRequest(mContext, "1031", new Gson().toJson(params), new BizCallBackListener() {
						@Override
						public void onSuccess(String result) {

							try {
								JSONObject jsonObj = new JSONObject(result);
								String status = jsonObj.getString("status");
								if(status.equals("0")) { //领取积分成功
									listener.onSuccess(jsonObj.getString("descinfo"));
								} else if(status.equals("100027")) {
									listener.onFailed("请检查权限或升级版本");
								} else {
									listener.onFailed(jsonObj.getString("descinfo"));
								}
							} catch (JSONException e) {
								// Malformed replies are only printed, leaving the listener without
								// a callback.
								e.printStackTrace();
							}

						}

						@Override
						public void onFailed(String msg) {
							listener.onFailed(msg);
						}

						// The coded failure keeps only its message, since BizEarnCoinsListener has
						// a single-argument onFailed.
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


	public interface BizEarnCoinsListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }

}
