package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * A chat answer or stream event. code 200 is success; message may carry the flagged texts as
 * JSON.
 */
public class ChatInfo {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<String> results;
        public String outputContent;
        private List<String> illegalTexts;

        public List<String> getIllegalTexts() {
            return illegalTexts;
        }
    }
}
