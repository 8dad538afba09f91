/*
 * Gives Room the schema and DAOs behind AppDatabase. createOpenHelper builds the SQLite open
 * helper, whose delegate creates or drops the HistoryRecords and FavoriteRecords tables and stores
 * an identity hash that RoomOpenHelper checks when the file is opened. The invalidation tracker
 * watches both tables, and clearAllTables empties them in one transaction. Each DAO getter lazily
 * builds a single DAO bound to this database and returns it on every later call.
 */
package com.mg.pptzj.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mg.history.db.dao.FavoriteRecordsDao;
import com.mg.history.db.dao.FavoriteRecordsDaoImpl;
import com.mg.history.db.dao.HistoryRecordsDao;
import com.mg.history.db.dao.HistoryRecordsDao_Impl;

import java.util.HashMap;

/**
 * Concrete AppDatabase, found by Room under the name AppDatabase_Impl. Creates the two record
 * tables the DAOs read and write, and hands out one DAO instance of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final int VERSION = 1;
    /**
     * Written into room_master_table when the tables are created and passed to RoomOpenHelper as
     * both the identity hash and the legacy hash, so Room compares the stored value with this one
     * on open.
     */
    private static final String IDENTITY_HASH = "mg_records_v1";

    private volatile HistoryRecordsDao _historyRecordsDao;

    private volatile FavoriteRecordsDao _favoriteRecordsDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Both tables share one layout: an auto-increment id, a nullable text record and a
                // required timestamp. The columns have to line up with the entity classes the DAOs
                // map.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record` TEXT, `timeStamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record` TEXT, `timeStamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE under a fixed id keeps a single hash row even if creation runs
                // again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only the two record tables are dropped; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `HistoryRecords`");
                db.execSQL("DROP TABLE IF EXISTS `FavoriteRecords`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Each time the file opens, the connection is stored for RoomDatabase first and
                // change tracking is then set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only the two named tables are tracked for
        // changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "HistoryRecords", "FavoriteRecords");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, so callers must run this off it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `HistoryRecords`");
            db.execSQL("DELETE FROM `FavoriteRecords`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even when a delete failed. The full checkpoint
            // writes the WAL back into the main file, and VACUUM, which cannot run inside a
            // transaction, is skipped while one is still open on this connection.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HistoryRecordsDao historyRecordsDao() {
        // Once the DAO is built this returns without locking; the volatile field makes the
        // finished DAO visible to other threads. The locked recheck below builds at most one DAO
        // per database.
        if (_historyRecordsDao != null) {
            return _historyRecordsDao;
        }
        synchronized (this) {
            if (_historyRecordsDao == null) {
                _historyRecordsDao = new HistoryRecordsDao_Impl(this);
            }
            return _historyRecordsDao;
        }
    }

    @Override
    public FavoriteRecordsDao favoriteRecordsDao() {
        if (_favoriteRecordsDao != null) {
            return _favoriteRecordsDao;
        }
        // Same locked recheck as historyRecordsDao, so at most one FavoriteRecordsDaoImpl is built
        // per database.
        synchronized (this) {
            if (_favoriteRecordsDao == null) {
                _favoriteRecordsDao = new FavoriteRecordsDaoImpl(this);
            }
            return _favoriteRecordsDao;
        }
    }
}
