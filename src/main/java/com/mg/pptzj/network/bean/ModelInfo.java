/*
 * Serializable record of string fields, including is_default and order_num, which callers must
 * parse themselves.
 */
package com.mg.pptzj.network.bean;

import java.io.Serializable;

public class ModelInfo implements Serializable {
    public String id;
    public String name;
    public String desc;
    public String is_default;
    public String order_num;
    public String icon;
    public String code;
}
