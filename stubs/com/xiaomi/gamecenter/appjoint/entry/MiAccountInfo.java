// Stand-in for the Xiaomi game-center "appjoint" SDK type com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo
// (a signed-in Xiaomi account; never produced here since nobody can sign in).
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAccountInfo {
    private String uid;
    private String nickName;
    private String sessionId;
    private String headImg;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getHeadImg() {
        return headImg;
    }
}
