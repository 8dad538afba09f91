/*
 * Declares the operations on favourite records. Writes return ListenableFuture, so callers get the
 * result asynchronously. Reads return LiveData lists of rows to observe.
 */
package com.mg.history.db.dao;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.pptzj.network.bean.FavoriteRecords;

import java.util.List;

/**
 * Access to the FavoriteRecords table; FavoriteRecordsDaoImpl holds the SQL.
 */
public interface FavoriteRecordsDao {
    /**
     * The future carries a Long; the update and delete futures carry an Integer.
     */
    ListenableFuture<Long> insert(FavoriteRecords data);

    ListenableFuture<Integer> delete(FavoriteRecords data);

    ListenableFuture<Integer> update(FavoriteRecords data);

    ListenableFuture<Integer> deleteById(long id);

    ListenableFuture<Integer> deleteAll();

    /**
     * getRecordsPage and getPageWithOffset both take start and queryQuantity for paging.
     */
    LiveData<List<RecordEntities.FavoriteRecordsEntity>> getRecordsPage(long start, long queryQuantity);

    LiveData<List<RecordEntities.FavoriteRecordsEntity>> getAll();

    LiveData<List<RecordEntities.FavoriteRecordsEntity>> getLatest(long queryQuantity);

    LiveData<List<RecordEntities.FavoriteRecordsEntity>> getPageWithOffset(long start, long queryQuantity);
}
