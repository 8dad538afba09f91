package com.mg.pptzj.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Same layout as FavoriteRecords in a separate table. A recordID of 0 is replaced by a generated
 * key on insert.
 */
@Entity(tableName = "HistoryRecords")
public class HistoryRecords {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    @ColumnInfo(name = "record")
    public String record = ""; //历史数据存入String类型
    /**
     * Set when the object is created, not when it is inserted.
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
}
