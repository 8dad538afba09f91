package com.mg.pptzj.network.bean;

import java.util.ArrayList;

/**
 * A node of a slide outline: a title at a level, with its child nodes.
 */
public class PptOutlineItemBean {
    private String title;
    private int level;
    private ArrayList<PptOutlineItemBean> children;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<PptOutlineItemBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<PptOutlineItemBean> children) {
        this.children = children;
    }
}
