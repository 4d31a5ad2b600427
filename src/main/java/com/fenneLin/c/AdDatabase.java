/*
 * Wraps one SQLite file opened from the app context, creating tables and upgrading the schema to
 * version 5 when the object is built. Callers share a single instance, and its public methods are
 * synchronized so that access is serialized. Query results come back as a CursorReader that the
 * caller must close.
 */
package com.fenneLin.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AdDatabase
{
    private final SQLiteDatabase database;
    private static AdDatabase instance;

    /**
     * Thin wrapper over a Cursor with getters that return a default when a column is SQL NULL. The
     * caller must close it.
     */
    public static final class CursorReader
    {
        private Cursor cursor;

        public CursorReader(Cursor cursor)
        {
            this.cursor = cursor;
        }

        public int getIntOrDefault(int index, int defaultValue)
        {
            if(this.cursor.isNull(index))
                return defaultValue;
            return this.cursor.getInt(index);
        }

        public int getColumnIndex(String name)
        {
            return this.cursor.getColumnIndex(name);
        }

        public long getLong(int index)
        {
            return this.cursor.getLong(index);
        }

        public long getLongOrDefault(int index, long defaultValue)
        {
            if(this.cursor.isNull(index))
                return defaultValue;
            return this.cursor.getLong(index);
        }

        public String getStringOrDefault(int index, String defaultValue)
        {
            if(this.cursor.isNull(index))
                return defaultValue;
            return this.cursor.getString(index);
        }

        public void close() {
            this.cursor.close();
        }

        public int getCount()
        {
            return this.cursor.getCount();
        }

        public boolean moveToFirst()
        {
            return this.cursor.moveToFirst();
        }
    }

    private void createAdRecordTable()
    {
        database.execSQL("CREATE TABLE IF NOT EXISTS AdRecord(id INTEGER PRIMARY KEY," +
                "url TEXT NOT NULL," +
                "package TEXT," +
                "class TEXT," +
                "taction TEXT," +
                "name TEXT," +
                "return_id TEXT," +
                "state INTEGER DEFAULT 0," +
                "cpd_urls TEXT," +
                "cpa_urls TEXT," +
                "cppd_urls TEXT," +
                "click_id TEXT," +
                "timestamp INTEGER)");
    }

    /**
     * Numbered cases fall through, so the steps run from the stored version upward. For example,
     * version 2 runs addTaskColumns, clearTaskRecords and createBkConfigTable, then records 5.
     */
    private void upgradeSchema() {
        int version = this.database.getVersion();
        if (version >= 5)
            return;
        this.database.beginTransaction();
        // each case falls through so every later upgrade step is applied
        switch(version)
        {
            case 0:
                createAdRecordTable();
            case 1:
                createTaskRecordTable();
            case 2:
                addTaskColumns();
            case 3:
                clearTaskRecords();
            case 4:
                createBkConfigTable();
        }
        this.database.setTransactionSuccessful();
        // The version is set inside the transaction, so a rollback would not record the upgrade.
        this.database.setVersion(5);
        this.database.endTransaction();
        // VACUUM runs after endTransaction because SQLite does not allow it inside a transaction.
        this.database.execSQL("VACUUM");
    }

    private AdDatabase(Context context)
    {
        this.database = context.openOrCreateDatabase("ymads.db", Context.MODE_PRIVATE, null);
        upgradeSchema();
    }
    private void createTaskRecordTable()
    {
        this.database.execSQL("CREATE TABLE IF NOT EXISTS TaskRecord(id INTEGER PRIMARY KEY,taskId INTEGER,adClickDeep INTEGER,adDuration INTEGER," +
                "channelCode TEXT,coinRewardCount INTEGER,complete INTEGER,taskCount INTEGER,description TEXT,linkUrl TEXT,name TEXT,skipType INTEGER)");
    }

    private void addTaskColumns()
    {
        this.database.execSQL("ALTER TABLE TaskRecord ADD COLUMN totalTaskCount INTEGER");
        this.database.execSQL("ALTER TABLE TaskRecord ADD COLUMN bigPack INTEGER");
    }

    private void clearTaskRecords()
    {
        this.database.execSQL("DELETE FROM TaskRecord");
    }

    private void createBkConfigTable()
    {
        this.database.execSQL("CREATE TABLE IF NOT EXISTS BkConfig("
                +"id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                +"bk_key TEXT,"
                +"bk_value TEXT,"
                +"bk_timestamp INTEGER)");
        this.database.execSQL("CREATE UNIQUE INDEX key_index ON BkConfig(bk_key)");
    }

    /**
     * The context is used only on the first call; later callers get the same instance regardless
     * of the context they pass.
     */
    public static synchronized AdDatabase getInstance(Context pContext)
    {
        if (instance == null)
            instance = new AdDatabase(pContext);
        return instance;
    }

    public synchronized int delete(String table, String whereClause, String[] whereArgs) {
        return this.database.delete(table, whereClause, whereArgs);
    }

    public synchronized long insert(String table, ContentValues values) {
        return database.insert(table, null, values);
    }

    public synchronized CursorReader rawQuery(String sql, String[] selectionArgs) {
        return new CursorReader(database.rawQuery(sql, selectionArgs));
    }

    /**
     * Replaces every row inside one transaction and returns the row ids in input order. It returns
     * null for a null or empty list, and also on an exception, when setTransactionSuccessful is
     * skipped and endTransaction rolls the whole batch back.
     */
    public synchronized List<Long> replaceAll(String table, List<ContentValues> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            this.database.beginTransaction();
            try {
                for (ContentValues values : list) {
                    ids.add(database.replace(table, null, values));
                }

                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                this.database.endTransaction();
            }
            return ids;
        }
        return null;
    }

    public synchronized void execSql(String sql) {
        this.database.execSQL(sql);
    }
    /**
     * Insert-or-replace of a single row; Android returns -1 if it fails.
     */
    public synchronized long replace(String table, ContentValues values) {
        return this.database.replace(table, null, values);
    }
}
