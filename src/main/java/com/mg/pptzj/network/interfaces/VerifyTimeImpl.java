package com.mg.pptzj.network.interfaces;

import com.mg.pptzj.network.bean.UserInfoBean;

/**
 * Receives the user's rights answer parsed for a remaining-uses check.
 */
public interface VerifyTimeImpl {

    void onSuccess(UserInfoBean data);

    default void onFailed(String msg) {
    }
}
