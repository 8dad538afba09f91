package com.mg.pptzj.manager.bean;

import java.io.Serializable;

/**
 * A membership product of the charge list. quantity is the number of months as a string; prices
 * are decimal strings.
 */
public class ChargeInfo implements Serializable {
    private String productType;
    private String title;
    private String quantity;
    private String price;
    private String promotionPrice;

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }
}
