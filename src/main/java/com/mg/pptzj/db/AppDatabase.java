/*
 * Room database with two tables of record rows, history and favorites, built once per process from
 * the application context and shared through getInstance. Callers take each table's DAO from that
 * instance.
 */
package com.mg.pptzj.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mg.app.BaseApplication;
import com.mg.history.db.dao.FavoriteRecordsDao;
import com.mg.history.db.dao.HistoryRecordsDao;
import com.mg.pptzj.network.bean.FavoriteRecords;
import com.mg.pptzj.network.bean.HistoryRecords;

/**
 * The app's Room database holding the HistoryRecords and FavoriteRecords tables. AppDatabase_Impl
 * is its concrete implementation.
 */
@Database(entities = {HistoryRecords.class, FavoriteRecords.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    static final String DATABASE_NAME = "app_database.db";

    // Marked volatile so the double-checked lock in getInstance hands other threads a fully built
    // database.
    private static volatile AppDatabase instance;

    public abstract HistoryRecordsDao historyRecordsDao();

    public abstract FavoriteRecordsDao favoriteRecordsDao();

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from building two databases over the same file.
                    instance = Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
