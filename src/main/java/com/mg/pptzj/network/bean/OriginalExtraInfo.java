/*
 * Describes one selectable rewrite mode card. Label, icon resource and change type are fixed once
 * built, and select is the only state that can change, through setSelect.
 */
package com.mg.pptzj.network.bean;

/**
 * A rewrite mode card: label, icon and the change type sent with the request.
 */
public class OriginalExtraInfo {
    private String extraText;
    private int imageResId;
    private int changeType;
    private boolean select;

    /**
     * Starts unselected by delegating to the four-argument constructor with select false.
     */
    public OriginalExtraInfo(String extraText, int imageResId, int changeType) {
        this(extraText, imageResId, changeType, false);
    }

    /**
     * imageResId is expected to be a drawable resource id; it is stored as given, not checked.
     */
    public OriginalExtraInfo(String extraText, int imageResId, int changeType, boolean select) {
        this.extraText = extraText;
        this.imageResId = imageResId;
        this.changeType = changeType;
        this.select = select;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getChangeType() {
        return changeType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
