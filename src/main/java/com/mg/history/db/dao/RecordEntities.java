package com.mg.history.db.dao;

/**
 * Row shapes the record DAOs read back.
 */
public class RecordEntities {

    /**
     * One row of HistoryRecords or FavoriteRecords: recordID, timeStamp, record.
     */
    public static class FavoriteRecordsEntity {
        public int recordID;
        public long timeStamp;
        public String record;
    }
}
