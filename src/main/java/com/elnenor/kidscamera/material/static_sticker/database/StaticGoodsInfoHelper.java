/*
 * Keeps StaticGoodsInfo objects in a SQLite table, one row per goods item, through a lazily
 * created singleton built on FrameDbHelper. Objects go in through genInsertContentValues and come
 * back through createByCursor and getWithCursor. Those read columns by position, so the column
 * order in onCreate and the indexes in getWithCursor must stay in step. Every public call holds
 * the inherited LOCK_OBJECT for its database work. Writes upsert by goodsId: they look the row up
 * first, then update or insert.
 */
package com.elnenor.kidscamera.material.static_sticker.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticGoodsInfo;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品表
 */
public class StaticGoodsInfoHelper extends FrameDbHelper {

    /**
     * volatile ensures a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile StaticGoodsInfoHelper instance;

    public static StaticGoodsInfoHelper getInstance() {
        if (instance == null) {
            synchronized (StaticGoodsInfoHelper.class) {
                if (instance == null) {
                    instance = new StaticGoodsInfoHelper();
                }
            }
        }

        return instance;
    }

    private StaticGoodsInfoHelper() {

    }

    @Override
    protected String getTableName() {
        return "StaticGoodsInfo";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes 0 to 13 read in getWithCursor; adding or
        // moving a column shifts them.
        db.execSQL("Create table IF NOT EXISTS StaticGoodsInfo("
                + "id integer primary key autoincrement,"
                + "goodsId varchar(20),"
                + "stickerGroupId varchar(20),"
                + "userId varchar(20),"
                + "projectName varchar(30),"
                + "status varchar(10),"
                + "goodsType varchar(20),"
                + "addTime varchar(20),"
                + "updateTime varchar(20),"
                + "price varchar(20),"
                + "title varchar(20),"
                + "coverImgUrl varchar(50),"
                + "description varchar(200),"
                + "customData varchar(100))");
        db.close();
    }

    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Writes the whole list in one transaction. Any Exception or Error is logged and swallowed, so
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch
     * without telling the caller. A null list ends this way too, and an empty list commits an
     * empty transaction.
     */
    public void insertOrUpdate(List<StaticGoodsInfo> staticGoodsInfoList) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (StaticGoodsInfo staticGoodsInfo : staticGoodsInfoList) {
                    ContentValues values = genInsertContentValues(staticGoodsInfo);
                    // findByGoodsId takes LOCK_OBJECT again; Java monitors are reentrant, so the
                    // same thread does not block itself.
                    StaticGoodsInfo sameDate = findByGoodsId(staticGoodsInfo.getGoodsId());
                    if (sameDate != null) {
                        db.update(getTableName(), values, "goodsId = ?", new String[]{staticGoodsInfo.getGoodsId()});
                    } else {
                        db.insert(getTableName(), null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("StaticGoodsInfoHelper", "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e("StaticGoodsInfoHelper", "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Single-item upsert without a transaction; the lookup and the write act as one step only
     * because LOCK_OBJECT is held around both. The values are built before locking, since that
     * only reads the object.
     */
    public void insertOrUpdate(StaticGoodsInfo staticGoodsInfo) {
        ContentValues values = genInsertContentValues(staticGoodsInfo);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            StaticGoodsInfo sameDate = findByGoodsId(staticGoodsInfo.getGoodsId());
            if (sameDate != null) {
                db.update(getTableName(), values, "goodsId = ?", new String[]{staticGoodsInfo.getGoodsId()});
            } else {
                db.insert(getTableName(), null, values);
            }
            db.close();
        }
    }

    /**
     * A null or empty list returns at once without opening the database. Deletes run in one
     * transaction with no catch, so a failure rolls back the batch and the exception reaches the
     * caller.
     */
    public void delete(List<StaticGoodsInfo> staticGoodsInfoList) {
        if (staticGoodsInfoList != null && staticGoodsInfoList.size() != 0) {
            synchronized (LOCK_OBJECT) {
                SQLiteDatabase db = getWritableDatabase();
                db.beginTransaction();
                try {
                    for (StaticGoodsInfo staticGoodsInfo : staticGoodsInfoList) {
                        db.delete(getTableName(), "goodsId = ?", new String[]{staticGoodsInfo.getGoodsId()});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * The argument is matched against stickerGroupId, so every goods row of that group is removed
     * at once.
     */
    public void deleteByGroupId(String goodsId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(getTableName(), "stickerGroupId = ?", new String[]{goodsId});
            db.close();
        }
    }

    /**
     * Returns the first row with that goodsId, or null if none. With no ORDER BY, which row comes
     * first is not fixed when several match.
     */
    public StaticGoodsInfo findByGoodsId(String goodsId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null, "goodsId = ?",
                    new String[]{goodsId}, null, null, null, null);
            List<StaticGoodsInfo> staticGoodsInfoList = createByCursor(cursor);
            return staticGoodsInfoList.size() > 0 ? staticGoodsInfoList.get(0) : null;
        }
    }

    /**
     * Same as findByGoodsId but keyed by stickerGroupId, so it returns only one goods row per
     * group even when more exist.
     */
    public StaticGoodsInfo findByGroupId(String stickerGroupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null, "stickerGroupId = ?",
                    new String[]{stickerGroupId}, null, null, null, null);
            List<StaticGoodsInfo> staticGoodsInfoList = createByCursor(cursor);
            return staticGoodsInfoList.size() > 0 ? staticGoodsInfoList.get(0) : null;
        }
    }

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    public List<StaticGoodsInfo> findAll() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null, null,
                    null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * id is left out, so insert lets autoincrement assign it and update keeps the row's existing
     * id.
     */
    private ContentValues genInsertContentValues(StaticGoodsInfo staticGoodsInfo) {
        ContentValues values = new ContentValues();
        values.put("goodsId", staticGoodsInfo.getGoodsId());
        values.put("stickerGroupId", staticGoodsInfo.getStickerGroupId());
        values.put("userId", staticGoodsInfo.getUserId());
        values.put("projectName", staticGoodsInfo.getProjectName());
        values.put("status", staticGoodsInfo.getStatus());
        values.put("goodsType", staticGoodsInfo.getGoodsType());
        values.put("addTime", staticGoodsInfo.getAddTime());
        values.put("updateTime", staticGoodsInfo.getUpdateTime());
        values.put("price", staticGoodsInfo.getPrice());
        values.put("title", staticGoodsInfo.getTitle());
        values.put("coverImgUrl", staticGoodsInfo.getCoverImgUrl());
        values.put("description", staticGoodsInfo.getDescription());
        values.put("customData", staticGoodsInfo.getCustomData());
        return values;
    }

    /**
     * Reads every remaining row and then closes the cursor, so callers must not touch it
     * afterwards.
     */
    private List<StaticGoodsInfo> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<StaticGoodsInfo> staticGoodsInfoList = new ArrayList<>();
            while (cursor.moveToNext()) {
                staticGoodsInfoList.add(getWithCursor(cursor));
            }
            cursor.close();
            return staticGoodsInfoList;
        }
    }

    /**
     * Indexes assume the null projection used by every query here, which returns all columns in
     * table order: 0 is id, 1 goodsId, 2 stickerGroupId, and so on through 13 customData.
     */
    private StaticGoodsInfo getWithCursor(Cursor cursor) {
        StaticGoodsInfo staticGoodsInfo = new StaticGoodsInfo();
        staticGoodsInfo.setId(CursorUtil.getInt(cursor, 0));
        staticGoodsInfo.setGoodsId(CursorUtil.getString(cursor, 1));
        staticGoodsInfo.setStickerGroupId(CursorUtil.getString(cursor, 2));
        staticGoodsInfo.setUserId(CursorUtil.getString(cursor, 3));
        staticGoodsInfo.setProjectName(CursorUtil.getString(cursor, 4));
        staticGoodsInfo.setStatus(CursorUtil.getString(cursor, 5));
        staticGoodsInfo.setGoodsType(CursorUtil.getString(cursor, 6));
        staticGoodsInfo.setAddTime(CursorUtil.getString(cursor, 7));
        staticGoodsInfo.setUpdateTime(CursorUtil.getString(cursor, 8));
        staticGoodsInfo.setPrice(CursorUtil.getString(cursor, 9));
        staticGoodsInfo.setTitle(CursorUtil.getString(cursor, 10));
        staticGoodsInfo.setCoverImgUrl(CursorUtil.getString(cursor, 11));
        staticGoodsInfo.setDescription(CursorUtil.getString(cursor, 12));
        staticGoodsInfo.setCustomData(CursorUtil.getString(cursor, 13));
        return staticGoodsInfo;
    }

}
