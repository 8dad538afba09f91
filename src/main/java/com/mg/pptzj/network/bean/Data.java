/*
 * Catch-all public-field holder that mixes many unrelated response fields and nests itself through
 * data and choices.
 */
package com.mg.pptzj.network.bean;

import com.mg.pptzj.manager.bean.ChargeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance requires every element in product, items and results to be serializable;
 * ModelInfo is.
 */
public class Data implements Serializable {
    public int code;
    public List<ChargeInfo> product;
    public String message;
    public String status;


    public String accessKeyId;
    public String accessKeySecret;
    public String endPoint;
    public String bucketName;
    public String rootDir;

    public Data data;
    public List<Data> choices;
    public String summary;
    public String role;
    public String content;

    public List<ModelInfo> items;
    public String apiKey;
    public String text;

    public String error_code;

    public List<CompareInfos> results;



}
