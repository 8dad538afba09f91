package com.mg.pptzj.manager;

import com.mg.pptzj.utils.CommonSetting;

/**
 * Answers login and membership questions from the stored user info: the session held by
 * UserInfoStore and the VIP status that VipStatusManager saves in CommonSetting ("1" is an
 * active membership, "-1" or empty is none).
 */
public class VipManager {

    private static VipManager instance;

    private VipManager() {
    }

    public static synchronized VipManager getInstance() {
        if (instance == null) {
            instance = new VipManager();
        }
        return instance;
    }

    public static VipManager getVipInfo() {
        return getInstance();
    }

    public boolean isLoggedIn() {
        return UserInfoStore.getInstance().hasValidSession();
    }

    public boolean isVip() {
        return isLoggedIn() && "1".equals(CommonSetting.instance().getVipStatus());
    }

    /**
     * The stored user info records one paid tier only, so a super member is an active member.
     */
    public boolean isSvip() {
        return isVip();
    }
}
