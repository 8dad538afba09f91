/*
 * Generic result wrapper holding page counters, an outline id, URL fields and lists whose element
 * type T the caller chooses. Getters and setters only pass references through, with no copying or
 * checks.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

public class BaseDataResultBean<T> {
    /**
     * Page number and size are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String pageNo;
    private String pageSize;

    private String outLineId;
    private List<T> record;
    /**
     * Same element type as record; results and list are both marked deprecated, which leaves
     * record as the only unmarked list.
     */
    @Deprecated
    private List<T> results;
    private String url;
    private String fileUrl;

    private String prefixUrl;

    @Deprecated
    private List<T> list;

    public String getFileUrl() {
        return fileUrl;
    }

    public List<T> getList() {
        return list;
    }

    public String getOutLineId() {
        return outLineId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public List<T> getRecord() {
        return record;
    }

    public List<T> getResults() {
        return results;
    }

    public String getUrl() {
        return url;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setOutLineId(String outLineId) {
        this.outLineId = outLineId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public void setRecord(List<T> record) {
        this.record = record;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
