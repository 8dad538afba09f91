package com.mg.pptzj.network.interfaces;

import eventsource.CallHandle;

public interface OnPPTStreamChatListener {
    void onSuccess(CallHandle eventSource, String messageId, String data);
    void onFailed();
    void onClose();
}
