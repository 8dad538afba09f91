package com.mg.pptzj.network.interfaces;

import eventsource.CallHandle;

public interface OnPPTListener {
     default void onSuccess(CallHandle eventSource, String  messageId, String data){onSuccess(data);};
    void onSuccess(String data);
    void onFailed();
}
