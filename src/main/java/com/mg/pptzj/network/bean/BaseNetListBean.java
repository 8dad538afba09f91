package com.mg.pptzj.network.bean;

/**
 * Response envelope whose data is a paged list of T.
 */
public class BaseNetListBean<T> {
    private int code;
    private String message;
    private BaseDataResultBean<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BaseDataResultBean<T> getData() {
        return data;
    }
}
