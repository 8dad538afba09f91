/*
 * Room-backed data access for the HistoryRecords table, mapping HistoryRecords objects to rows and
 * rows back into FavoriteRecordsEntity objects. Writes (insert, delete, update, deleteById) run
 * inside their own transaction on Room's transaction executor and report through a
 * ListenableFuture. Reads (getAll, getLatest, getById and the two page queries) return LiveData
 * that reruns its query whenever the invalidation tracker sees HistoryRecords change.
 * countByRecord is a one-shot, cancellable future. Every member shares the single RoomDatabase
 * passed to the constructor, and the adapters and shared statement built there are reused across
 * calls.
 */
package com.mg.history.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import com.mg.history.db.dao.RecordEntities.FavoriteRecordsEntity;
import com.mg.pptzj.network.bean.HistoryRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryRecordsDao_Impl implements HistoryRecordsDao {
  /**
   * Database every adapter, statement and query in this class runs against; it also supplies the
   * invalidation tracker behind the LiveData reads.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryRecords> __insertionAdapterOfHistoryRecords;

  private final EntityDeletionOrUpdateAdapter<HistoryRecords> __deletionAdapterOfHistoryRecords;

  private final EntityDeletionOrUpdateAdapter<HistoryRecords> __updateAdapterOfHistoryRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public HistoryRecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryRecords = new EntityInsertionAdapter<HistoryRecords>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a recordID of 0 into NULL, so a new record with an unset id lets SQLite
        // choose the key when recordID is an integer primary key. OR REPLACE means an existing row
        // with the same key is removed and replaced rather than failing.
        return "INSERT OR REPLACE INTO `HistoryRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryRecords value) {
        // Binding order must match the column list in createQuery: id, timeStamp, then record.
        statement.bindLong(1, value.recordID);
        statement.bindLong(2, value.timeStamp);
        if (value.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.record);
        }
      }
    };
    this.__deletionAdapterOfHistoryRecords = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryRecords` WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryRecords value) {
        statement.bindLong(1, value.recordID);
      }
    };
    this.__updateAdapterOfHistoryRecords = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and roll back its changes
        // instead of replacing rows.
        return "UPDATE OR ABORT `HistoryRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryRecords value) {
        statement.bindLong(1, value.recordID);
        statement.bindLong(2, value.timeStamp);
        if (value.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.record);
        }
        // The fourth parameter is the WHERE key, bound from the same recordID, so the update
        // rewrites the row in place and never moves it to another key.
        statement.bindLong(4, value.recordID);
      }
    };
    // Shared statement is compiled once and lent out through acquire and release, so concurrent
    // deleteById calls do not each compile new SQL.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from HistoryRecords where recordID = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Long> insert(final HistoryRecords record) {
    // The true flag runs the callable on the transaction executor, so writes from this class are
    // serialized with other Room transactions.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigned or kept, so a caller that inserted with recordID 0
          // learns the new key from the future.
          long _result = __insertionAdapterOfHistoryRecords.insertAndReturnId(record);
          // Without marking success, endTransaction in the finally block would roll the insert
          // back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final HistoryRecords record) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is 0 when no row has this recordID.
          // The future resolves to that count.
          _total +=__deletionAdapterOfHistoryRecords.handle(record);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final HistoryRecords record) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Only recordID locates the row, so the result is 1 when the row exists and 0 when it
          // does not. Nothing is inserted for a missing id.
          _total +=__updateAdapterOfHistoryRecords.handle(record);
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
        // The statement is bound before the transaction starts. It is handed back in the finally
        // block after endTransaction, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // Resolves to the number of rows deleted, 0 if the id is absent.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<FavoriteRecordsEntity>> getAll() {
    // Without ORDER BY, SQLite chooses the row order, so callers should not rely on it.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the HistoryRecords table makes the callable rerun after any write from this DAO
    // while the LiveData is active. The false flag keeps the query out of a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<FavoriteRecordsEntity>>() {
      @Override
      public List<FavoriteRecordsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FavoriteRecordsEntity> _result = new ArrayList<FavoriteRecordsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRecordsEntity _item;
            _item = new FavoriteRecordsEntity();
            // recordID is read with getInt, so the value passes through int before reaching the
            // entity.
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
        // One RoomSQLiteQuery serves every rerun of this LiveData, so it can only be returned to
        // the pool once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FavoriteRecordsEntity>> getLatest(final long queryQuantity) {
    // Newest first. A queryQuantity of 5 yields the five largest timeStamps. SQLite treats a
    // negative limit as no limit, so -1 returns every row.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<FavoriteRecordsEntity>>() {
      @Override
      public List<FavoriteRecordsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FavoriteRecordsEntity> _result = new ArrayList<FavoriteRecordsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRecordsEntity _item;
            _item = new FavoriteRecordsEntity();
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
  public LiveData<FavoriteRecordsEntity> getById(final long recordID) {
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where recordID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<FavoriteRecordsEntity>() {
      @Override
      public FavoriteRecordsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FavoriteRecordsEntity _result;
          // At most one row is read. The LiveData emits null when no row has this id, including
          // after the row is deleted.
          if(_cursor.moveToFirst()) {
            _result = new FavoriteRecordsEntity();
            _result.recordID = _cursor.getInt(0);
            _result.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _result.record = null;
            } else {
              _result.record = _cursor.getString(2);
            }
          } else {
            _result = null;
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
  public ListenableFuture<Integer> countByRecord(final String record) {
    // A null record is bound as NULL. Because NULL = NULL is not true in SQL, such a call counts
    // no rows rather than rows whose record is NULL.
    final String _sql = "SELECT COUNT(*) FROM HistoryRecords WHERE record = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (record == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, record);
    }
    // The signal is passed both to the query and to GuavaRoom, so cancelling the future can abort
    // a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // the query is released by GuavaRoom once the future completes
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY yields one row, so the first row holds the total.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public LiveData<List<FavoriteRecordsEntity>> getPageWithOffset(final long start,
      final long queryQuantity) {
    // The LIMIT and OFFSET values are bound in SQL order: queryQuantity first, then start. With
    // start 20 and queryQuantity 10, the list holds the 21st to 30th newest records.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<FavoriteRecordsEntity>>() {
      @Override
      public List<FavoriteRecordsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FavoriteRecordsEntity> _result = new ArrayList<FavoriteRecordsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRecordsEntity _item;
            _item = new FavoriteRecordsEntity();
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
  public LiveData<List<FavoriteRecordsEntity>> getRecordsPage(final long start,
      final long queryQuantity) {
    // In SQLite, LIMIT a, b means offset a and count b, so start is bound first. Here start 20 and
    // queryQuantity 10 select the same rows as getPageWithOffset(20, 10).
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<FavoriteRecordsEntity>>() {
      @Override
      public List<FavoriteRecordsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor count, and an empty table produces an empty list,
          // not null.
          final List<FavoriteRecordsEntity> _result = new ArrayList<FavoriteRecordsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRecordsEntity _item;
            _item = new FavoriteRecordsEntity();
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
        // The query is released only when this callable is finalized, because the LiveData may
        // rerun it after each table change.
        _statement.release();
      }
    });
  }
}
