package com.mg.pptzj.network.bean;

import java.io.Serializable;

/**
 * One field of a writing form: a choice table (infos) or a text input. key and promptIndex say
 * where the entered value goes in the prompt.
 */
public class CreaterInfo implements Serializable {
    public int type;
    public String title;
    public String key;
    public int promptIndex;
    public boolean isShowStar;
    public String[] infos;
    public String hintStr;
    public boolean isLimitNumber;
    public boolean isNumber;
    public int limit;
    public int inputHeight;
}
