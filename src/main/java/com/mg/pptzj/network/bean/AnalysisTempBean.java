package com.mg.pptzj.network.bean;

/**
 * One message of the template analysis stream. type is "id", "progress", "cover" or "status" and
 * tells which fields of data are filled.
 */
public class AnalysisTempBean {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String customTemplateId;
        private String traceId;
        /** Progress as a fraction from 0 to 1. */
        private float percent;
        /** "home", "catalog", "chapter" or "content". */
        private String pageType;
        private String ossLink;
        private String msg;

        public String getCustomTemplateId() {
            return customTemplateId;
        }

        public String getTraceId() {
            return traceId;
        }

        public float getPercent() {
            return percent;
        }

        public String getPageType() {
            return pageType;
        }

        public String getOssLink() {
            return ossLink;
        }

        public String getMsg() {
            return msg;
        }
    }
}
