/*
 * Streaming callback whose EventSource overload forwards only the data to onSuccess(String), which
 * implementers must supply.
 */
package com.mg.pptzj.network.interfaces;

import okhttp3.sse.EventSource;

public interface OnPPTListener {
     default void onSuccess(EventSource eventSource, String  messageId, String data){onSuccess(data);};
    void onSuccess(String data);
    void onFailed();
}
