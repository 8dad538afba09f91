package com.mg.pptzj.network.bean;

import java.io.Serializable;

/**
 * One word of a comparison result with its score from 0 to 1.
 */
public class CompareInfos implements Serializable {
    public String word;
    public float score;
}
