package com.mg.pptzj.network.bean;

/**
 * One chat message: who wrote it (role) and its text.
 */
public class StreamInfo {
    private String role;
    private String content;

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
