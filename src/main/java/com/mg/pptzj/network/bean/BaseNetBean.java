package com.mg.pptzj.network.bean;

/**
 * Response envelope whose data is a single value of type T.
 */
public class BaseNetBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
