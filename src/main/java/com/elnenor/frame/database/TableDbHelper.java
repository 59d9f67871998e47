/*
 * Keeps a TableBean table that records a version per table name. onCreate creates the table,
 * insertOrUpdate writes a name/version row after looking it up through findByTableName, and
 * createByCursor turns query rows into TableBean objects. Each method works on a database the
 * caller passes in.
 */
package com.elnenor.frame.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class TableDbHelper {

    protected void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table IF NOT EXISTS TableBean(id integer primary key autoincrement,"
                + "tableName varchar(50),"
                + "version integer"
                + ")");
        // Closes the database it was given, so the caller cannot use that handle after onCreate.
        db.close();
    }

    public void insertOrUpdate(TableBean tableBean, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("tableName", tableBean.getTableName());
        cv.put("version", tableBean.getVersion());
        // Updates the row when one with this name exists, otherwise inserts. The table has no
        // unique constraint on tableName, so this lookup is what keeps one row per name.
        TableBean temp = findByTableName(db, tableBean.getTableName());
        if (temp != null) {
            db.update("TableBean", cv, "tableName = ?", new String[]{tableBean.getTableName()});
        } else {
            db.insert("TableBean", null, cv);
        }
    }

    public TableBean findByTableName(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.query("TableBean", null, "tableName = ?", new String[]{tableName}, null, null, null, null);
        List<TableBean> temps = createByCursor(cursor);
        // Returns the first matching row, or null when the query finds nothing.
        return temps.size() > 0 ? temps.get(0) : null;
    }

    private List<TableBean> createByCursor(Cursor cursor) {
        List<TableBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TableBean tableBean = new TableBean();
            // Columns are read by position (0 id, 1 tableName, 2 version), which relies on the
            // null column list returning them in the order they were created.
            tableBean.setId(cursor.getInt(0));
            tableBean.setTableName(cursor.getString(1));
            tableBean.setVersion(cursor.getInt(2));
            list.add(tableBean);
        }
        // The cursor is closed after reading, including when it held no rows and an empty list is
        // returned.
        cursor.close();
        return list;
    }
}
