package com.mg.pptzj.network.bean;

/**
 * One rights entry of the user. Amounts may be absent, so they are boxed.
 */
public class Numberdetail {
    private Integer sellgroup;
    private Double remainingfree;
    private Double remainingquantity;
    private Double oil;

    public Integer getSellgroup() {
        return sellgroup;
    }

    public Double getRemainingfree() {
        return remainingfree;
    }

    public Double getRemainingquantity() {
        return remainingquantity;
    }

    public Double getOil() {
        return oil;
    }
}
