package com.mingyang.common;

/**
 * Holds the parameters of the current order and the user config that goes with order reports.
 */
public class OrderCenter {

    private static OrderCenter instance;

    private final PayParams payParams = new PayParams();
    private final Config config = new Config();

    public static synchronized OrderCenter getInstance() {
        if (instance == null) {
            instance = new OrderCenter();
        }
        return instance;
    }

    public PayParams getPayParams() {
        return payParams;
    }

    public Config getConfig() {
        return config;
    }

    public static class PayParams {
        private String fee;
        private String out_trade_no;
        private String userid;
        private String sid;

        public String getFee() {
            return fee;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }

    /**
     * Serialised with Gson as the tracker's app id, so its field names are the JSON keys.
     */
    public static class Config {
        private String userid;
        private String sid;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }
}
