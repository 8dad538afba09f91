/*
 * Serializable result holder with an outer code and msg plus a nested DataBean. DataBean carries
 * result URLs, both single and as lists, and an untyped data value. Java serialization walks the
 * whole object graph, so every nested value must also be serializable.
 */
package com.mg.pptzj.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConversionResultBean implements Serializable {

    private String  msg;
    private DataBean  data;

    public String getCode() {
        return code;
    }

    /**
     * Declared below its getter; Java resolves members regardless of where they sit in the class.
     */
    private String code;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Must be Serializable because the serializable outer class holds it as a field; otherwise
     * serializing the outer object throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * These inner code and msg fields are set independently of the outer fields with the same
         * names.
         */
        private String code;
        private String msg;
        /**
         * Untyped payload; serialization fails with NotSerializableException if the object stored
         * here is not serializable.
         */
        private Object data;
        private String fileurl;
        private String downloadurl;
        /**
         * ArrayList is serializable, so these lists serialize with their String elements; a null
         * list stays null.
         */
        private ArrayList<String> downloadurls;
        private String pdfurl;
        private ArrayList<String> imageurls;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public Object getData() {
            return data;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public ArrayList<String> getDownloadurls() {
            return downloadurls;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public ArrayList<String> getImageurls() {
            return imageurls;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public void setDownloadurls(ArrayList<String> downloadurls) {
            this.downloadurls = downloadurls;
        }

        public void setPdfurl(String pdfurl) {
            this.pdfurl = pdfurl;
        }

        public void setImageurls(ArrayList<String> imageurls) {
            this.imageurls = imageurls;
        }
    }
}
