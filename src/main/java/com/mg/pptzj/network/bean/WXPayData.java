package com.mg.pptzj.network.bean;

/**
 * An order placed for payment: the trade number and what the payment SDK needs (WeChat fields,
 * and the Alipay order string in paydata.body).
 */
public class WXPayData {
    private String outtradeno;
    private String mchId;
    private String nonceStr;
    private String timestamp;
    private String sign;
    private PayData paydata;

    public String getOuttradeno() {
        return outtradeno;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public PayData getPaydata() {
        return paydata;
    }

    public static class PayData {
        private String prepayId;
        private String body;

        public String getPrepayId() {
            return prepayId;
        }

        public String getBody() {
            return body;
        }
    }
}
