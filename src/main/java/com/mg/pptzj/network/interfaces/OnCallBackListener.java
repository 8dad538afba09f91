/*
 * Callback whose methods all have empty defaults, so implementers override only what they need.
 */
package com.mg.pptzj.network.interfaces;

public interface OnCallBackListener {

    default void callBack(){};

    default void callBack(boolean b){};

    default void cancel(){};
}
