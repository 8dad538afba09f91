package com.mg.pptzj.network.bean;

/**
 * The user's rights answer as read for a remaining-uses check; same shape as UserRightsDataRsp.
 */
public class UserInfoBean extends UserRightsDataRsp {
}
