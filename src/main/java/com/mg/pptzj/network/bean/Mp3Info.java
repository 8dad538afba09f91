/*
 * Carries one picked local file between screens through a Parcel: its path, name, size, artist,
 * creation time and duration. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, five strings and then one long. A new field has to go at the same
 * position in both methods.
 */
package com.mg.pptzj.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A local audio or document file picked for a job. Parcelable so a picker can return it.
 */
public class Mp3Info implements Parcelable {
    private String url;
    private String fileName;
    private String fileSize;
    private String artist;
    private String createTime;
    private long duration;

    public Mp3Info() {
    }

    /**
     * Reads back in writeToParcel's order. A mismatch would not fail at once; it would silently
     * put one string into the wrong field or misread the long.
     */
    protected Mp3Info(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        fileSize = in.readString();
        artist = in.readString();
        createTime = in.readString();
        duration = in.readLong();
    }

    /**
     * Parcel looks up this static CREATOR field by name to rebuild the object, so the Parcelable
     * contract needs it public, static and final.
     */
    public static final Creator<Mp3Info> CREATOR = new Creator<Mp3Info>() {
        @Override
        public Mp3Info createFromParcel(Parcel in) {
            return new Mp3Info(in);
        }

        @Override
        public Mp3Info[] newArray(int size) {
            return new Mp3Info[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(fileSize);
        dest.writeString(artist);
        dest.writeString(createTime);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and a long, with no file descriptors.
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * artist, createTime and duration have no setters. A bean built with the no-argument
     * constructor keeps them null, null and 0 unless it comes out of a parcel.
     */
    public String getArtist() {
        return artist;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDuration() {
        return duration;
    }
}
