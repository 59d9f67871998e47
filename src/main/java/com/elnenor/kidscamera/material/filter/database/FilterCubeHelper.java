/*
 * Stores filter cube rows, each a filterId, position, img, params text and skip-face flag, in the
 * FilterCube SQLite table through one lazily created instance. Writes treat filterId plus position
 * as the key: each insert first looks up a matching row and updates it, or else adds a new one.
 * Each read and write method synchronizes on the inherited LOCK_OBJECT, and since Java monitors
 * are reentrant, the lookup called from inside an insert takes the lock again without blocking.
 * Rows come back by column index, so the CREATE statement, the read indexes and the insert values
 * must change together.
 */
package com.elnenor.kidscamera.material.filter.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.filter.bean.FilterCube;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterCubeHelper extends FrameDbHelper {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built helper to other
     * threads; the private constructor makes getInstance the only way to obtain one.
     */
    private static volatile FilterCubeHelper instance;

    public static FilterCubeHelper getInstance() {
        if (instance == null) {
            synchronized (FilterCubeHelper.class) {
                if (instance == null) {
                    instance = new FilterCubeHelper();
                }
            }
        }

        return instance;
    }

    private FilterCubeHelper() {
    }

    @Override
    protected String getTableName() {
        return "FilterCube";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // This column order fixes the indexes getWithCursor reads: id 0, filterId 1, position 2,
        // img 3, params 4, isSkipFace 5; new columns must be appended to keep them valid.
        db.execSQL("Create table IF NOT EXISTS FilterCube(id integer primary key autoincrement,filterId varchar(20),position integer,img varchar(50),params varchar(200),isSkipFace integer)");

        db.close();
    }

    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 插入
     * @param filterCubeList
     */
    public void insert(List<FilterCube> filterCubeList) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();

            db.beginTransaction();// 手动设置开始事务

            try {
                for (FilterCube filterCube : filterCubeList) {
                    ContentValues values = genInsertContentValues(filterCube);

                    // Looked up per item, so an existing filterId and position pair is overwritten
                    // in place rather than added again.
                    FilterCube sameDate = findByFilterIdPosition(filterCube.getFilterId(),filterCube.getPosition());

                    if (null != sameDate) {
                        db.update(getTableName(), values, "filterId = ? and position = ?", new String[]{filterCube.getFilterId(), String.valueOf(filterCube.getPosition())});
                    } else {
                        db.insert(getTableName(), null, values);
                    }
                }

                // Reached only if every item succeeded; any Exception or Error is logged and
                // swallowed, so endTransaction rolls back the whole list and the caller sees no
                // exception.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(this.getClass().getSimpleName(), "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e(this.getClass().getSimpleName(), "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();// 处理完成
                db.close();
            }
        }
    }

    public void insert(FilterCube filterCube) {
        // Values come from the bean alone, so they are built before taking the lock; unlike the
        // list version there is no transaction and no catch, so a failure propagates.
        ContentValues values = genInsertContentValues(filterCube);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();

            FilterCube sameDate = findByFilterIdPosition(filterCube.getFilterId(),filterCube.getPosition());

            if (null != sameDate) {
                db.update(getTableName(), values, "filterId = ? and position = ?", new String[]{filterCube.getFilterId(), String.valueOf(filterCube.getPosition())});
            } else {
                db.insert(getTableName(), null, values);
            }

            db.close();
        }
    }

    /**
     * 删除
     *
     * @param filterList
     */
    public void deleteById(List<FilterCube> filterList) {
        // Null or empty input returns before any database is opened.
        if (filterList == null || filterList.size() == 0) {
            return;
        }

        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();// 手动设置开始事务
            try {
                for (FilterCube filter : filterList) {
                    // Deletes by row id, not by filterId and position.
                    db.delete(getTableName(), "id = ?", new String[]{String.valueOf(filter.getId())});
                }
                // No catch here: if any delete throws, endTransaction rolls back all of them and
                // the exception reaches the caller.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();// 处理完成
                db.close();
            }
        }
    }

    //通过filterId删除数据
    public void deleteByFilterId(String filterId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();

            //通过filterId删除已经下载的数据
            db.delete(getTableName(), "filterId = ?", new String[]{filterId});

            db.close();
        }
    }

    /**
     * 通过filterId和position查询数据
     *
     * @return
     */
    public FilterCube findByFilterIdPosition(String filterId, int position) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query(getTableName(), null, "filterId = ? and position = ?", new String[]{filterId, String.valueOf(position)}, null, null, null, null);

            List<FilterCube> frameList = createByCursor(cursor);

            // First match or null; no ordering is given, so with duplicate rows which one comes
            // back is not defined here.
            return frameList.size() > 0 ? frameList.get(0) : null;
        }
    }

    /**
     * 通过filterId查询数据
     *
     * @return 数据列表
     */
    public List<FilterCube> findByFilterId(String filterId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query(getTableName(), null, "filterId = ?", new String[]{filterId}, null, null, null, null);

            return createByCursor(cursor);
        }
    }

    /**
     * 查询所有数据
     *
     * @return 数据列表
     */
    public List<FilterCube> findAll() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getReadableDatabase();

            // No selection or ordering, so rows come in whatever order SQLite returns them.
            Cursor cursor = db.query(getTableName(), null, null, null, null, null, null, null);

            return createByCursor(cursor);
        }
    }

    /**
     * 插入时需要的数据设置
     *
     * @param filterCube 个体
     * @return 数据设置类
     */
    private ContentValues genInsertContentValues(FilterCube filterCube) {
        ContentValues values = new ContentValues();

        // id is left out so the database assigns it on insert and keeps it on update.
        values.put("filterId",	filterCube.getFilterId());
        values.put("position",	filterCube.getPosition());
        values.put("img",	filterCube.getImg());
        values.put("params", filterCube.getParams());
        // Stored as 1 or 0; getWithCursor reads it back with == 1, so any other stored value reads
        // as false.
        values.put("isSkipFace",	filterCube.isSkipFace() ? 1 : 0);

        return values;
    }

    /**
     * 游标到类列表
     *
     * @param cursor 游标
     * @return 数据列表
     */
    private List<FilterCube> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<FilterCube> filterList = new ArrayList<FilterCube>();

            while (cursor.moveToNext()) {
                FilterCube filterCube = getWithCursor(cursor);

                filterList.add(filterCube);
            }

            // Closes the cursor it was given, so callers pass a fresh one and must not use it
            // afterwards.
            cursor.close();

            return filterList;
        }
    }

    /**
     * 游标到类个体
     *
     * @param cursor 游标
     * @return 数据个体
     */
    private FilterCube getWithCursor(Cursor cursor) {
        FilterCube filterCube = new FilterCube();

        filterCube.setId(CursorUtil.getInt(cursor,0));

        filterCube.setFilterId(CursorUtil.getString(cursor,1));
        filterCube.setPosition(CursorUtil.getInt(cursor,2));
        filterCube.setImg(CursorUtil.getString(cursor,3));
        filterCube.setParams(CursorUtil.getString(cursor,4));
        filterCube.setSkipFace(CursorUtil.getInt(cursor,5) == 1);

        return filterCube;
    }
}
