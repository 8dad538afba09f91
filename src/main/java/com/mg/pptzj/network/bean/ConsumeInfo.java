package com.mg.pptzj.network.bean;

/**
 * The user's consumption state: limits and counts per feature, coins and membership. status "0"
 * is success; otherwise descinfo explains.
 */
public class ConsumeInfo {
    public String status;
    public String descinfo;
    public int aiWriteLimit;
    public int aiWriteNum;
    public int seniorLimit;
    public int seniorNum;
    public int originalLimit;
    public int originalNum;
    public int coins;
    public String vipendtime;
    public String vipStatus;
}
