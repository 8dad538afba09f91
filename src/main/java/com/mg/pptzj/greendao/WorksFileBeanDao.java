/*
 * Maps WorksFileBean objects to rows of WORKS_FILE_BEAN in a plain SQLite database. The open
 * helper calls createTable and dropTable. insertOrReplace and update write every column through
 * toValues. queryBuilder with a Property.eq condition reads back at most one row through
 * readEntity, whose index positions rely on the order of COLUMNS.
 */
package com.mg.pptzj.greendao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mg.pptzj.network.bean.WorksFileBean;

/**
 * Stores WorksFileBean rows in the WORKS_FILE_BEAN table, keyed by _id.
 */
public class WorksFileBeanDao {
    public static final String TABLENAME = "WORKS_FILE_BEAN";

    /**
     * This order must match the indexes used in readEntity, from _id at 0 to FILE_SWITCH_RESULT at
     * 7.
     */
    private static final String[] COLUMNS = {"_id", "FILE_ID", "FILE_NAME", "FILE_TITLE", "FILE_SIZE",
            "DOWNLOAD_FILE", "OSS_URL", "FILE_SWITCH_RESULT"};

    /**
     * Columns that queries can filter on.
     */
    public static class Properties {
        public static final Property FileId = new Property("FILE_ID");
        public static final Property FileName = new Property("FILE_NAME");
    }

    public static class Property {
        final String columnName;

        Property(String columnName) {
            this.columnName = columnName;
        }

        /**
         * The value is bound as a string argument rather than placed in the SQL. For example,
         * FileId.eq(5) gives the clause "FILE_ID = ?" with the argument "5", and a null value
         * becomes the text "null".
         */
        public WhereCondition eq(Object value) {
            return new WhereCondition(columnName + " = ?", String.valueOf(value));
        }
    }

    public static class WhereCondition {
        final String clause;
        final String arg;

        WhereCondition(String clause, String arg) {
            this.clause = clause;
            this.arg = arg;
        }
    }

    public class QueryBuilder {
        /**
         * Only the last where call is kept, and unique reads the condition directly, so where has
         * to be called first.
         */
        private WhereCondition condition;

        public QueryBuilder where(WhereCondition condition) {
            this.condition = condition;
            return this;
        }

        /**
         * The one matching row, or null when none matches. More than one match is an error.
         */
        public WorksFileBean unique() {
            // try-with-resources closes the cursor on every exit, including when the exception
            // below is thrown.
            try (Cursor cursor = db.query(TABLENAME, COLUMNS, condition.clause, new String[]{condition.arg},
                    null, null, null)) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                // Checked after moveToFirst, so no rows returns null, while two or more rows throw
                // instead of picking one.
                if (cursor.getCount() > 1) {
                    throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
                }
                return readEntity(cursor);
            }
        }
    }

    private final SQLiteDatabase db;

    WorksFileBeanDao(SQLiteDatabase db) {
        this.db = db;
    }

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"FILE_ID\" TEXT," +
                "\"FILE_NAME\" TEXT," +
                "\"FILE_TITLE\" TEXT," +
                "\"FILE_SIZE\" INTEGER NOT NULL," +
                "\"DOWNLOAD_FILE\" TEXT," +
                "\"OSS_URL\" TEXT," +
                "\"FILE_SWITCH_RESULT\" INTEGER NOT NULL)");
    }

    static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS \"" + TABLENAME + "\"");
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    /**
     * Inserts the bean, or replaces the row with the same id, and sets the row id on the bean.
     */
    public long insertOrReplace(WorksFileBean entity) {
        // CONFLICT_REPLACE removes any row with the same _id and inserts the new values. A result
        // of -1 means the insert failed, and the bean's id is then left unchanged.
        long rowId = db.insertWithOnConflict(TABLENAME, null, toValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1) {
            entity.setId(rowId);
        }
        return rowId;
    }

    public void update(WorksFileBean entity) {
        // Rows are matched by _id. A bean with a null id binds "null", which no integer key
        // equals, so no row changes.
        db.update(TABLENAME, toValues(entity), "_id = ?", new String[]{String.valueOf(entity.getId())});
    }

    private static ContentValues toValues(WorksFileBean entity) {
        ContentValues values = new ContentValues();
        // _id is left out when it is null, so SQLite assigns the next AUTOINCREMENT id on insert.
        if (entity.getId() != null) {
            values.put("_id", entity.getId());
        }
        values.put("FILE_ID", entity.getFileId());
        values.put("FILE_NAME", entity.getFileName());
        values.put("FILE_TITLE", entity.getFileTitle());
        values.put("FILE_SIZE", entity.getFileSize());
        values.put("DOWNLOAD_FILE", entity.getDownloadFile());
        values.put("OSS_URL", entity.getOssUrl());
        values.put("FILE_SWITCH_RESULT", entity.getFileSwitchResult());
        return values;
    }

    private static WorksFileBean readEntity(Cursor cursor) {
        WorksFileBean entity = new WorksFileBean();
        // A NULL _id column is read back as a null id instead of 0.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setFileId(cursor.getString(1));
        entity.setFileName(cursor.getString(2));
        entity.setFileTitle(cursor.getString(3));
        entity.setFileSize(cursor.getLong(4));
        entity.setDownloadFile(cursor.getString(5));
        entity.setOssUrl(cursor.getString(6));
        entity.setFileSwitchResult(cursor.getInt(7));
        return entity;
    }
}
