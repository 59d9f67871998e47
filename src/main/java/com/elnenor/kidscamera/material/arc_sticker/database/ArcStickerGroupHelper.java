/*
 * Persists sticker group records in an SQLite table looked up by stickerGroupId, including share
 * and unlock texts and three integer flags: isNew, isDown and isUnLock. A double-checked singleton
 * gives the FrameDbHelper base the table name and the app's database description, and the base
 * calls onCreate. Each public method holds LOCK_OBJECT, opens the database and closes it before
 * returning. Full writes look the group up to choose between update and insert, and fresh inserts
 * are marked new. The three update methods each change one flag on an existing row only. Reads map
 * columns by position through createByCursor.
 */
package com.elnenor.kidscamera.material.arc_sticker.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcStickerGroup;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 静态道具信息数据库帮助类
 */
public class ArcStickerGroupHelper extends FrameDbHelper
{

    /**
     * Volatile so that a thread reading a non-null reference also sees the fully constructed
     * helper in the double-checked getInstance.
     */
    private static volatile ArcStickerGroupHelper instance = null;

    public static ArcStickerGroupHelper getInstance()
    {
        // The unlocked check avoids synchronization once the helper exists, and the locked recheck
        // keeps two racing threads from each creating one.
        if (instance == null) {
            synchronized (ArcStickerGroupHelper.class) {
                if (instance == null) instance = new ArcStickerGroupHelper();
            }
        }
        return instance;
    }

    private ArcStickerGroupHelper() {}

    @Override
    protected String getTableName()
    {
        return "arc_sticker_group";
    }

    @Override
    protected DbBean getDbBean()
    {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db)
    {
        // createByCursor reads columns back by index: stickerGroupId is 1, dataGroup is 16 and the
        // flags are 17 to 19, so any change here must move those indexes too. The flag columns
        // hold 1 for true.
        db.execSQL(
                "Create table IF NOT EXISTS arc_sticker_group(" +
                        "id integer primary key autoincrement," +
                        "stickerGroupId varchar(20)," +
                        "searchKey varchar(50)," +
                        "coverImgUrl varchar(100)," +
                        "name varchar(20)," +
                        "describe varchar(200)," +
                        "unlockType varchar(10)," +
                        "unlockImg varchar(100)," +
                        "unlockTitle varchar(30)," +
                        "unlockStr varchar(200)," +
                        "unlockUrl varchar(100)," +
                        "shareImg varchar(50)," +
                        "shareTitle varchar(50)," +
                        "shareStr varchar(200)," +
                        "shareUrl varchar(50)," +
                        "statId varchar(20)," +
                        "dataGroup varchar(20)," +
                        "isNew integer," +
                        "isDown integer," +
                        "isUnLock integer" +
                        ")"
        );
        db.close();
    }

    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion){}

    /**
     * Upserts the list in one transaction. There is no catch, so an exception from any item rolls
     * back the whole batch and propagates to the caller.
     */
    public void insertOrUpdate(List<ArcStickerGroup> arcStickerGroupList)
    {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (ArcStickerGroup arcStickerGroup : arcStickerGroupList) {
                    ContentValues values = genInsertContentValues(arcStickerGroup);
                    // findByStickerGroupId re-enters LOCK_OBJECT, which Java allows for the thread
                    // already holding it.
                    ArcStickerGroup sameDate = findByStickerGroupId(arcStickerGroup.getStickerGroupId());
                    if (sameDate != null) {
                        db.update("arc_sticker_group", values, "stickerGroupId = ?", new String[]{arcStickerGroup.getStickerGroupId()});
                    } else {
                        // A group not stored yet is always saved with isNew 1, even if the object
                        // says false. An existing row keeps its stored isNew unless the object's
                        // flag is true.
                        values.put("isNew", 1);
                        db.insert("arc_sticker_group", null, values);
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Single-item form of the upsert, without a transaction; the same isNew rule applies, and
     * errors reach the caller.
     */
    public void insertOrUpdate(ArcStickerGroup arcStickerGroup)
    {
        PLog.d("ArcStickerGroupHelper", "insertOrUpdate: arcStickerGroup = " + arcStickerGroup);
        synchronized (LOCK_OBJECT) {
            ContentValues values = genInsertContentValues(arcStickerGroup);
            SQLiteDatabase db = getWritableDatabase();
            ArcStickerGroup sameDate = findByStickerGroupId(arcStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update("arc_sticker_group", values, "stickerGroupId = ?", new String[]{arcStickerGroup.getStickerGroupId()});
            } else {
                values.put("isNew", 1);
                db.insert("arc_sticker_group", null, values);
            }
            db.close();
        }
    }

    /**
     * Writes only isNew, as 1 or 0, and leaves every other column alone. If no row has this
     * stickerGroupId, nothing is inserted. This is the way to clear the flag, since the full
     * upsert never writes 0.
     */
    public void updateNew(ArcStickerGroup arcStickerGroup)
    {
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("isNew", arcStickerGroup.isNew() ? 1 : 0);
            SQLiteDatabase db = getWritableDatabase();
            ArcStickerGroup sameDate = findByStickerGroupId(arcStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update("arc_sticker_group", values, "stickerGroupId = ?", new String[]{arcStickerGroup.getStickerGroupId()});
            }
            db.close();
        }
    }

    /**
     * Same pattern as updateNew for isUnLock: it writes only that column, sets 0 as well as 1, and
     * does nothing for an unknown stickerGroupId.
     */
    public void updateUnLock(ArcStickerGroup arcStickerGroup)
    {
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("isUnLock", arcStickerGroup.isUnLock() ? 1 : 0);
            SQLiteDatabase db = getWritableDatabase();
            ArcStickerGroup sameDate = findByStickerGroupId(arcStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update("arc_sticker_group", values, "stickerGroupId = ?", new String[]{arcStickerGroup.getStickerGroupId()});
            }
            db.close();
        }
    }

    /**
     * Same pattern for isDown: only that column changes, and a group that is not stored is left
     * absent.
     */
    public void updateDown(ArcStickerGroup arcStickerGroup)
    {
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("isDown", arcStickerGroup.isDown() ? 1 : 0);
            SQLiteDatabase db = getWritableDatabase();
            ArcStickerGroup sameDate = findByStickerGroupId(arcStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update("arc_sticker_group", values, "stickerGroupId = ?", new String[]{arcStickerGroup.getStickerGroupId()});
            }
            db.close();
        }
    }

    /**
     * Deletes by each item's stickerGroupId in one transaction. A null or empty list returns
     * before the database is opened, and a failing delete rolls back the others.
     */
    public void deleteByStickerId(List<ArcStickerGroup> arcStickerGroupList)
    {
        if (arcStickerGroupList == null || arcStickerGroupList.size() == 0) return;
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (ArcStickerGroup arcStickerGroup : arcStickerGroupList) {
                    db.delete("arc_sticker_group", "stickerGroupId = ?", new String[]{arcStickerGroup.getStickerGroupId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Single-id delete with no transaction; it removes every row carrying that stickerGroupId.
     */
    public void deleteByStickerId(String stickerGroupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("arc_sticker_group", "stickerGroupId = ?", new String[] {stickerGroupId});
            db.close();
        }
    }

    /**
     * Returns the first matching row, or null when there is none. With no ORDER BY, SQLite decides
     * which duplicate comes first.
     */
    public ArcStickerGroup findByStickerGroupId(String stickerGroupId)
    {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("arc_sticker_group", null, "stickerGroupId = ?", new String[] {
                    stickerGroupId
            }, null, null, null, null);
            List<ArcStickerGroup> arcStickerGroupList = createByCursor(cursor);
            return arcStickerGroupList.size() > 0 ? arcStickerGroupList.get(0) : null;
        }
    }

    public List<ArcStickerGroup> findAll()
    {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("arc_sticker_group", null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * Flags are put only when true. On update, a false flag leaves the stored value untouched: a
     * row with isDown 1, upserted from an object whose isDown is false, still holds 1 afterwards.
     * On insert, a false isDown or isUnLock is simply absent.
     */
    private ContentValues genInsertContentValues(ArcStickerGroup arcStickerGroup)
    {
        ContentValues values = new ContentValues();
        values.put("stickerGroupId", arcStickerGroup.getStickerGroupId());
        values.put("searchKey", arcStickerGroup.getSearchKey());
        values.put("coverImgUrl", arcStickerGroup.getCoverImgUrl());
        values.put("name", arcStickerGroup.getName());
        // The bean's desc value goes into the column named describe; createByCursor maps index 5
        // back through setDesc.
        values.put("describe", arcStickerGroup.getDesc());
        values.put("unlockType", arcStickerGroup.getUnlockType());
        values.put("unlockImg", arcStickerGroup.getUnlockImg());
        values.put("unlockTitle", arcStickerGroup.getUnlockTitle());
        values.put("unlockStr", arcStickerGroup.getUnlockStr());
        values.put("unlockUrl", arcStickerGroup.getUnlockUrl());
        values.put("shareImg", arcStickerGroup.getShareImg());
        values.put("shareTitle", arcStickerGroup.getShareTitle());
        values.put("shareStr", arcStickerGroup.getShareStr());
        values.put("shareUrl", arcStickerGroup.getShareUrl());
        values.put("statId", arcStickerGroup.getStatId());
        values.put("dataGroup", arcStickerGroup.getDataGroup());
        if (arcStickerGroup.isNew()) values.put("isNew", 1);
        if (arcStickerGroup.isDown()) values.put("isDown", 1);
        if (arcStickerGroup.isUnLock()) values.put("isUnLock", 1);
        return values;
    }

    /**
     * Builds one group per row, then closes the cursor. An empty result gives an empty list, never
     * null.
     */
    private List<ArcStickerGroup> createByCursor(Cursor cursor)
    {
        synchronized (LOCK_OBJECT) {
            List<ArcStickerGroup> arcStickerGroupList = new ArrayList<>();
            while (cursor.moveToNext()) {
                ArcStickerGroup arcStickerGroup = new ArcStickerGroup();
                arcStickerGroup.setId(CursorUtil.getInt(cursor, 0));
                arcStickerGroup.setStickerGroupId(CursorUtil.getString(cursor, 1));
                arcStickerGroup.setSearchKey(CursorUtil.getString(cursor, 2));
                arcStickerGroup.setCoverImgUrl(CursorUtil.getString(cursor, 3));
                arcStickerGroup.setName(CursorUtil.getString(cursor, 4));
                arcStickerGroup.setDesc(CursorUtil.getString(cursor, 5));
                arcStickerGroup.setUnlockType(CursorUtil.getString(cursor, 6));
                arcStickerGroup.setUnlockImg(CursorUtil.getString(cursor, 7));
                arcStickerGroup.setUnlockTitle(CursorUtil.getString(cursor, 8));
                arcStickerGroup.setUnlockStr(CursorUtil.getString(cursor, 9));
                arcStickerGroup.setUnlockUrl(CursorUtil.getString(cursor, 10));
                arcStickerGroup.setShareImg(CursorUtil.getString(cursor, 11));
                arcStickerGroup.setShareTitle(CursorUtil.getString(cursor, 12));
                arcStickerGroup.setShareStr(CursorUtil.getString(cursor, 13));
                arcStickerGroup.setShareUrl(CursorUtil.getString(cursor, 14));
                arcStickerGroup.setStatId(CursorUtil.getString(cursor, 15));
                arcStickerGroup.setDataGroup(CursorUtil.getString(cursor, 16));
                // Only an exact 1 reads as true; any other stored value reads as false.
                arcStickerGroup.setNew(CursorUtil.getInt(cursor, 17) == 1);
                arcStickerGroup.setDown(CursorUtil.getInt(cursor, 18) == 1);
                arcStickerGroup.setUnLock(CursorUtil.getInt(cursor, 19) == 1);
                arcStickerGroupList.add(arcStickerGroup);
            }
            cursor.close();
            return arcStickerGroupList;
        }
    }

}
