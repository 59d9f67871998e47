/*
 * Stores static stickers in one SQLite table, matched on stickerId, and reads them back as
 * StaticSticker objects. Writes convert an object with genInsertContentValues, then update the row
 * with the same stickerId or insert a new one. Reads query the table and map each row through
 * getWithCursor, either into a flat list through createByCursor or into per-group lists in
 * findAllWithMap. Every database call runs under the inherited LOCK_OBJECT, which insertOrUpdate
 * re-enters on the same thread when it calls findByStickerId. Writers close the database
 * afterwards, while readers close only their cursor.
 */
package com.elnenor.kidscamera.material.static_sticker.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>类描述：静态贴图操作类</p>
 */
public class StaticStickerHelper extends FrameDbHelper {

    private static volatile StaticStickerHelper instance;

    /**
     * Creates the single helper lazily with a double-checked lock on the class; the volatile field
     * makes the finished instance visible to other threads.
     */
    public static StaticStickerHelper getInstance() {
        if (instance == null) {
            synchronized (StaticStickerHelper.class) {
                if (instance == null) {
                    instance = new StaticStickerHelper();
                }
            }
        }
        return instance;
    }

    private StaticStickerHelper() {
    }

    @Override
    protected String getTableName() {
        return "StaticSticker";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    /**
     * The column order here sets the indexes getWithCursor reads: id is 0, stickerId 1, groupId 2,
     * and so on up to statId at 15. stickerId is not unique in the schema, so one row per sticker
     * relies on insertOrUpdate checking first.
     */
    @Override
    protected void onCreate(SQLiteDatabase db) {
        String sql = "Create table IF NOT EXISTS " + getTableName()
                + "(id integer primary key autoincrement,"
                + "stickerId varchar(20),"
                + "groupId varchar(20),"
                + "searchKey varchar(50),"
                + "coverImgUrl varchar(100),"
                + "picUrl varchar(100),"

                + "unlockType varchar(10),"
                + "unlockImg varchar(100),"
                + "unlockTitle varchar(30),"
                + "unlockStr varchar(200),"
                + "unlockUrl varchar(100),"

                + "shareImg varchar(50),"
                + "shareTitle varchar(50),"
                + "shareStr varchar(200),"
                + "shareUrl varchar(50),"

                + "statId varchar(20)" + ")";
        db.execSQL(sql);
        db.close();
    }

    /**
     * Has no statements, so columns added in onCreate never reach an existing table, because IF
     * NOT EXISTS skips the create.
     */
    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 插入或更新静态贴图
     *
     * @param staticStickerList 静态贴图
     */
    public void insertOrUpdate(List<StaticSticker> staticStickerList) {
        // Calls size before any check, so the list must not be null.
        Log.d("StickerHelper", "insertOrUpdate: staticStickerList.length = " + staticStickerList.size());
        // Runs the update-or-insert for each sticker inside one transaction. Any Exception or
        // Error thrown in the loop is logged and not rethrown. setTransactionSuccessful is then
        // skipped and endTransaction rolls back the whole batch, so the caller returns normally
        // with nothing from this list saved.
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (StaticSticker staticSticker : staticStickerList) {
                    ContentValues values = genInsertContentValues(staticSticker);
                    StaticSticker sameDate = findByStickerId(staticSticker.getStickerId());
                    Log.d("StickerHelper", "insertOrUpdate: sameDate = " + sameDate);
                    if (sameDate != null) {
                        db.update(getTableName(),
                                values,
                                "stickerId = ?",
                                new String[]{staticSticker.getStickerId()});
                    } else {
                        db.insert(getTableName(), null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("StickerHelper", "insertOrUpdate: e = " + e);
            } catch (Error e) {
                Log.e("StickerHelper", "insertOrUpdate: error = " + e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 插入或更新单个
     *
     * @param staticSticker 静态贴图
     */
    public void insertOrUpdate(StaticSticker staticSticker) {
        PLog.d("StaticStickerHelper", "insertOrUpdate: staticSticker = " + staticSticker);
        // Built before taking the lock because it only reads the passed object; the lookup and the
        // write then run under the lock but without a transaction.
        ContentValues values = genInsertContentValues(staticSticker);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            StaticSticker sameDate = findByStickerId(staticSticker.getStickerId());
            if (sameDate != null) {
                db.update(getTableName(),
                        values,
                        "stickerId = ?",
                        new String[]{staticSticker.getStickerId()});
            } else {
                db.insert(getTableName(), null, values);
            }
            db.close();
        }
    }

    /**
     * 批量删除
     *
     * @param staticStickerList 静态贴图
     */
    public void deleteByStickerId(List<StaticSticker> staticStickerList) {
        // A null or empty list returns before the lock is taken or the database is opened.
        if (staticStickerList == null || staticStickerList.size() == 0) {
            return;
        }
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // The deletes commit together; unlike the list insertOrUpdate, a failure here is not
            // caught, so it rolls back and reaches the caller.
            db.beginTransaction();
            try {
                for (StaticSticker staticSticker : staticStickerList) {
                    db.delete(getTableName(),
                            "stickerId = ?",
                            new String[]{staticSticker.getStickerId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 根据ID删除StaticSticker
     *
     * @param stickerId 贴图ID
     */
    public void deleteByStickerId(String stickerId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // Deletes every row with this stickerId; an unknown id deletes nothing.
            db.delete(getTableName(),
                    "stickerId = ?",
                    new String[]{stickerId});
            db.close();
        }
    }

    /**
     * 删除groupId下所有的贴图
     *
     * @param stickerGroupId 贴图组ID
     */
    public void deleteByStickerGroupId(String stickerGroupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // Deletes all stickers of one group in a single statement and does not touch the
            // StaticStickerGroup table.
            db.delete(getTableName(),
                    "groupId = ?",
                    new String[]{stickerGroupId});
            db.close();
        }
    }

    /**
     * 通过ID获取静态贴图
     *
     * @param stickerId 静态贴图ID
     * @return 静态贴图
     */
    public StaticSticker findByStickerId(String stickerId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            // Returns the first matching row or null; with no ORDER BY, SQLite picks which
            // duplicate comes first.
            Cursor cursor = db.query(getTableName(), null,
                    "stickerId = ?",
                    new String[]{stickerId},
                    null, null, null, null);
            List<StaticSticker> staticStickerList = createByCursor(cursor);
            return staticStickerList.size() > 0
                    ? staticStickerList.get(0) : null;
        }
    }

    /**
     * 通过组ID拿到所有的静态贴图
     *
     * @param stickerGroupId 静态贴图组ID
     * @return 静态贴图
     */
    public List<StaticSticker> findByGroupId(String stickerGroupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            // Returns the group's stickers in the order SQLite yields them, or an empty list when
            // the group has none.
            Cursor cursor = db.query(getTableName(), null,
                    "groupId = ?",
                    new String[]{stickerGroupId},
                    null, null, null, null);

            return createByCursor(cursor);
        }
    }

    /**
     * 拿到所有静态贴图
     *
     * @return 所有的静态贴图
     */
    public List<StaticSticker> findAll() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null,
                    null, null,
                    null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * key为groupId，Value为list
     *
     * @return Map
     */
    public Map<String, List<StaticSticker>> findAllWithMap() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            // Builds the map in one pass over all rows. The first sticker of a groupId creates
            // that group's list and later ones append to it, so rows (a, g1), (b, g2), (c, g1)
            // give {g1: [a, c], g2: [b]}. Stickers with a null groupId go under the null key,
            // which HashMap allows. Each list keeps cursor order, and a group with no stickers has
            // no entry.
            Cursor cursor = db.query(getTableName(), null,
                    null, null,
                    null, null, null, null);
            Map<String, List<StaticSticker>> staticStickerMap = new HashMap<>();
            List<StaticSticker> staticStickerList;
            StaticSticker staticSticker;
            while (cursor.moveToNext()) {
                staticSticker = getWithCursor(cursor);
                if (staticStickerMap.containsKey(staticSticker.getGroupId())) {
                    staticStickerList = staticStickerMap.get(staticSticker.getGroupId());
                } else {
                    staticStickerList = new ArrayList<>();
                    staticStickerMap.put(staticSticker.getGroupId(), staticStickerList);
                }
                staticStickerList.add(staticSticker);
            }
            cursor.close();
            return staticStickerMap;
        }
    }

    /**
     * 实体类转ContentValues，使用于insert或者update语句
     *
     * @param staticSticker 静态贴图
     */
    private ContentValues genInsertContentValues(StaticSticker staticSticker) {
        // Every column is written, including nulls, so an update replaces all stored text with the
        // object's current values; id is omitted so SQLite assigns it on insert.
        ContentValues values = new ContentValues();
        values.put("stickerId", staticSticker.getStickerId());
        values.put("groupId", staticSticker.getGroupId());
        values.put("searchKey", staticSticker.getSearchKey());
        values.put("coverImgUrl", staticSticker.getCoverImgUrl());
        values.put("picUrl", staticSticker.getPicUrl());
        values.put("unlockType", staticSticker.getUnlockType());
        values.put("unlockImg", staticSticker.getUnlockImg());
        values.put("unlockTitle", staticSticker.getUnlockTitle());
        values.put("unlockStr", staticSticker.getUnlockStr());
        values.put("unlockUrl", staticSticker.getUnlockUrl());
        values.put("shareImg", staticSticker.getShareImg());
        values.put("shareTitle", staticSticker.getShareTitle());
        values.put("shareStr", staticSticker.getShareStr());
        values.put("shareUrl", staticSticker.getShareUrl());
        values.put("statId", staticSticker.getStatId());
        return values;
    }

    /**
     * 遍历游标结果
     *
     * @param cursor 指针
     * @return 静态贴图
     */
    private List<StaticSticker> createByCursor(Cursor cursor) {
        // Drains the cursor through getWithCursor and closes it, so the caller must not use it
        // afterwards; no rows gives an empty list.
        synchronized (LOCK_OBJECT) {
            List<StaticSticker> staticStickerList = new ArrayList<>();

            while (cursor.moveToNext()) {
                staticStickerList.add(getWithCursor(cursor));
            }
            cursor.close();
            return staticStickerList;
        }
    }

    /**
     * 取出StaticSticker
     *
     * @param cursor 游标
     * @return 静态贴图
     */
    private StaticSticker getWithCursor(Cursor cursor) {
        // Reads only the row the cursor already points at and neither moves nor closes the cursor,
        // so both createByCursor and findAllWithMap can drive the loop; the indexes must match the
        // column order in onCreate.
        StaticSticker staticSticker = new StaticSticker();
        staticSticker.setId(CursorUtil.getInt(cursor, 0));
        staticSticker.setStickerId(CursorUtil.getString(cursor, 1));
        staticSticker.setGroupId(CursorUtil.getString(cursor, 2));
        staticSticker.setSearchKey(CursorUtil.getString(cursor, 3));
        staticSticker.setCoverImgUrl(CursorUtil.getString(cursor, 4));
        staticSticker.setPicUrl(CursorUtil.getString(cursor, 5));
        staticSticker.setUnlockType(CursorUtil.getString(cursor, 6));
        staticSticker.setUnlockImg(CursorUtil.getString(cursor, 7));
        staticSticker.setUnlockTitle(CursorUtil.getString(cursor, 8));
        staticSticker.setUnlockStr(CursorUtil.getString(cursor, 9));
        staticSticker.setUnlockUrl(CursorUtil.getString(cursor, 10));
        staticSticker.setShareImg(CursorUtil.getString(cursor, 11));
        staticSticker.setShareTitle(CursorUtil.getString(cursor, 12));
        staticSticker.setShareStr(CursorUtil.getString(cursor, 13));
        staticSticker.setShareUrl(CursorUtil.getString(cursor, 14));
        staticSticker.setStatId(CursorUtil.getString(cursor, 15));
        return staticSticker;
    }
}
