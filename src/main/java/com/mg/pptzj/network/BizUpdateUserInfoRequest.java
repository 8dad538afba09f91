/*
 * Builds a JSON body from ten profile fields of UserInfoStore and posts it through NetRequestUtil.
 * The server's answer or message goes back to a BizUpdateUserInfoListener, and any exception
 * raised while building or sending the request becomes the localized network-error text.
 */
package com.mg.pptzj.network;

import android.content.Context;

import com.mg.app.R;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import org.json.JSONObject;

/**
 * Sends the signed-in user's profile as held by UserInfoStore to the server ("1005"
 * UpdateUserInfo).
 */
public class BizUpdateUserInfoRequest {

    public interface BizUpdateUserInfoListener {
        void onSuccess(String data);

        void onFailed(String msg);
    }

    /**
     * Used both to send the request and to read the error string in the catch block.
     */
    Context mContext;

    public BizUpdateUserInfoRequest(Context context) {
        mContext = context;
    }

    /**
     * The values are read from UserInfoStore when start is called, so the profile must be updated
     * in the store first.
     */
    public void start(final BizUpdateUserInfoListener listener) {
        try {
            UserInfoStore user = UserInfoStore.getInstance();
            JSONObject params = new JSONObject();
            // Because JSONObject.put with a null value removes the key, any profile field that is
            // null is left out of the body instead of being sent empty.
            params.put("name", user.name);
            params.put("sex", user.sex);
            params.put("qq", user.qq);
            params.put("telephone", user.telephone);
            params.put("weixin", user.weixin);
            params.put("email", user.email);
            params.put("photo", user.photo);
            params.put("province", user.province);
            params.put("city", user.city);
            params.put("area", user.area);
            NetRequestUtil.httpRequest(mContext, "1005", params.toString(), new BizCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onFailed(String msg) {
                    listener.onFailed(msg);
                }

                // The code of the two-argument failure is dropped, so the listener sees only the
                // message for either failure form.
                @Override
                public void onFailed(String code, String msg) {
                    listener.onFailed(msg);
                }
            });
        } catch (Exception e) {
            listener.onFailed(mContext.getString(R.string.network_error));
        }
    }
}
