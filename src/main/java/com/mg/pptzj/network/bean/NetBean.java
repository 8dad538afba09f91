package com.mg.pptzj.network.bean;

/**
 * An answer whose data is a plain string.
 */
public class NetBean {
    private String data;

    public String getData() {
        return data;
    }
}
