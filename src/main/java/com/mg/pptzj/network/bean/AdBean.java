/*
 * Public-field holder for ad settings in which one class is both the response wrapper and each
 * entry. Code, msg and data wrap an inner AdBean, whose lists hold further AdBean entries.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

public class AdBean {
    public int code;
    public AdBean data;
    public String location;
    public String value;
    public String ad_appid;
    public String adId;
    public String adName;
    public int dailyLimit;
    public int refreshInterval;
    public List<AdBean> splash2;
    public List<AdBean> banner;
    public List<AdBean> intersititial;
    public List<AdBean> reward;
    public List<AdBean> feed;
    public boolean adStatus;

    public String msg;
    public int displayInterval;
    public String playReward;// 正常激励广告
    public String playRewardSkip;// 强行激励跳过广告
    public boolean showAd;
    public int interstitialDelay;// 插屏广告间隔时间
}
