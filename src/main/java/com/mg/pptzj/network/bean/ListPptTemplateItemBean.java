/*
 * Template list item whose identity is its id, since equals and hashCode both use only id. The
 * link getters build full URLs from a base link saved under "PPT_LINK" in SPUtils. When that saved
 * link is empty, they fall back to GrayControlManager's base URL.
 */
package com.mg.pptzj.network.bean;

import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;

import java.util.Objects;

public class ListPptTemplateItemBean {

    private String applyType;
    private String cover;
    private String coverLink;
    private String fileName;
    private String id;
    private String json_file_url;
    private String labelCode;
    private String md5;
    private String resolution;
    private int sizef;
    private int sizey;
    private String status;

    /**
     * Local flag that defaults to false and is not part of equals or hashCode.
     */
    private boolean isAdView = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never equals a base instance.
        // Two items with null ids compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        ListPptTemplateItemBean that = (ListPptTemplateItemBean) o;
        return Objects.equals(id, that.id);
    }

    public String getApplyType() {
        return applyType;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverLink() {
        return coverLink;
    }

    /**
     * Keeps coverLink when it is non-empty and contains "http". Otherwise, with base link "L/", id
     * "7" and cover "c.png", it builds and stores "L/templates/7/images/c.png", so later calls
     * return the stored value.
     */
    public String getCoverLinkAll() {
        if (StringUtil.isEmpty(coverLink) || (!coverLink.contains("http"))) {
            String LINK = (String) SPUtils.get("PPT_LINK", "");
            // With no saved base link, the fallback joins the gray-control base URL and the cover
            // without the id path. It does not store that result, so each call recomputes it.
            if (StringUtil.isEmpty(LINK)) {
                //防空指针处理
                return GrayControlManager.getInstance().getPptBaseUrl() + getCover();
            } else {
                coverLink = LINK + "templates/" + id + "/images/" + getCover();
            }
        }
        return coverLink;
    }

    /**
     * Recomputed on every call and never stored. With base link "L/", id "7" and fileName "f" it
     * returns "L/templates/7/view_f".
     */
    public String getFileLink() {
        String LINK = (String) SPUtils.get("PPT_LINK", "");
        if (StringUtil.isEmpty(LINK)) {
            //防空指针处理
            return GrayControlManager.getInstance().getPptBaseUrl() + "view_" + getFileName();
        } else {
            return LINK
                    + "templates/" + id + "/view_" + getFileName();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameNotExt() {
        return FileUtil.getFileNameNoEx(getFileName());
    }

    public String getId() {
        return id;
    }

    public String getJson_file_url() {
        return json_file_url;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getMd5() {
        return md5;
    }

    public String getResolution() {
        return resolution;
    }

    public int getSizef() {
        return sizef;
    }

    public int getSizey() {
        return sizey;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Hashes only id to match equals, so items act as hash keys by id alone.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isAdView() {
        return isAdView;
    }

    public void setAdView(boolean adView) {
        isAdView = adView;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson_file_url(String json_file_url) {
        this.json_file_url = json_file_url;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSizef(int sizef) {
        this.sizef = sizef;
    }

    public void setSizey(int sizey) {
        this.sizey = sizey;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
