package com.mg.pptzj.network.bean;

/**
 * A list entry of the menus, tool grids and option lists: a title with an icon and an id, and for
 * some lists a second text. mTextBean lets one entry carry a nested choice with its own selection.
 */
public class TextBean {
    public int id;
    public String title;
    public String text;
    public String content;
    public int imgId;
    public int imgId2;
    public String imgUrl;
    public boolean selected;
    public TextBean mTextBean;

    public TextBean() {
    }

    public TextBean(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    public TextBean(String title, String text, int id, int imgId) {
        this.title = title;
        this.text = text;
        this.id = id;
        this.imgId = imgId;
    }

    public TextBean(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
