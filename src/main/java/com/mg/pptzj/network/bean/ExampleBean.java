package com.mg.pptzj.network.bean;

import java.io.Serializable;

/**
 * A worked example shown with a writing tool.
 */
public class ExampleBean implements Serializable {
    public String title;
    public String subtitle;
    public String content;
    public String degree;
}
