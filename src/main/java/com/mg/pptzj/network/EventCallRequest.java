package com.mg.pptzj.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of the event-call endpoints: the command name, the base device and account values, and the
 * command's own parameters. It is serialized with Gson as {"cmd", "base", "param"}.
 */
public class EventCallRequest {

    private String cmd;
    private BaseInfo base = new BaseInfo();
    private Map<String, Object> param = new HashMap<>();

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public BaseInfo getBase() {
        return base;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public static class BaseInfo {
        public String userid;
        public String sid;
        public String df;
        public String osid;
        public String lg;
        public String version;
        public String model;
        public String deviceid;
        public String ua;
        public String oaid;
        public String unionid;
        public String adtrackerid;
        public String pid;
        public String thirduid;
        public String installfrom;
    }
}
