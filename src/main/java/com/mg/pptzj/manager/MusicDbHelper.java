/*
 * Opens a version-1 SQLite database named music.db in the voice data directory, and on first
 * creation builds two tables with the same columns: MusicData and ChoiceMusic.
 */
package com.mg.pptzj.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.mg.pptzj.utils.CommonConfig;

public class MusicDbHelper extends SQLiteOpenHelper {
    private static MusicDbHelper instance;

    public MusicDbHelper(@Nullable Context context) {
        // The file name is appended directly to the returned path, so that path must end with a
        // separator for music.db to sit inside the directory.
        super(context, CommonConfig.getVoiceDataPath() + "music.db", null, 1);
    }


    /**
     * Synchronized lazy creation yields one shared helper; calls after the first ignore ctx and
     * return the first instance.
     */
    public static synchronized MusicDbHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new MusicDbHelper(ctx);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file has no schema yet.
        createMusicTable(db);
        createChoiceTable(db);
    }

    private void createMusicTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS MusicData (ID INTEGER PRIMARY KEY AUTOINCREMENT,singer TEXT,name TEXT,path TEXT,pathUrl TEXT,duration INTEGER,size LONG)");
    }

    private void createChoiceTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ChoiceMusic (ID INTEGER PRIMARY KEY AUTOINCREMENT,singer TEXT,name TEXT,path TEXT,pathUrl TEXT,duration INTEGER,size LONG)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
