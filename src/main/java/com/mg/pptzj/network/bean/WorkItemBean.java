/*
 * Holds one entry of the user's works list as parsed: names and links, the ids that identify its
 * generation task, and its stage and status. pptName has the only setter, so it is the one field
 * callers can change after parsing; all other fields keep what the answer carried.
 */
package com.mg.pptzj.network.bean;

/**
 * One of the user's works. remarkStage is the generation stage as a number string; status is the
 * task state.
 */
public class WorkItemBean {
    private String id;
    private String pptName;
    private String pptSrc;
    private String fileUrl;
    private String coverLinkAll;
    private String time;
    private String labelCode;
    /**
     * outlineId, taskId and traceId are stored as returned, with no check here, and any of them
     * may be null.
     */
    private String outlineId;
    private String taskId;
    private String traceId;
    /**
     * Holds a number as a string, so parse it before doing numeric comparisons.
     */
    private String remarkStage;
    private String reason;
    /**
     * Unlike remarkStage, an int, which defaults to 0 when the answer omits it.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getPptName() {
        return pptName;
    }

    public void setPptName(String pptName) {
        this.pptName = pptName;
    }

    public String getPptSrc() {
        return pptSrc;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getCoverLinkAll() {
        return coverLinkAll;
    }

    public String getTime() {
        return time;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getRemarkStage() {
        return remarkStage;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }
}
