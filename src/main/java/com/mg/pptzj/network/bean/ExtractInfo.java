package com.mg.pptzj.network.bean;

/**
 * Speech recognition result of a video's audio, in the recognizer's own field names.
 */
public class ExtractInfo {
    public ResponseBean Response;

    public static class ResponseBean {
        public DataBean Data;
    }

    public static class DataBean {
        public String Result;
        public String AudioDuration;
    }
}
