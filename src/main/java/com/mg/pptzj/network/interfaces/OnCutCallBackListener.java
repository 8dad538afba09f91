/*
 * Single-method callback that delivers one boolean result.
 */
package com.mg.pptzj.network.interfaces;

public interface OnCutCallBackListener {

    void callBack(boolean b);
}
