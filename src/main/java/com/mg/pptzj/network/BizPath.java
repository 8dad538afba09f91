/*
 * Maps each server area to a fixed URL path prefix; request classes pass getPath() to the request
 * utilities.
 */
package com.mg.pptzj.network;

public enum BizPath {
    PRODUCT("/biz/product"),
    RIGHTS("/biz/rights"),
    BASE_API("/biz/base/api"),
    BASE("/biz/base"),
    I2V_API("/tools/unified-video/api"),
    PHOTO_API("/tools/photo/api"),
    CHAT_API("/chat/api");

    private final String path;

    BizPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
