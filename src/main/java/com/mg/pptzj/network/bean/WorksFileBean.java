/*
 * Models one file handled by the format tools and moves it between screens through a Parcel.
 * writeToParcel and the parcel constructor must keep the same layout: a presence byte and an
 * optional long for id; the strings fileId, fileName and fileTitle; the long fileSize; the strings
 * downloadFile and ossUrl; and finally the int fileSwitchResult. Changing one side without the
 * other shifts every later read.
 */
package com.mg.pptzj.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file imported into or produced by the format tools. Stored as one row of the WORKS_FILE_BEAN
 * table (WorksFileBeanDao); a null id means the row has not been stored yet. Parcelable so a
 * screen can hand it to the result screen.
 */
public class WorksFileBean implements Parcelable {
    /**
     * Boxed Long, so writeToParcel writes a presence byte before it; Parcel has no way to write a
     * null long.
     */
    private Long id;
    private String fileId;
    private String fileName;
    private String fileTitle;
    private long fileSize;
    private String downloadFile;
    private String ossUrl;
    private int fileSwitchResult;

    public WorksFileBean() {
    }

    protected WorksFileBean(Parcel in) {
        // Reads the presence byte first: 0 restores a null id, and any other value means a long
        // follows. For example, an unstored bean wrote only byte 0 here, so the next read is
        // fileId's string.
        id = in.readByte() == 0 ? null : in.readLong();
        fileId = in.readString();
        fileName = in.readString();
        fileTitle = in.readString();
        fileSize = in.readLong();
        downloadFile = in.readString();
        ossUrl = in.readString();
        fileSwitchResult = in.readInt();
    }

    /**
     * Parcel looks up this static CREATOR by name to rebuild beans, so it must stay public, static
     * and final.
     */
    public static final Creator<WorksFileBean> CREATOR = new Creator<WorksFileBean>() {
        @Override
        public WorksFileBean createFromParcel(Parcel in) {
            return new WorksFileBean(in);
        }

        @Override
        public WorksFileBean[] newArray(int size) {
            return new WorksFileBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, and unboxing a null id would throw a NullPointerException.
        // A null id is therefore marked by byte 0 and its long is skipped, while a stored id
        // writes byte 1 and then its value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeString(fileTitle);
        // fileSize is a primitive, always written, so a bean that never had it set carries 0.
        dest.writeLong(fileSize);
        dest.writeString(downloadFile);
        dest.writeString(ossUrl);
        // Written last and read last; it is 0 for a new bean until setFileSwitchResult is called.
        dest.writeInt(fileSwitchResult);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadFile() {
        return downloadFile;
    }

    public void setDownloadFile(String downloadFile) {
        this.downloadFile = downloadFile;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public int getFileSwitchResult() {
        return fileSwitchResult;
    }

    public void setFileSwitchResult(int fileSwitchResult) {
        this.fileSwitchResult = fileSwitchResult;
    }
}
