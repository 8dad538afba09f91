package com.mg.pptzj.network.bean;

/**
 * A choice of the speech-script popup: label, key sent for it, and whether it is selected.
 */
public class ThemeSetInfo {
    private final String name;
    private final String key;
    private boolean select;

    public ThemeSetInfo(String name, String key) {
        this(name, key, false);
    }

    public ThemeSetInfo(String name, String key, boolean select) {
        this.name = name;
        this.key = key;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
