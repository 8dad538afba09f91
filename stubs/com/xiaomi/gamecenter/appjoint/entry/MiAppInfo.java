// Stand-in for the Xiaomi game-center "appjoint" SDK type com.xiaomi.gamecenter.appjoint.entry.MiAppInfo
// (the app's id and key).
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAppInfo {
    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }
}
