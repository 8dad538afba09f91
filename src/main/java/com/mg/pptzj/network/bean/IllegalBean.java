package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * The texts a content check flagged, with the result text that came with them.
 */
public class IllegalBean {
    private List<String> illegalTexts;
    private String result;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public String getResult() {
        return result;
    }
}
