// Stand-in for the Xiaomi game-center "appjoint" SDK callback com.xiaomi.gamecenter.appjoint.OnPayProcessListener.
package com.xiaomi.gamecenter.appjoint;

public interface OnPayProcessListener {
    void finishPayProcess(int returnCode, String message);
}
