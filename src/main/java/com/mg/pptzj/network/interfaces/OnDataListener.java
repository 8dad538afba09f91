/*
 * Generic callback for typed data or an error message, both no-ops by default.
 */
package com.mg.pptzj.network.interfaces;

public interface OnDataListener<T> {

    default void onSuccess(T data){};

    default void onError(String msg){};
}
