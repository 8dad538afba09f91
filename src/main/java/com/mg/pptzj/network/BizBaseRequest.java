/*
 * Builds the base JSON object of device, app and user identifiers that goes with requests, first
 * initialising AppConfig when its sha1 is still empty.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.mg.app.AppConfig;
import com.mg.app.AppSettings;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.utils.StringUtil;

import org.json.JSONObject;

public class BizBaseRequest {

	public static Context mContext;
	final static String URL = "https://api.service.example/mix/";

	/**
	 * Each call builds a new object from current state; ap is always wifi and appid always pptzj.
	 * Any exception stops filling and returns the keys added so far.
	 */
	public static JSONObject getBase() {
		JSONObject base = new JSONObject();
		try {
			if(StringUtil.isEmpty(AppConfig.getInstance().getSha1())){
				AppConfig.getInstance().initConfig();
			}
			base.put("sha1", AppConfig.getInstance().getSha1());
			base.put("df", AppSettings.DF);
			base.put("userid", UserInfoStore.getInstance().userId);
			base.put("sid", UserInfoStore.getInstance().sid);
			base.put("deviceid", UserInfoStore.getInstance().deviceId);
			base.put("osid", AppConfig.getInstance().getOsid());
			base.put("lg", AppConfig.getInstance().getLg());
			base.put("version", AppConfig.getInstance().getVersion());
			base.put("ua", AppConfig.getInstance().getUa());
			base.put("ap", "wifi");
			base.put("appid", "pptzj");
		} catch (Exception e) {

		}
		return base;
	}

}
