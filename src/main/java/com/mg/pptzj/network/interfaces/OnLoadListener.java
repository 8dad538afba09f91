/*
 * Generic callback whose failure and typed success methods both do nothing by default.
 */
package com.mg.pptzj.network.interfaces;

public interface OnLoadListener<T> {
        default void onFailed(){};
        default void onSuccess(T result){};
}
