// Stand-in for the Xiaomi game-center "appjoint" SDK callback com.xiaomi.gamecenter.appjoint.OnAlertListener.
package com.xiaomi.gamecenter.appjoint;

public interface OnAlertListener {
    void onAlert(int returnCode, String returnInfo, String returnDetailedInfo);
}
