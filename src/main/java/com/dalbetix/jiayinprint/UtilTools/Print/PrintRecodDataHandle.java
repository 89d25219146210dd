/*
 * Stores print records in the table printRecodTable of an app-private SQLite database, one row per
 * record with five text columns. Each method opens the database itself and asks the SqliteTools
 * helper whether the table exists. It closes the helper, runs its statement and closes the
 * database in finally. Exceptions are printed and swallowed, so callers get no error signal, and
 * the table is created only by the first insert.
 */
package com.dalbetix.jiayinprint.UtilTools.Print;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalbetix.jiayinprint.DataItem.PrintRecodeItem;

import java.util.ArrayList;

public class PrintRecodDataHandle {
    private Activity ac;
    private String TABLENAMES;
    private String DATABASENAME;
    private String CREATETABLE;
    private SqliteTools sqlitetools;

    public PrintRecodDataHandle(Activity ac)
    {
        this.ac=ac;
        DATABASENAME="zhongnengbiaoqian.db";
        TABLENAMES=new String("printRecodTable");
        // Column list appended after the table name when the table is created; its order must
        // match the positional INSERT in addNewData.
        CREATETABLE=new String(" (name VARCHAR,width VARCHAR,height VARCHAR,printDirect VARCHAR,imageSrc VARCHAR)");
        // Helper opened on the same database file with version 1; these methods use it only for
        // tabIsExist checks and close it right after.
        sqlitetools=new SqliteTools(ac,DATABASENAME,null,1);
    }

    /**
     * 从数据库中读取全部数据
     * @return
     */
    public ArrayList<PrintRecodeItem> readToDatabase()
    {
        // Stays empty when the table does not exist yet or when any step throws.
        ArrayList<PrintRecodeItem> list=new ArrayList<>();
        SQLiteDatabase db=null;
        Cursor cursor=null;
        try
        {
            db=ac.openOrCreateDatabase(DATABASENAME, Context.MODE_PRIVATE, null);
            if(sqlitetools.tabIsExist(TABLENAMES))
            {
                sqlitetools.close();
                cursor=db.rawQuery("SELECT * FROM "+TABLENAMES, null);
                while(cursor.moveToNext())
                {
                    PrintRecodeItem printRecodeItem=new PrintRecodeItem();
                    // Columns are looked up by name, so the read does not depend on column order;
                    // a NULL column gives a null field.
                    printRecodeItem.name=cursor.getString(cursor.getColumnIndex("name"));
                    printRecodeItem.width=cursor.getString(cursor.getColumnIndex("width"));
                    printRecodeItem.height=cursor.getString(cursor.getColumnIndex("height"));
                    printRecodeItem.printDirect=cursor.getString(cursor.getColumnIndex("printDirect"));
                    printRecodeItem.imageSrc=cursor.getString(cursor.getColumnIndex("imageSrc"));
                    list.add(printRecodeItem);
                }
            }
            else
            {
                sqlitetools.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The cursor and the database are closed here on every path, including after an
            // exception.
            if(cursor!=null)
            {
                cursor.close();
            }
            if (db!=null)
            {
                db.close();
            }
        }
        return  list;
    }

    /**
     * 删除数据库中的所有数据
     */
    public void deleteAllData()
    {
        SQLiteDatabase db=null;
        try
        {
            db=ac.openOrCreateDatabase(DATABASENAME, Context.MODE_PRIVATE, null);
            if(sqlitetools.tabIsExist(TABLENAMES))
            {
                sqlitetools.close();
                db.execSQL("DELETE FROM "+TABLENAMES);
                // Returning inside try still runs finally, so the database is closed.
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (db!=null)
            {
                db.close();
            }
        }
    }

    /**
     * 删除数据库中的一条数据
     */
    public void deleteOneData(String name)
    {
        if(name==null)return;
        // A null or empty name is ignored without opening the database.
        if(name.length()<=0)return;
        SQLiteDatabase db=null;
        try
        {
            db=ac.openOrCreateDatabase(DATABASENAME, Context.MODE_PRIVATE, null);
            if(sqlitetools.tabIsExist(TABLENAMES))
            {
                sqlitetools.close();
                // The name is passed as a bound argument, and every row with that name is deleted,
                // including duplicates.
                db.execSQL("DELETE FROM "+TABLENAMES+" WHERE name = ?", new Object[]{name});
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (db!=null)
            {
                db.close();
            }
        }
    }

    /**
     * 添加一条新数据
     * @param printRecodeItem
     */
    public void addNewData(PrintRecodeItem printRecodeItem)
    {
        if(printRecodeItem==null)return;
        SQLiteDatabase db=null;
        try
        {
            db=ac.openOrCreateDatabase(DATABASENAME, Context.MODE_PRIVATE, null);
            // The table is created on demand here, so inserting is the only path that creates the
            // table.
            if(!sqlitetools.tabIsExist(TABLENAMES))
            {
                db.execSQL("CREATE TABLE "+TABLENAMES+CREATETABLE);//如果没有表就创建
            }
            sqlitetools.close();
            // Values are positional and follow CREATETABLE's column order; nothing enforces unique
            // names, so saving the same name twice adds a second row.
            db.execSQL("INSERT INTO "+TABLENAMES+" VALUES (?,?,?,?,?)", new Object[]{printRecodeItem.name, printRecodeItem.width,printRecodeItem.height,printRecodeItem.printDirect,printRecodeItem.imageSrc});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (db!=null)
            {
                db.close();
            }
        }
    }
}
