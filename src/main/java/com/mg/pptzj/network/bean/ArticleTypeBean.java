/*
 * Parcelable record of a named, numbered category with text content, two icon strings for the
 * unselected and selected states, and a list of strings. writeToParcel and both readers share one
 * field order: name, id, content, unSelectIcon, selectIcon, list.
 */
package com.mg.pptzj.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleTypeBean implements Parcelable {

    private String name;
    private int id;
    private String content;
    private String unSelectIcon;
    private String selectIcon;
    private List<String> list;

    public ArticleTypeBean(){}

    /**
     * CREATOR calls this; the reads must follow the write order exactly, or later values land in
     * the wrong fields.
     */
    protected ArticleTypeBean(Parcel in) {
        name = in.readString();
        id = in.readInt();
        content = in.readString();
        unSelectIcon = in.readString();
        selectIcon = in.readString();
        // createStringArrayList returns a new ArrayList, or null when a null list was written, so
        // a missing list comes back as null.
        list = in.createStringArrayList();
    }

    public static final Creator<ArticleTypeBean> CREATOR = new Creator<ArticleTypeBean>() {
        @Override
        public ArticleTypeBean createFromParcel(Parcel in) {
            return new ArticleTypeBean(in);
        }

        @Override
        public ArticleTypeBean[] newArray(int size) {
            return new ArticleTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    /**
     * Refills this existing instance in the same order as the constructor and replaces the
     * previous list reference.
     */
    public void readFromParcel(Parcel source) {
        name = source.readString();
        id = source.readInt();
        content = source.readString();
        unSelectIcon = source.readString();
        selectIcon = source.readString();
        list = source.createStringArrayList();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectIcon(String selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setUnSelectIcon(String unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }

    /**
     * flags is ignored; writeStringList records the list length, or a null marker, ahead of the
     * elements.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(unSelectIcon);
        dest.writeString(selectIcon);
        dest.writeStringList(list);
    }
}
