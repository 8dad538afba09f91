package com.mg.pptzj.network.bean;

/**
 * What is shared to WeChat: the exported file's name.
 */
public class RecordData {
    private String txtFileName;

    public String getTxtFileName() {
        return txtFileName;
    }

    public void setTxtFileName(String txtFileName) {
        this.txtFileName = txtFileName;
    }
}
