package com.mg.pptzj.network.bean;

/**
 * A parsed share link: the address of the video behind it.
 */
public class VideoParseInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
