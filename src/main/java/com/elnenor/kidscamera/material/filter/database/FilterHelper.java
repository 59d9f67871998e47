/*
 * Persists filter records in one SQLite table and reads them back as Filter objects. A lazily
 * created singleton takes its database settings from the application object. Writes turn each
 * Filter into column values, then either update the row with the same filterId or insert a new
 * one. Reads map each cursor row back by column position. The query and write methods run while
 * holding LOCK_OBJECT, so access through this helper is serialized, and the write methods close
 * the database when they finish.
 */
package com.elnenor.kidscamera.material.filter.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.filter.bean.Filter;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterHelper extends FrameDbHelper {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance, not a partly built one.
     */
    private static volatile FilterHelper instance;

    public static FilterHelper getInstance() {
        if (instance == null) {
            synchronized (FilterHelper.class) {
                if (instance == null) {
                    instance = new FilterHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Private so getInstance is the only way to obtain the helper.
     */
    private FilterHelper() {
    }

    /**
     * 获取表名
     */
    @Override
    protected String getTableName() {
        return "Filter";
    }

    /**
     * 获取数据库名称和相关的信息
     */
    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    /**
     * 创建表
     */
    @Override
    protected void onCreate(SQLiteDatabase db) {
        // This column order fixes the positions getWithCursor reads, from id at 0 to isInner at 8,
        // so a new column has to be appended at the end or both places changed together. filterId
        // carries no unique constraint, so one row per filterId holds only through the lookup in
        // insertOrUpdate.
        db.execSQL("Create table IF NOT EXISTS "
                + getTableName() +
                "(id integer primary key autoincrement" +
                ",filterId varchar(20)" +
                ",groupId varchar(20)" +
                ",cover varchar(50)" +
                ",downloadUrl varchar(50)" +
                ",filePath varchar(50)" +
                ",title varchar(20)" +
                ",statId varchar(20)" +
                ",isInner integer" +
                ")");
        db.close();
    }

    /**
     * A schema version change leaves the existing table untouched because nothing runs here.
     */
    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Upserts the whole list in one transaction. If any element throws, the Exception or Error is
     * only logged and the transaction ends without being marked successful, so none of the list's
     * writes are kept and the caller gets no signal. An empty list commits an empty transaction.
     */
    public void insertOrUpdate(List<Filter> filterList) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (Filter filter : filterList) {
                    ContentValues values = genInsertContentValues(filter);
                    // findByFilterId takes LOCK_OBJECT again; this does not deadlock because Java
                    // monitors are reentrant for the thread that already holds them.
                    Filter sameDate = findByFilterId(filter.getFilterId());
                    if (sameDate != null) {
                        // Updates every row whose filterId matches, so any duplicates already in
                        // the table all receive the same values.
                        db.update(getTableName(), values, "filterId = ?", new String[]{filter.getFilterId()});
                    } else {
                        db.insert(getTableName(), null, values);
                    }
                }
                // Reached only after every element was written; endTransaction in finally then
                // commits instead of rolling back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("FilterHelper", "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e("FilterHelper", "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Same upsert for a single filter, but without a transaction. The values are built before
     * taking the lock because that needs only the object. An exception from the lookup, update or
     * insert propagates to the caller.
     */
    public void insertOrUpdate(Filter filter) {
        ContentValues values = genInsertContentValues(filter);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            Filter sameDate = findByFilterId(filter.getFilterId());
            if (sameDate != null) {
                db.update(getTableName(), values, "filterId = ?", new String[]{filter.getFilterId()});
            } else {
                db.insert(getTableName(), null, values);
            }
            db.close();
        }
    }

    public Filter findByFilterId(String filterId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null, "filterId = ?",
                    new String[]{filterId}, null, null, null, null);
            List<Filter> filterList = createByCursor(cursor);
            // When several rows share the filterId, the first row the query returns wins; no match
            // gives null.
            return filterList.size() > 0 ? filterList.get(0) : null;
        }
    }

    public List<Filter> findAll() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query(getTableName(), null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * Groups all rows by groupId in one pass. For example, rows with groupIds a, a, b give
     * {a=[first, second], b=[third]}, each list in cursor order. A null groupId becomes a null
     * key, which HashMap permits.
     */
    public Map<String, List<Filter>> findAllWithMap() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query(getTableName(), null, null, null, null, null, null, null);
            Map<String, List<Filter>> filterMap = new HashMap<>();
            while (cursor.moveToNext()) {
                Filter filter = getWithCursor(cursor);
                List<Filter> filterList;
                if (filterMap.containsKey(filter.getGroupId())) {
                    filterList = filterMap.get(filter.getGroupId());
                } else {
                    filterList = new ArrayList<>();
                    filterMap.put(filter.getGroupId(), filterList);
                }
                filterList.add(filter);
            }
            cursor.close();
            return filterMap;
        }
    }

    private ContentValues genInsertContentValues(Filter filter) {
        ContentValues values = new ContentValues();

        values.put("filterId", filter.getFilterId());
        values.put("groupId", filter.getGroupId());
        values.put("cover", filter.getCover());
        values.put("downloadUrl", filter.getDownloadUrl());
        values.put("filePath", filter.getFilePath());
        values.put("title", filter.getTitle());
        values.put("statId", filter.getStatId());
        // Stored as 1 or 0; getWithCursor treats only 1 as true.
        values.put("isInner", filter.isInner() ? 1 : 0);

        return values;
    }

    /**
     * Drains and closes the cursor, so callers must not reuse it; an empty result yields an empty
     * list, never null.
     */
    private List<Filter> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<Filter> filterList = new ArrayList<>();
            while (cursor.moveToNext()) {
                filterList.add(getWithCursor(cursor));
            }
            cursor.close();
            return filterList;
        }
    }

    /**
     * Reads by position, not by column name. This lines up only because every query passes a null
     * projection, which returns all columns in table-creation order.
     */
    private Filter getWithCursor(Cursor cursor) {
        Filter filter = new Filter();

        filter.setId(CursorUtil.getInt(cursor, 0));
        filter.setFilterId(CursorUtil.getString(cursor, 1));
        filter.setGroupId(CursorUtil.getString(cursor, 2));
        filter.setCover(CursorUtil.getString(cursor, 3));
        filter.setDownloadUrl(CursorUtil.getString(cursor, 4));
        filter.setFilePath(CursorUtil.getString(cursor, 5));
        filter.setTitle(CursorUtil.getString(cursor, 6));
        filter.setStatId(CursorUtil.getString(cursor, 7));
        filter.setInner(CursorUtil.getInt(cursor, 8) == 1);

        return filter;
    }

}
