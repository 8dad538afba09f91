/*
 * One sellable product as parsed from the product list. All prices and quantities are kept as
 * strings, so callers must parse them before any arithmetic or comparison. A missing field stays
 * null, or 0 for the two ints.
 */
package com.mg.pptzj.network.bean;

/**
 * A membership or points product. Prices are decimal strings; duration is in days.
 */
public class VipProducts {
    private String productid;
    private String productname;
    private String title;
    private String realprice;
    private String firstpromoteprice;
    private String orginalprice;
    private String sellquantity;
    private String quantity;
    private int duration;
    /**
     * An int flag rather than a boolean; it reads 0 when the answer omits it.
     */
    private int issubscribe;

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public String getTitle() {
        return title;
    }

    public String getRealprice() {
        return realprice;
    }

    public String getFirstpromoteprice() {
        return firstpromoteprice;
    }

    public String getOrginalprice() {
        return orginalprice;
    }

    public String getSellquantity() {
        return sellquantity;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getDuration() {
        return duration;
    }

    public int getIssubscribe() {
        return issubscribe;
    }
}
