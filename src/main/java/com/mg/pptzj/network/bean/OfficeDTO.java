package com.mg.pptzj.network.bean;

import java.io.Serializable;

/**
 * A material category or a material template. adView marks a list slot that holds an ad instead
 * of a template. resolution is "width*height" when known.
 */
public class OfficeDTO implements Serializable {
    private String cateid;
    private String catename;
    private String filetype;
    private String coverurl;
    private String foldname;
    private String resolution;
    private boolean adView;

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getFoldname() {
        return foldname;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean isAdView() {
        return adView;
    }

    public void setAdView(boolean adView) {
        this.adView = adView;
    }
}
