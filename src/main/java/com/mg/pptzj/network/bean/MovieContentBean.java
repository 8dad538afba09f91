/*
 * Holds one piece of text content and an edit flag that starts false and changes only through
 * setEdit.
 */
package com.mg.pptzj.network.bean;

public class MovieContentBean {
    private String content;
    private boolean isEdit = false;

    public String getContent() {
        return content;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
