/*
 * Spends the user's points with command 1043 on a background thread, sending the amount, a
 * description and a consume type as a JSON string. Status "0" hands the coins value from the reply
 * to the listener, "100027" a fixed message and other statuses the server's descinfo. JSON or
 * request errors give the network_error string.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消耗积分
 *
 */
@Deprecated
public class BizConsumeCoinsRequest{

    Context mContext;

    public BizConsumeCoinsRequest(Context context) {
        mContext = context;
    }
    
    /**
     * All three values are passed through as strings without checks, so the server decides how to
     * read consumecoins.
     */
    public void consumeCoin(final BizUpdateCoinsInfoListener listener, final String consumecoins, 
    		final String descInfo, final String consumetype) {
    	
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("consumecoins",consumecoins);
					params.put("descinfo",descInfo);
					params.put("consumetype",consumetype);
					NetRequestUtil.httpRequest(mContext, "1043", new Gson().toJson(params), new BizCallBackListener() {
						@Override
						public void onSuccess(String result) {

							try {
								JSONObject jsonObj = new JSONObject(result);
								String status = jsonObj.getString("status");
								if(status.equals("0")) { //成功
									// Passes the coins field of the reply as a string, not a
									// status message.
									listener.onSuccess(jsonObj.getString("coins"));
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

						// The code is dropped; only the message reaches the listener.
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
    
    public interface BizUpdateCoinsInfoListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }
    
}
