package com.mg.pptzj.network.bean;

/**
 * A chunk of a generation stream. code "200" is success; msg may carry the flagged texts as JSON.
 */
public class StreamChatInfoV2 {
    public String code;
    public String msg;
    public IllegalBean data;

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
