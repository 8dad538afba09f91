/*
 * Streaming chat callback whose methods all default to no-ops. Success carries message id, chat id
 * and data, optionally with the EventSource.
 */
package com.mg.pptzj.network.interfaces;

import java.util.List;

import okhttp3.sse.EventSource;

public interface OnChatListener {
    default void onSuccess(String messageId, String chatId, String data){};
    default void onSuccess(EventSource eventSource, String messageId, String chatId, String data){};
    default void onFailed(){};
    default void onFailed(String code, List<String> illegalTexts, String msg) {};
    default void onClose(){};
}
