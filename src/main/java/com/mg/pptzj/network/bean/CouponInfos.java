package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * A coupon, or (as the list answer) the coupons in coupo. Times are strings: start_time and
 * end_time in whole seconds, endtime as "yyyy-MM-dd HH:mm:ss".
 */
public class CouponInfos {
    public int id;
    public String price;
    public String start_time;
    public String end_time;
    public String endtime;
    public List<CouponInfos> coupo;
}
