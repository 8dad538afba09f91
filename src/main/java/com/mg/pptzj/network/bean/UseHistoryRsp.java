/*
 * Wraps usage records as data.records, reusing the top-level Record class. Both levels stay null
 * unless filled.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * A page of points usage records.
 */
public class UseHistoryRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }
    }
}
