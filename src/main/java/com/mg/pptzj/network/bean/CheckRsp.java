/*
 * Both fields are strings with getters only, so nothing in this class sets them.
 */
package com.mg.pptzj.network.bean;

/**
 * A plain code/msg answer.
 */
public class CheckRsp {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
