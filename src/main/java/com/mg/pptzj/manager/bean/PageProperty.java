package com.mg.pptzj.manager.bean;

/**
 * Names of the event properties sent with tracked actions.
 */
public class PageProperty {
    public static final String GENERATE_METHOD = "generate_method";
    public static final String PRODUCT_NAME = "product_name";
}
