/*
 * Immutable message that pairs a result string with a caller type; the constructor sets both and
 * afterwards they are only read.
 */
package com.mg.pptzj.rxbus;

/**
 * Describe: 结果信息通信
 */
public class ResultEvent {
    // 要传递的信息
    private String resultData;
    private String callerType;

    public ResultEvent(String resultData, String callerType) {
        this.resultData = resultData;
        this.callerType = callerType;
    }

    public String getResultData() {
        return resultData;
    }

    public String getCallerType() {
        return callerType;
    }

}
