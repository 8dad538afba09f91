// Stand-in for the Umeng share SDK enum com.umeng.socialize.bean.SHARE_MEDIA (share / sign-in platforms).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wx"),
    QQ("qq");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
