/*
 * The product list sits directly in data, with no nested wrapper object to unwrap.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * The products on sale.
 */
public class VipProductRsp {
    private List<VipProducts> data;

    public List<VipProducts> getData() {
        return data;
    }
}
