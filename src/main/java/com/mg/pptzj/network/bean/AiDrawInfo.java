/*
 * Groups titled, ordered sets of image entries, each with its prompt, style, resolution and user
 * fields. The outer class is not Parcelable, so only the nested entries can pass through an
 * Android Parcel. The entry type writes its eight fields in one fixed order, and both its parcel
 * constructor and readFromParcel read them back in that same order. Reordering any single read or
 * write shifts every later value and misreads the entry.
 */
package com.mg.pptzj.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AiDrawInfo {
    private int id;
    private ArrayList<ListDTO> list;
    private int orderNum;
    private String title;

    public int getId() {
        return id;
    }

    public ArrayList<ListDTO> getList() {
        return list;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Parcel layout in order is imgUrl, orderNum, style, id, userName, type, prompt, resolution,
     * mixing strings and ints as shown. writeToParcel, the protected constructor and
     * readFromParcel must all keep this sequence.
     */
    public static class ListDTO implements Parcelable {
        private String imgUrl;
        private int orderNum;
        private String style;
        private int id;
        private String userName;
        private int type;
        private String prompt;
        private String resolution;

        public ListDTO() {
        }

        /**
         * Only CREATOR calls this to rebuild an entry; each read takes the next value, so the
         * order mirrors writeToParcel.
         */
        protected ListDTO(Parcel in) {
            imgUrl = in.readString();
            orderNum = in.readInt();
            style = in.readString();
            id = in.readInt();
            userName = in.readString();
            type = in.readInt();
            prompt = in.readString();
            resolution = in.readString();
        }

        /**
         * The Android Parcelable mechanism looks up this static field by name to unparcel entries
         * and to allocate typed arrays of them.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getResolution() {
            return resolution;
        }

        public String getStyle() {
            return style;
        }

        public int getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Overwrites every field of an existing instance from the parcel instead of making a new
         * one, reading in the same sequence as the constructor.
         */
        public void readFromParcel(Parcel source) {
            imgUrl = source.readString();
            orderNum = source.readInt();
            style = source.readString();
            id = source.readInt();
            userName = source.readString();
            type = source.readInt();
            prompt = source.readString();
            resolution = source.readString();
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * The flags argument is not used; fields are written as they are, and null strings are
         * carried through by Parcel.writeString.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUrl);
            dest.writeInt(orderNum);
            dest.writeString(style);
            dest.writeInt(id);
            dest.writeString(userName);
            dest.writeInt(type);
            dest.writeString(prompt);
            dest.writeString(resolution);
        }
    }
}
