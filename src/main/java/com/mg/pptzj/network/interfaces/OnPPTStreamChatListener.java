/*
 * Streaming callback with no defaults: each implementer handles data with its EventSource and
 * message id, failure and close.
 */
package com.mg.pptzj.network.interfaces;

import okhttp3.sse.EventSource;

public interface OnPPTStreamChatListener {
    void onSuccess(EventSource eventSource, String messageId, String data);
    void onFailed();
    void onClose();
}
