/*
 * Logs a user in through a third-party or SMS account and fills the shared UserInfoStore from the
 * server's reply. start builds a parameter map on a new thread and picks one of two commands.
 * Command "1203" is used when a user is logged in or a stored guest id exists, and "1090" is used
 * otherwise. It sends the map through NetRequestUtil. On status "0" the callback copies the
 * profile fields into UserInfoStore, saves them, clears the stored guest id and updates
 * ChatManager. Other statuses and errors go to the listener's onFailed.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.bl.baseutils.utils.PhoneUtils;
import com.google.gson.Gson;
import com.mg.app.AppSettings;
import com.mg.pptzj.manager.bean.BanInfo;
import com.mg.pptzj.manager.ChatManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BizThirdPartyLoginRequest {

    Context mContext;

    public BizThirdPartyLoginRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 第三方登录
     */
    public void start(final BizThirdPartyLoginListener listener, final String authtype,
                      final String authname, final String authpassword,
                      final String name, final String sex, final String qq,
                      final String telephone, final String weixin,
                      final String email, final String photo, final String authunionid) {

        // The network work runs on a new thread. A null authtype, or a null telephone that gets as
        // far as the equals call, throws and is reported as "Exception".
        new Thread(new Runnable() {
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("authtype", authtype);
                    map.put("authname", authname);

                    map.put("authpassword", authpassword);
                    map.put("name", name);
                    map.put("sex", sex);

                    map.put("qq", qq);

                    map.put("telephone", telephone);
                    map.put("weixin", weixin);
                    map.put("email", email);

                    map.put("photo", photo);

                    // For xiaomi, weixin and qq logins, or when the phone number matches the
                    // device's own number, the union id is sent as given.
                    if (authtype.equals("xiaomi") || authtype.equals("weixin")
                            || authtype.equals("qq") || telephone.equals(PhoneUtils.getLocalPhoneNumber())) {
                        map.put("authunionid", authunionid);
                    } else if (authtype.equals("SMS")) {
                        map.put("authunionid", authunionid + "boli");
                    }

                    String url = "1090"; //正常第三方登录
                    String guestid = (String) SPUtils.get("guestid", "");
                    // When converting a guest or an existing session, the SPUtils guest id is
                    // preferred. If it is empty, the in-memory guestId is sent instead.
                    if (UserInfoStore.getInstance().isLoggedIn() || !StringUtil.isEmpty(guestid)) {
                        url = "1203";

                        if (StringUtil.isEmpty(guestid)) {
                            guestid = UserInfoStore.getInstance().guestId;
                        }

                        map.put("guestid", guestid);
                    }

                    NetRequestUtil.httpRequest(mContext, url, new Gson().toJson(map), new BizCallBackListener() {
                        public void onSuccess(String data)
                        {
                            try {
                                JSONObject jsonResponse = new JSONObject(data);
                                String status = jsonResponse.getString("status");
                                if (status.equals("0")) {
                                    // The stored guest id is cleared only on success, so a failed
                                    // upgrade can be retried with the same guest id.
                                    SPUtils.remove("guestid");

                                    //存储登录成功后的新用户信息
                                    if (jsonResponse.has("userid")) {
                                        UserInfoStore.getInstance().userId = jsonResponse.getString("userid");
                                    }

                                    // When the reply carries a guest id, a userId shorter than two
                                    // characters is replaced by that guest id. Without one,
                                    // guestId is reset to "0".
                                    if (jsonResponse.has("guestid")) {
                                        UserInfoStore.getInstance().guestId = jsonResponse.getString("guestid");

                                        if (UserInfoStore.getInstance().userId.length() < 2) {
                                            UserInfoStore.getInstance().userId = UserInfoStore.getInstance().guestId;
                                        }

                                        UserInfoStore.getInstance().name = "用户" + UserInfoStore.getInstance().guestId;
                                    } else {
                                        UserInfoStore.getInstance().guestId = "0";
                                    }

                                    // From here on getString throws if a field is missing.
                                    // UserInfoStore is then left partly updated and unsaved, and
                                    // the caller gets "Exception".
                                    UserInfoStore.getInstance().sid = jsonResponse.getString("sid");
                                    UserInfoStore.getInstance().name = jsonResponse.getString("name");

                                    //deviceId为空时存储deviceId
                                    if (StringUtil.isEmpty(UserInfoStore.getInstance().deviceId)) {
                                        UserInfoStore.getInstance().deviceId = Utils.getDeviceId(mContext);
                                    }

                                    // Sex can come back as a number or as text. For example, "2"
                                    // is stored as 2, "" becomes 0, "Man" lowercases to "man" and
                                    // gives 0, and "f" gives 1.
                                    String sex = jsonResponse.getString("sex").toLowerCase();

                                    if (StringUtil.isEmpty(sex)) {
                                        sex = "0";
                                    }

                                    if (StringUtil.isNumeric(sex)) {
                                        UserInfoStore.getInstance().sex = Integer.parseInt(sex);
                                    } else {
                                        if (sex.equals("m") || sex.equals("man")) {
                                            UserInfoStore.getInstance().sex = 0;
                                        } else { //不能确认性别时转为女
                                            UserInfoStore.getInstance().sex = 1;
                                        }
                                    }

                                    UserInfoStore.getInstance().qq = jsonResponse.getString("qq");

                                    UserInfoStore.getInstance().weixin = jsonResponse.getString("weixin");

                                    UserInfoStore.getInstance().telephone = jsonResponse.getString("telephone");
                                    UserInfoStore.getInstance().email = jsonResponse.getString("email");

                                    UserInfoStore.getInstance().photo = jsonResponse.getString("photo");

                                    UserInfoStore.getInstance().authType = authtype;
                                    UserInfoStore.getInstance().authName = authname;
                                    UserInfoStore.getInstance().authPassword = authpassword;
                                    // The union id stored is the one actually sent, including any
                                    // SMS suffix, and is read back from the map that was built.
                                    UserInfoStore.getInstance().authUnionId = map.get("authunionid");

                                    UserInfoStore.getInstance().loaded = jsonResponse.getBoolean("isFirstLogin");

                                    //保存用户信息
                                    UserInfoStore.getInstance().saveUserInfo();

                                    // ChatManager is only given the new user id when it has ban
                                    // info for that id. The static feature flag is turned off
                                    // after every successful login.
                                    BanInfo banInfo = ChatManager.getInstance().getBanInfo(UserInfoStore.getInstance().userId);
                                    AppSettings.FEATURE_ENABLED = false;

                                    if (banInfo != null) {
                                        ChatManager.getInstance().setUserId(UserInfoStore.getInstance().userId);
                                    }

                                    // On success the listener gets the server's description text,
                                    // not the user data, which callers read from UserInfoStore.
                                    listener.onSuccess(jsonResponse.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    listener.onFailed("请检查权限或升级版本");
                                } else {
                                    //提示错误信息
                                    listener.onFailed(jsonResponse.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply that is not JSON, or that lacks a required field, is
                                // reported with the plain text "Exception".
                                listener.onFailed("Exception");
                            }
                        }

                        public void onFailed(String errInfo)
                        {
                            listener.onFailed(errInfo);
                        }

                        public void onFailed(String code, String errInfo)
                        {
                            listener.onFailed(errInfo);
                        }
                    });
                } catch (Exception e) {
                    //提示错误信息
                    listener.onFailed("Exception");
                }
            }
        }).start();
    }

    /**
     * Callbacks for start. Both are called from the networking callback thread, and onFailed only
     * ever gets a message, never a status code.
     */
    public interface BizThirdPartyLoginListener {
        void onSuccess(String descinfo);

        void onFailed(String errInfo);
    }
}
