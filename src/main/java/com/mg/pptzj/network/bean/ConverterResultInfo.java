package com.mg.pptzj.network.bean;

/**
 * State of a file conversion task. code 10000 means the query worked; result.status "Done" means
 * the converted file is ready.
 */
public class ConverterResultInfo {
    private int code;
    private String msg;
    private Result result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String status;
        private String fileurl;
        private String pdfurl;
        private double progress;

        public String getStatus() {
            return status;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public double getProgress() {
            return progress;
        }
    }
}
