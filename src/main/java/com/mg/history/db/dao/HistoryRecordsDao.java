/*
 * Declares the operations on history records, with the same split as the favourites DAO: futures
 * for writes and counts, LiveData for reads. Rows come back as FavoriteRecordsEntity, the row
 * shape that both tables share.
 */
package com.mg.history.db.dao;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.history.db.dao.RecordEntities.FavoriteRecordsEntity;
import com.mg.pptzj.network.bean.HistoryRecords;

import java.util.List;

/**
 * Access to the HistoryRecords table; HistoryRecordsDao_Impl holds the SQL.
 */
public interface HistoryRecordsDao {
    ListenableFuture<Long> insert(HistoryRecords record);

    ListenableFuture<Integer> delete(HistoryRecords record);

    ListenableFuture<Integer> update(HistoryRecords record);

    ListenableFuture<Integer> deleteById(long id);

    LiveData<List<FavoriteRecordsEntity>> getAll();

    LiveData<List<FavoriteRecordsEntity>> getLatest(long queryQuantity);

    /**
     * A single row as LiveData rather than a list.
     */
    LiveData<FavoriteRecordsEntity> getById(long recordID);

    /**
     * Returns a count as a future, unlike the other reads, which return LiveData.
     */
    ListenableFuture<Integer> countByRecord(String record);

    LiveData<List<FavoriteRecordsEntity>> getPageWithOffset(long start, long queryQuantity);

    LiveData<List<FavoriteRecordsEntity>> getRecordsPage(long start, long queryQuantity);
}
