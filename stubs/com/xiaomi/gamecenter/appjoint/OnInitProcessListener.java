// Stand-in for the Xiaomi game-center "appjoint" SDK callback com.xiaomi.gamecenter.appjoint.OnInitProcessListener.
package com.xiaomi.gamecenter.appjoint;

public interface OnInitProcessListener {
    void finishInitProcess(int returnCode, String returnInfo);
}
