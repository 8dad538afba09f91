package com.mg.pptzj.network.bean;

/**
 * A stream chunk that carries its text in chatInfo.
 */
public class StreamChatStrInfo {
    private String chatInfo;

    public String getChatInfo() {
        return chatInfo;
    }
}
