/*
 * Plain mutable holder for one upload's data: a type string fixed at construction, an index, a
 * chosen template and music item, a coupon, a trade number and a user id. It does no work beyond
 * storing and returning these values. Template and music are package-visible, so code in this
 * package can also assign them directly.
 */
package com.mg.pptzj.rxbus;

import com.mg.pptzj.network.bean.CouponInfos;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.Mp3Info;

public class BaseUploadManager {
    public String type;
    public int index;
    ListPptTemplateItemBean template;
    Mp3Info music;
    private CouponInfos coupon;
    private String tradeNo;
    private String userId;

    public BaseUploadManager(String type) {
        this.type = type;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ListPptTemplateItemBean getTemplate() {
        return template;
    }

    public void setTemplate(ListPptTemplateItemBean template) {
        this.template = template;
    }

    public Mp3Info getMusic() {
        return music;
    }

    public void setMusic(Mp3Info music) {
        this.music = music;
    }

    public CouponInfos getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }
}
