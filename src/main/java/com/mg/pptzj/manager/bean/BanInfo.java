package com.mg.pptzj.manager.bean;

/**
 * The stored ban state of an account; state "1" means banned.
 */
public class BanInfo {
    public String state;
}
