package com.mg.pptzj.network.bean;

/**
 * The answer to an order request.
 */
public class WXPayRsp {
    private WXPayData data;

    public WXPayData getData() {
        return data;
    }
}
