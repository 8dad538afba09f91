package com.mg.pptzj.network.bean;

/**
 * A saved personal text with the time it was saved.
 */
public class PersonalInfo {
    public String content;
    public String time;
}
