/*
 * Callback whose success and failure methods take an int type; the five constants here are the
 * values passed.
 */
package com.mg.pptzj.network.interfaces;

public interface OnWriteRequestHelpListener {
    int TYPE_VIP_LIMIT = 1;//vip写作次数达到上限
    int TYPE_VIP_COIN = 2;//vip写作积分不够
    int TYPE_VIP_FAILURE = 3;//vip写作失败
    int TYPE_NON_VIP_COIN = 4;//非vip写作积分不够
    int TYPE_NON_VIP_FAILURE = 5;//非vip写作失败

    void onFailure(int type);

    void onSuccess(int type);
}
