/*
 * Inserts, updates, deletes and reads rows of the FavoriteRecords table through the RoomDatabase
 * passed to the constructor. Writes take the FavoriteRecords bean and reads build
 * RecordEntities.FavoriteRecordsEntity objects from the same three columns: recordID, timeStamp
 * and record. Each write returns a ListenableFuture whose callable opens its own transaction and
 * commits only when the statement finishes without throwing. Each read returns LiveData that
 * reruns its query whenever the FavoriteRecords table is invalidated, so observers see changes
 * made by the writes here.
 */
package com.mg.history.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.pptzj.network.bean.FavoriteRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteRecordsDaoImpl implements FavoriteRecordsDao {
    /**
     * Every adapter, shared statement and query in this class runs against this database, which
     * also supplies the transaction calls and the invalidation tracker used by the reads.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FavoriteRecords> __insertionAdapterOfFavoriteRecords;

    private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __deletionAdapterOfFavoriteRecords;

    private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __updateAdapterOfFavoriteRecords;

    /**
     * acquire hands back the cached compiled statement when it is free and builds a new one
     * otherwise, so each acquire below is paired with a release in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FavoriteRecordsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteRecords = new EntityInsertionAdapter<FavoriteRecords>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a recordID of 0 into NULL, so an unsaved bean is written without an
                // explicit id. OR REPLACE removes a row that conflicts on a constraint and inserts
                // the new one instead of failing.
                return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
                // Indexes 1 to 3 follow the column list in createQuery, so the two must change
                // together.
                stmt.bindLong(1, value.recordID);
                stmt.bindLong(2, value.timeStamp);
                // A null record is bound with bindNull so the column stores NULL; reads turn it
                // back into null.
                if (value.record == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.record);
                }
            }
        };
        this.__deletionAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
            @Override
            public String createQuery() {
                // Only recordID decides which row goes; timeStamp and record on the bean are
                // ignored.
                return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
                stmt.bindLong(1, value.recordID);
            }
        };
        this.__updateAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict undo this statement's changes and throw,
                // which fails the future.
                return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
                stmt.bindLong(1, value.recordID);
                stmt.bindLong(2, value.timeStamp);
                if (value.record == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.record);
                }
                // The WHERE clause gets the same recordID as the SET clause, so the id is written
                // back unchanged. A bean whose id matches no row updates nothing and handle
                // returns 0.
                stmt.bindLong(4, value.recordID);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from FavoriteRecords where recordID = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from FavoriteRecords";
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to a long or a String with no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public ListenableFuture<Long> insert(final FavoriteRecords data) {
        // The true flag runs the callable on the database's transaction executor, not on the
        // caller's thread.
        return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The future yields the rowid of the written row; for a bean with recordID 0
                    // that is the id the database assigned.
                    final Long _result = __insertionAdapterOfFavoriteRecords.insertAndReturnId(data);
                    // Marking success before the return lets endTransaction in the finally block
                    // commit. If the insert throws, the same endTransaction rolls back and the
                    // exception reaches the future.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Integer> delete(final FavoriteRecords data) {
        return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The count of deleted rows is 0 when no row carries the bean's recordID.
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total += __deletionAdapterOfFavoriteRecords.handle(data);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Integer> update(final FavoriteRecords data) {
        return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // The count of updated rows is returned through the future, so callers can
                    // detect an id that matched nothing.
                    _total += __updateAdapterOfFavoriteRecords.handle(data);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Integer> deleteById(final long id) {
        return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                // The id is bound before the transaction opens. That is fine because this acquired
                // statement is used by this call only until it is released.
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Release runs after endTransaction and inside finally, so the shared
                    // statement is returned even when the delete throws.
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        });
    }

    @Override
    public LiveData<List<RecordEntities.FavoriteRecordsEntity>> getRecordsPage(final long start,
                                                                               final long queryQuantity) {
        // "limit ?, ?" takes the offset first, then the row count
        final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
        // The query object comes from a pool and has two bind slots, one for each placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // With start 20 and queryQuantity 10, the newest-first order skips 20 rows and returns
        // rows 21 to 30.
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, queryQuantity);
        // The tracker watches FavoriteRecords and reruns the callable after each change to that
        // table. The false flag reads outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordEntities.FavoriteRecordsEntity>>() {
            @Override
            public List<RecordEntities.FavoriteRecordsEntity> call() throws Exception {
                // The cursor is not copied and no cancellation signal is passed, so the query runs
                // to completion.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front; an empty table gives an empty list, never
                    // null.
                    final List<RecordEntities.FavoriteRecordsEntity> _result = new ArrayList<RecordEntities.FavoriteRecordsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RecordEntities.FavoriteRecordsEntity _item;
                        _item = new RecordEntities.FavoriteRecordsEntity();
                        // Column indexes 0 to 2 rely on the order recordID, timeStamp, record in
                        // the select list.
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query stays acquired for as long as the LiveData may rerun it with
                // the same bound values. It goes back to the pool only when the callable is
                // garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<RecordEntities.FavoriteRecordsEntity>> getAll() {
        // With no ORDER BY, row order is whatever SQLite produces, unlike the other reads, which
        // sort newest first.
        final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
        // No placeholders, so the query object needs zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordEntities.FavoriteRecordsEntity>>() {
            @Override
            public List<RecordEntities.FavoriteRecordsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<RecordEntities.FavoriteRecordsEntity> _result = new ArrayList<RecordEntities.FavoriteRecordsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RecordEntities.FavoriteRecordsEntity _item;
                        _item = new RecordEntities.FavoriteRecordsEntity();
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<RecordEntities.FavoriteRecordsEntity>> getLatest(final long queryQuantity) {
        // SQLite treats a negative LIMIT as no limit, so a negative queryQuantity returns every
        // row, newest first.
        final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder is the row count. With queryQuantity 5, the five largest
        // timeStamp values come back.
        _statement.bindLong(_argIndex, queryQuantity);
        return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordEntities.FavoriteRecordsEntity>>() {
            @Override
            public List<RecordEntities.FavoriteRecordsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<RecordEntities.FavoriteRecordsEntity> _result = new ArrayList<RecordEntities.FavoriteRecordsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RecordEntities.FavoriteRecordsEntity _item;
                        _item = new RecordEntities.FavoriteRecordsEntity();
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public ListenableFuture<Integer> deleteAll() {
        return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The future yields how many rows were removed, which is 0 for an empty table.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public LiveData<List<RecordEntities.FavoriteRecordsEntity>> getPageWithOffset(final long start,
                                                                                  final long queryQuantity) {
        // This returns the same rows as getRecordsPage for the same arguments, but "limit ? offset
        // ?" takes the count first, so the binding order is the reverse of that method.
        final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // With start 20 and queryQuantity 10, slot 1 gets 10 and slot 2 gets 20, giving rows 21 to
        // 30 newest first.
        _statement.bindLong(_argIndex, queryQuantity);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordEntities.FavoriteRecordsEntity>>() {
            @Override
            public List<RecordEntities.FavoriteRecordsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<RecordEntities.FavoriteRecordsEntity> _result = new ArrayList<RecordEntities.FavoriteRecordsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RecordEntities.FavoriteRecordsEntity _item;
                        _item = new RecordEntities.FavoriteRecordsEntity();
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in the other reads, the pooled query is held until the callable is collected,
                // since each invalidation reuses it.
                _statement.release();
            }
        });
    }
}
