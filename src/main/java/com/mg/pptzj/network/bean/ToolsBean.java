package com.mg.pptzj.network.bean;

/**
 * An assistant tool read from sort_assistant.data; selected marks the ones the user collected.
 */
public class ToolsBean {
    public int id;
    public boolean selected;
}
