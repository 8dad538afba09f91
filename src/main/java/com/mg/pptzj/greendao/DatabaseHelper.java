/*
 * Opens pptzj_works.db through SQLiteOpenHelper and keeps one DaoSession over its writable
 * connection for the rest of the process. The table is created on the first open. When the version
 * rises it is dropped and recreated, so stored rows are lost.
 */
package com.mg.pptzj.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mg.app.BaseApplication;

/**
 * Opens the works database (plain SQLite) and hands out the one DaoSession over it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "pptzj_works.db";
    private static final int DATABASE_VERSION = 1;

    private static DaoSession daoSession;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls build one helper and one session. The writable
     * database is opened here, on the calling thread.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DatabaseHelper helper = new DatabaseHelper(BaseApplication.getInstance());
            daoSession = new DaoSession(helper.getWritableDatabase());
        }
        return daoSession;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        WorksFileBeanDao.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        WorksFileBeanDao.dropTable(db);
        onCreate(db);
    }
}
