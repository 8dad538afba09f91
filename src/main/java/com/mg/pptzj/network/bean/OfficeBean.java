/*
 * Wraps a page of material templates as data.list. Both levels stay null unless filled, so callers
 * must check each one before reading items.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * A page of material templates.
 */
public class OfficeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OfficeDTO> list;

        public List<OfficeDTO> getList() {
            return list;
        }
    }
}
