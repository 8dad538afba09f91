package com.mg.pptzj.network.bean;

/**
 * One points usage record: what the points were spent on, the amount and the time.
 */
public class Record {
    private String title;
    private String des;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getTime() {
        return time;
    }
}
