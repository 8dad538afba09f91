// Stand-in for the Xiaomi game-center "appjoint" SDK callback com.xiaomi.gamecenter.appjoint.OnLoginProcessListener.
package com.xiaomi.gamecenter.appjoint;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int returnCode, MiAccountInfo accountInfo);
}
