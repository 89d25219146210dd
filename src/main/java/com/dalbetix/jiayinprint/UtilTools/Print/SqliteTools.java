package com.dalbetix.jiayinprint.UtilTools.Print;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the print-record database only to ask whether a table exists. It creates no tables:
 * PrintRecodDataHandle creates its own table on its own connection.
 */
public class SqliteTools extends SQLiteOpenHelper {

    public SqliteTools(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True when sqlite_master lists a table of this name; false on any error. The
     * database stays open until the caller calls close().
     */
    public boolean tabIsExist(String tableName) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
            return cursor.moveToNext() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
