package com.mg.pptzj.network.bean;

/**
 * A customer-service QR code. The server sends expire_time as the code's lifetime in seconds;
 * initExpireTime turns it into the absolute expiry in epoch milliseconds, the form the cache keeps.
 */
public class WxQrCodeBean {
    private String qr_code;
    private long expire_time;

    public String getQr_code() {
        return qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void initExpireTime() {
        expire_time = System.currentTimeMillis() + expire_time * 1000L;
    }
}
