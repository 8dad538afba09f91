// Stand-in for the Xiaomi game-center "appjoint" SDK type com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo
// (what a payment buys).
package com.xiaomi.gamecenter.appjoint.entry;

public class MiBuyInfo {
    public void setProductCode(String productCode) {
    }

    public void setQuantity(int quantity) {
    }

    public void setCpOrderId(String cpOrderId) {
    }
}
