package com.mg.pptzj.network.bean;

/**
 * A generation model offered for slides.
 */
public class PPTModelInfo {
    public String code;
    public String name;
    public String icon;
    private boolean select;

    public boolean isSelect() {
        return select;
    }
}
