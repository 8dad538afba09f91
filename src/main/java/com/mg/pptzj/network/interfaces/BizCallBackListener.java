/*
 * Callback with one required success method taking a string, plus three failure overloads that do
 * nothing by default.
 */
package com.mg.pptzj.network.interfaces;

import java.util.List;

public interface BizCallBackListener {

    /**
     * 成功
     * @param data
     */
    void onSuccess(String data);
    default void onFailed(String msg){};
    default void onFailed(String code, String msg){};
    default void onFailed(String code, List<String> illegalTexts){};
}
