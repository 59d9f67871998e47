/*
 * Stores goods records for the sticker material in an SQLite table, where goodsId identifies a
 * record and stickerId ties it to its owning sticker. A process-wide singleton gives the
 * FrameDbHelper base the table name and the app's database description, and the base calls
 * onCreate. Every public method takes LOCK_OBJECT, opens the database, does its work and closes
 * it. Writes first look up an existing row by goodsId to choose between update and insert. Reads
 * go through createByCursor and getWithCursor, which map columns by position in the order onCreate
 * declares them.
 */
package com.elnenor.kidscamera.material.arc_sticker.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcGoodsInfo;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 静态道具商品信息数据库帮助类
 */
public class ArcGoodsInfoHelper extends FrameDbHelper
{

    /**
     * Volatile so that a thread reading a non-null reference also sees the fully constructed
     * helper in the double-checked getInstance.
     */
    private static volatile ArcGoodsInfoHelper instance = null;

    public static ArcGoodsInfoHelper getInstance()
    {
        // Double-checked locking: the unlocked check skips synchronization once the helper exists,
        // and the locked recheck stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ArcGoodsInfoHelper.class) {
                if (instance == null) instance = new ArcGoodsInfoHelper();
            }
        }
        return instance;
    }

    private ArcGoodsInfoHelper() {}

    @Override
    protected String getTableName()
    {
        return "ArcGoodsInfo";
    }

    @Override
    protected DbBean getDbBean()
    {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db)
    {
        // Column order matters because getWithCursor reads by index: id is 0, goodsId is 1 and
        // customData is 13, so adding or moving a column means shifting those indexes. goodsId has
        // no unique constraint, so uniqueness rests on the lookup in insertOrUpdate.
        db.execSQL(
                "Create table IF NOT EXISTS ArcGoodsInfo(" +
                        "id integer primary key autoincrement," +
                        "goodsId varchar(20)," +
                        "stickerId varchar(20)," +  // 所属道具id
                        "userId varchar(20)," +
                        "projectName varchar(30)," +
                        "status varchar(10)," +
                        "goodsType varchar(20)," +
                        "addTime varchar(20)," +
                        "updateTime varchar(20)," +
                        "price varchar(20)," +
                        "title varchar(20)," +
                        "coverImgUrl varchar(50)," +
                        "description varchar(200)," +
                        "customData varchar(100)" +
                        ")"
        );
        db.close();
    }

    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion){}

    /**
     * Upserts the whole list in one transaction: for each item it looks for a row with the same
     * goodsId and updates all such rows, otherwise it inserts. A null list throws inside the try
     * and is only logged.
     */
    public void insertOrUpdate(List<ArcGoodsInfo> staticGoodsInfoList)
    {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (ArcGoodsInfo staticGoodsInfo : staticGoodsInfoList) {
                    ContentValues values = genInsertContentValues(staticGoodsInfo);
                    // findByGoodsId takes LOCK_OBJECT again, and Java monitors are reentrant, so
                    // the thread already holding it is not blocked.
                    ArcGoodsInfo sameDate = findByGoodsId(staticGoodsInfo.getGoodsId());
                    if (sameDate != null) {
                        db.update("ArcGoodsInfo", values, "goodsId = ?", new String[]{staticGoodsInfo.getGoodsId()});
                    } else {
                        db.insert("ArcGoodsInfo", null, values);
                    }
                }

                // Reached only when every item succeeded. Any Exception or Error skips this line
                // and is logged, and endTransaction then rolls back the whole batch, so the table
                // keeps its earlier rows and the caller gets no signal.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("ArcGoodsInfoHelper", "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e("ArcGoodsInfoHelper", "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Single-item upsert with the same lookup-then-write rule but no transaction, so the lookup
     * and the write are separate statements; errors reach the caller.
     */
    public void insertOrUpdate(ArcGoodsInfo staticGoodsInfo)
    {
        ContentValues values = genInsertContentValues(staticGoodsInfo);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            ArcGoodsInfo sameDate = findByGoodsId(staticGoodsInfo.getGoodsId());
            if (sameDate != null) {
                db.update("ArcGoodsInfo", values, "goodsId = ?", new String[]{staticGoodsInfo.getGoodsId()});
            } else {
                db.insert("ArcGoodsInfo", null, values);
            }
            db.close();
        }
    }

    /**
     * Removes each row whose goodsId matches any item, in one transaction. A null or empty list
     * returns before the database is opened, and an exception in any delete rolls back all of them
     * and propagates.
     */
    public void delete(List<ArcGoodsInfo> staticGoodsInfoList)
    {
        if (staticGoodsInfoList == null || staticGoodsInfoList.size() == 0) return;
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (ArcGoodsInfo staticGoodsInfo : staticGoodsInfoList) {
                    db.delete("ArcGoodsInfo", "goodsId = ?", new String[]{staticGoodsInfo.getGoodsId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Deletes every row whose stickerId equals the argument, which removes all goods of one
     * sticker rather than a single goods record.
     */
    public void deleteByGroupId(String goodsId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("ArcGoodsInfo", "stickerId = ?", new String[] {goodsId});
            db.close();
        }
    }

    /**
     * Returns the first matching row, or null when there is none. With no ORDER BY, SQLite decides
     * which duplicate comes first.
     */
    public ArcGoodsInfo findByGoodsId(String goodsId)
    {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("ArcGoodsInfo", null, "goodsId = ?", new String[] {
                    goodsId
            }, null, null, null, null);
            List<ArcGoodsInfo> staticGoodsInfoList = createByCursor(cursor);
            return staticGoodsInfoList.size() > 0 ? staticGoodsInfoList.get(0) : null;
        }
    }

    /**
     * Matches on stickerId, which several goods can share; only the first row found is returned
     * and the rest are dropped.
     */
    public ArcGoodsInfo findByGroupId(String stickerId)
    {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("ArcGoodsInfo", null, "stickerId = ?", new String[] {
                    stickerId
            }, null, null, null, null);
            List<ArcGoodsInfo> staticGoodsInfoList = createByCursor(cursor);
            return staticGoodsInfoList.size() > 0 ? staticGoodsInfoList.get(0) : null;
        }
    }

    public List<ArcGoodsInfo> findAll()
    {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("ArcGoodsInfo", null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * Builds every column except id, which the table autoincrements. The same values serve both
     * insert and update, so an update overwrites every column, writing NULL where the bean field
     * is null.
     */
    private ContentValues genInsertContentValues(ArcGoodsInfo staticGoodsInfo)
    {
        ContentValues values = new ContentValues();
        values.put("goodsId", staticGoodsInfo.getGoodsId());
        values.put("stickerId", staticGoodsInfo.getStickerId());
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
     * Drains the cursor into a list and then closes it, so callers must not reuse the cursor. An
     * empty result gives an empty list, never null.
     */
    private List<ArcGoodsInfo> createByCursor(Cursor cursor)
    {
        synchronized (LOCK_OBJECT) {
            List<ArcGoodsInfo> staticGoodsInfoList = new ArrayList<>();
            while (cursor.moveToNext()) {
                staticGoodsInfoList.add(getWithCursor(cursor));
            }
            cursor.close();
            return staticGoodsInfoList;
        }
    }

    /**
     * Reads the current row by fixed column position, matching the onCreate order; the cursor must
     * already be positioned on a row.
     */
    private ArcGoodsInfo getWithCursor(Cursor cursor)
    {
        ArcGoodsInfo staticGoodsInfo = new ArcGoodsInfo();
        staticGoodsInfo.setId(CursorUtil.getInt(cursor, 0));
        staticGoodsInfo.setGoodsId(CursorUtil.getString(cursor, 1));
        staticGoodsInfo.setStickerId(CursorUtil.getString(cursor, 2));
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
