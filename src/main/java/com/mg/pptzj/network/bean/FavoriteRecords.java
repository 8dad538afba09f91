package com.mg.pptzj.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room creates the table from this entity. A recordID of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "FavoriteRecords")
public class FavoriteRecords {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    @ColumnInfo(name = "record")
    public String record = "";
    /**
     * Set when the object is created, not when the row is saved.
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
}
