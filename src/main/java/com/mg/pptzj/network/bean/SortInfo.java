package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * A writing tool read from sort.data: its title and prompt id, the form fields (creaters) and the
 * examples. The file's root object lists the tools in sorts.
 */
public class SortInfo {
    public String title;
    public String promptId;
    public List<CreaterInfo> creaters;
    public List<ExampleBean> example;
    public List<SortInfo> sorts;
}
