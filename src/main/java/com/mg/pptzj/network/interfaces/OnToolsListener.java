package com.mg.pptzj.network.interfaces;

import eventsource.CallHandle;

public interface OnToolsListener {

    default void onSuccess(CallHandle eventSource, String messageId, String data){onSuccess(data);}
    void onSuccess(String data);
    void onFailed();

    default void onClose(){}
}
