/*
 * Stores per-filter rendering settings in a SQLite table and maps its rows to and from
 * FilterRender objects. A lazily created singleton takes its database settings from the
 * application object. Writes upsert by first looking up a row with the same filterId,
 * deleteByFilterId removes matching rows, and reads rebuild objects by column position. The query
 * and write methods hold LOCK_OBJECT, which serializes access through this helper, and the write
 * methods close the database after use.
 */
package com.elnenor.kidscamera.material.filter.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterRenderHelper extends FrameDbHelper {
    /**
     * Volatile so the double-checked locking below never publishes a half-constructed helper to
     * another thread.
     */
    private static volatile FilterRenderHelper instance;

    public static FilterRenderHelper getInstance() {
        if (instance == null) {
            synchronized (FilterRenderHelper.class) {
                if (instance == null) {
                    instance = new FilterRenderHelper();
                }
            }
        }
        return instance;
    }

    private FilterRenderHelper() {
    }

    /**
     * 获取表名
     */
    @Override
    protected String getTableName() {
        return "FilterRender";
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
        // getWithCursor depends on this order: id 0, filterId 1, up to isSkipFace 10. alpha is
        // kept as text, not a number. filterId is not unique, so the upsert lookup is what keeps
        // one row per filter.
        db.execSQL("Create table IF NOT EXISTS "
                + getTableName() +
                "(id integer primary key autoincrement" +
                ",filterId varchar(20)" +
                ",name varchar(20)" +
                ",listThumb varchar(50)" +
                ",alpha varchar(10)" +
                ",thumb varchar(50)" +
                ",isCamera integer" +
                ",isWaterMark integer" +
                ",waterMarkPic varchar(50)" +
                ",isVignette integer" +
                ",isSkipFace integer" +
                ")");
        db.close();
    }

    /**
     * Left empty, so raising the database version changes nothing in this table.
     */
    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Batch upsert inside a single transaction. A thrown Exception or Error is logged and
     * swallowed, and because setTransactionSuccessful was skipped, endTransaction rolls back every
     * row from this call. An empty list simply commits nothing.
     */
    public void insertOrUpdate(List<FilterRender> filterRenderList) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (FilterRender filterRender : filterRenderList) {
                    ContentValues values = genInsertContentValues(filterRender);
                    // Re-entering LOCK_OBJECT through findByFilterId is allowed because the
                    // current thread already owns the monitor.
                    FilterRender sameDate = findByFilterId(filterRender.getFilterId());
                    if (sameDate != null) {
                        // Rewrites all columns of every row with this filterId, including rows
                        // that duplicate it.
                        db.update(getTableName(), values, "filterId = ?", new String[]{filterRender.getFilterId()});
                    } else {
                        db.insert(getTableName(), null, values);
                    }
                }
                // Only reached after the loop finishes without throwing, which lets endTransaction
                // commit.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("FilterRenderHelper", "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e("FilterRenderHelper", "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Single-object upsert with no transaction. ContentValues are built outside the lock since
     * they depend only on the argument, and failures from the query or the write propagate to the
     * caller.
     */
    public void insertOrUpdate(FilterRender filterRender) {
        ContentValues values = genInsertContentValues(filterRender);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            FilterRender sameDate = findByFilterId(filterRender.getFilterId());
            if (sameDate != null) {
                db.update(getTableName(), values, "filterId = ?", new String[]{filterRender.getFilterId()});
            } else {
                db.insert(getTableName(), null, values);
            }
            db.close();
        }
    }

    /**
     * Removes every row with this filterId; if none match, the delete affects nothing and no error
     * is raised.
     */
    public void deleteByFilterId(String filterId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(getTableName(), "filterId = ?", new String[]{filterId});
            db.close();
        }
    }

    public FilterRender findByFilterId(String filterId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null, "filterId = ?",
                    new String[]{filterId}, null, null, null, null);
            List<FilterRender> filterRenderList = createByCursor(cursor);
            // Returns the first matching row when duplicates exist, or null when the filterId is
            // absent.
            return filterRenderList.size() > 0 ? filterRenderList.get(0) : null;
        }
    }

    public List<FilterRender> findAll() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query(getTableName(), null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    private ContentValues genInsertContentValues(FilterRender filterRender) {
        ContentValues values = new ContentValues();

        values.put("filterId", filterRender.getFilterId());
        values.put("name", filterRender.getName());
        values.put("listThumb", filterRender.getListThumb());
        values.put("alpha", filterRender.getAlpha());
        values.put("thumb", filterRender.getThumb());
        // Each boolean flag is written as 1 or 0, and getWithCursor reads a column as true only
        // when it equals 1.
        values.put("isCamera", filterRender.isCamera() ? 1 : 0);
        values.put("isWaterMark", filterRender.isWaterMark() ? 1 : 0);
        values.put("waterMarkPic", filterRender.getWaterMarkPic());
        values.put("isVignette", filterRender.isVignette() ? 1 : 0);
        values.put("isSkipFace", filterRender.isSkipFace() ? 1 : 0);

        return values;
    }

    /**
     * Consumes the cursor to the end and closes it; no rows produce an empty list, not null.
     */
    private List<FilterRender> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<FilterRender> filterRenderList = new ArrayList<>();
            while (cursor.moveToNext()) {
                filterRenderList.add(getWithCursor(cursor));
            }
            cursor.close();
            return filterRenderList;
        }
    }

    /**
     * Positional reads rely on every query using a null projection, so the columns arrive in the
     * order onCreate declared them.
     */
    private FilterRender getWithCursor(Cursor cursor) {
        FilterRender filterRender = new FilterRender();

        filterRender.setId(CursorUtil.getInt(cursor, 0));
        filterRender.setFilterId(CursorUtil.getString(cursor, 1));
        filterRender.setName(CursorUtil.getString(cursor, 2));
        filterRender.setListThumb(CursorUtil.getString(cursor, 3));
        filterRender.setAlpha(CursorUtil.getString(cursor, 4));
        filterRender.setThumb(CursorUtil.getString(cursor, 5));
        filterRender.setCamera(CursorUtil.getInt(cursor, 6) == 1);
        filterRender.setWaterMark(CursorUtil.getInt(cursor, 7) == 1);
        filterRender.setWaterMarkPic(CursorUtil.getString(cursor, 8));
        filterRender.setVignette(CursorUtil.getInt(cursor, 9) == 1);
        filterRender.setSkipFace(CursorUtil.getInt(cursor, 10) == 1);

        return filterRender;
    }

}
