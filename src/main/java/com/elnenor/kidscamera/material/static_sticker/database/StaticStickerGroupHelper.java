/*
 * Stores static sticker groups as rows of one SQLite table and turns rows back into
 * StaticStickerGroup objects. Writers build ContentValues with genInsertContentValues, check for
 * an existing row with findByStickerGroupId, and then update that row or insert a new one. Readers
 * run a query and pass the cursor to createByCursor, which maps columns by position and closes the
 * cursor. Every public method holds the inherited LOCK_OBJECT, and the nested lookups take it
 * again on the same thread, which Java monitors allow. Writers close the database handle before
 * returning, while readers close only their cursor.
 */
package com.elnenor.kidscamera.material.static_sticker.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类描述：静态贴图组表操作类</p>
 */
public class StaticStickerGroupHelper extends FrameDbHelper {

    /**
     * Volatile so that a thread passing the first unsynchronized check in getInstance sees a fully
     * constructed helper; the private constructor keeps this the only instance.
     */
    private static volatile StaticStickerGroupHelper instance;

    /**
     * Creates the helper lazily; the second null check inside the class lock stops two threads
     * that both passed the first check from each building an instance.
     */
    public static StaticStickerGroupHelper getInstance() {
        if (instance == null) {
            synchronized (StaticStickerGroupHelper.class) {
                if (instance == null) {
                    instance = new StaticStickerGroupHelper();
                }
            }
        }
        return instance;
    }

    private StaticStickerGroupHelper() {
    }

    @Override
    protected String getTableName() {
        return "StaticStickerGroup";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    /**
     * The column order here sets the indexes createByCursor reads: id is 0, stickerGroupId 1
     * through dataGroup 16, then isNew 17, isDown 18, downTime 19, isUnLock 20 and isShop 21, so
     * adding or moving a column means shifting those indexes. stickerGroupId has no unique
     * constraint, so a single row per group depends on insertOrUpdate checking before it inserts.
     */
    @Override
    protected void onCreate(SQLiteDatabase db) {
        String sql = "Create table IF NOT EXISTS " + getTableName()
                + "(id integer primary key autoincrement,"
                + "stickerGroupId varchar(20),"
                + "searchKey varchar(50),"
                + "coverImgUrl varchar(100),"
                + "name varchar(20),"
                + "describe varchar(200),"

                + "unlockType varchar(10),"
                + "unlockImg varchar(100),"
                + "unlockTitle varchar(30),"
                + "unlockStr varchar(200),"
                + "unlockUrl varchar(100),"

                + "shareImg varchar(50),"
                + "shareTitle varchar(50),"
                + "shareStr varchar(200),"
                + "shareUrl varchar(50),"

                + "statId varchar(20),"

                + "dataGroup varchar(20),"

                + "isNew integer,"
                + "isDown integer,"
                + "downTime integer,"
                + "isUnLock integer,"
                + "isShop integer" + ")";
        db.execSQL(sql);
        db.close();
    }

    /**
     * Has no statements, so a column changed in onCreate does not reach a table that already
     * exists, because IF NOT EXISTS skips the create.
     */
    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 插入或更新列表
     *
     * @param staticStickerGroupList 静态贴图组
     */
    public void insertOrUpdate(List<StaticStickerGroup> staticStickerGroupList) {
        // Writes the whole list in one transaction, updating the row matched on stickerGroupId or
        // inserting one. If any step throws, setTransactionSuccessful is skipped, endTransaction
        // rolls back every row of the batch, and the exception reaches the caller.
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (StaticStickerGroup staticStickerGroup : staticStickerGroupList) {
                    ContentValues values = genInsertContentValues(staticStickerGroup);
                    // The lookup is only an existence test; none of the fetched object's fields
                    // are used.
                    StaticStickerGroup sameDate = findByStickerGroupId(staticStickerGroup.getStickerGroupId());
                    if (sameDate != null) {
                        db.update(getTableName(),
                                values,
                                "stickerGroupId = ?",
                                new String[]{staticStickerGroup.getStickerGroupId()});
                    } else {
                        db.insert(getTableName(), null, values);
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
     * 插入或更新单个
     *
     * @param staticStickerGroup 静态贴图组
     */
    public void insertOrUpdate(StaticStickerGroup staticStickerGroup) {
        PLog.d("StaticStickerGroupHelper", "insertOrUpdate: staticStickerGroup = " + staticStickerGroup);
        // Performs the same update-or-insert as the list version but without a transaction, so the
        // lookup and the write are separate statements; holding the lock keeps other calls
        // synchronized on LOCK_OBJECT from running between them.
        synchronized (LOCK_OBJECT) {
            ContentValues values = genInsertContentValues(staticStickerGroup);
            SQLiteDatabase db = getWritableDatabase();
            StaticStickerGroup sameDate = findByStickerGroupId(staticStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update(getTableName(),
                        values,
                        "stickerGroupId = ?",
                        new String[]{staticStickerGroup.getStickerGroupId()});
            } else {
                db.insert(getTableName(), null, values);
            }
            db.close();
        }
    }

    /**
     * 更新isNew字段
     *
     * @param staticStickerGroup 静态贴图组
     */
    public void updateNew(StaticStickerGroup staticStickerGroup) {
        // Changes only isNew, writing 1 or 0, so unlike insertOrUpdate it can set the flag back to
        // 0. If no row has this stickerGroupId, nothing is written and no row is created.
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("isNew", staticStickerGroup.isNew() ? 1 : 0);
            SQLiteDatabase db = getWritableDatabase();
            StaticStickerGroup sameDate =
                    findByStickerGroupId(staticStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update(getTableName(),
                        values,
                        "stickerGroupId = ?",
                        new String[]{staticStickerGroup.getStickerGroupId()});
            }
            db.close();
        }
    }

    /**
     * 更新isUnLock字段
     *
     * @param staticStickerGroup 静态贴图组
     */
    public void updateUnLock(StaticStickerGroup staticStickerGroup) {
        // Changes only isUnLock, as 1 or 0, and only on a row that already exists; a missing group
        // stays missing.
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("isUnLock", staticStickerGroup.isUnLock() ? 1 : 0);
            SQLiteDatabase db = getWritableDatabase();
            StaticStickerGroup sameDate =
                    findByStickerGroupId(staticStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update(getTableName(),
                        values,
                        "stickerGroupId = ?",
                        new String[]{staticStickerGroup.getStickerGroupId()});
            }
            db.close();
        }
    }

    /**
     * 更新isDown字段和downTime
     *
     * @param staticStickerGroup 静态贴图组
     */
    public void updateDown(StaticStickerGroup staticStickerGroup) {
        // Writes isDown as 1 or 0 and downTime as given, including 0, so this can clear a download
        // state that insertOrUpdate would leave in place. It does nothing when no row matches.
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("isDown", staticStickerGroup.isDown() ? 1 : 0);
            values.put("downTime", staticStickerGroup.getDownTime());
            SQLiteDatabase db = getWritableDatabase();
            StaticStickerGroup sameDate =
                    findByStickerGroupId(staticStickerGroup.getStickerGroupId());
            if (sameDate != null) {
                db.update(getTableName(),
                        values,
                        "stickerGroupId = ?",
                        new String[]{staticStickerGroup.getStickerGroupId()});
            }
            db.close();
        }
    }

    /**
     * 根据stickerGroupId删除StaticStickerGroup
     *
     * @param stickerGroupId 静态贴图组ID
     */
    public void deleteByStickerId(String stickerGroupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // Removes every row carrying this id; an id with no row deletes nothing and raises no
            // error.
            db.delete(getTableName(),
                    "stickerGroupId = ?",
                    new String[]{stickerGroupId});
            db.close();
        }
    }

    /**
     * 删除列表
     *
     * @param arcStickerGroupList 静态贴图组
     */
    public void deleteByStickerId(List<StaticStickerGroup> arcStickerGroupList) {
        // A null or empty list returns before the lock is taken or the database is opened.
        if (arcStickerGroupList == null || arcStickerGroupList.size() == 0) {
            return;
        }
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // All deletes commit together; if one throws, the ones before it are rolled back and
            // the exception propagates.
            db.beginTransaction();
            try {
                for (StaticStickerGroup arcStickerGroup : arcStickerGroupList) {
                    db.delete(getTableName(),
                            "stickerGroupId = ?",
                            new String[]{arcStickerGroup.getStickerGroupId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 通过stickerGroupId获取
     *
     * @param stickerGroupId 静态贴图组Id
     */
    public StaticStickerGroup findByStickerGroupId(String stickerGroupId) {
        // Returns the first matching row or null. There is no ORDER BY, so if duplicates exist,
        // SQLite decides which comes first. The database stays open here; createByCursor closes
        // the cursor.
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null,
                    "stickerGroupId = ?",
                    new String[]{stickerGroupId},
                    null, null, null, null);

            List<StaticStickerGroup> staticStickerGroupList = createByCursor(cursor);
            return staticStickerGroupList.size() > 0
                    ? staticStickerGroupList.get(0) : null;
        }
    }

    /**
     * 获取未下载的所有静态贴图组
     * @return 静态贴图组
     */
    public List<StaticStickerGroup> findByNoDownAll() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            // isDown is stored as 0 or 1; a row inserted without isDown set holds NULL and is
            // treated as 0 here.
            Cursor cursor = db.query(getTableName(), null,
                    "IFNULL(isDown, 0) = ?",
                    new String[]{String.valueOf(0)},
                    null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * 获取所有静态贴图组，按downTime降序输出
     *
     * @return 静态贴图组
     */
    public List<StaticStickerGroup> findAllDesc() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            // Sorts newest downTime first. Rows where downTime was never written hold NULL, which
            // SQLite places after all numbers in descending order, so groups with 300, 100 and
            // unset come out as 300, 100, unset.
            Cursor cursor = db.query(getTableName(), null,
                    null, null,
                    null, null,
                    "downTime desc", null);
            return createByCursor(cursor);
        }
    }

    /**
     * 实体类转ContentValues，使用于insert或者update语句
     *
     * @param staticStickerGroup 静态贴图组
     */
    private ContentValues genInsertContentValues(StaticStickerGroup staticStickerGroup) {
        // The text columns are always written, even when null, so an update overwrites every one
        // of them with the object's current values; id is left out so SQLite assigns it on insert.
        ContentValues values = new ContentValues();
        values.put("stickerGroupId", staticStickerGroup.getStickerGroupId());
        values.put("searchKey", staticStickerGroup.getSearchKey());
        values.put("coverImgUrl", staticStickerGroup.getCoverImgUrl());
        values.put("name", staticStickerGroup.getName());
        values.put("describe", staticStickerGroup.getDesc());
        values.put("unlockType", staticStickerGroup.getUnlockType());
        values.put("unlockImg", staticStickerGroup.getUnlockImg());
        values.put("unlockTitle", staticStickerGroup.getUnlockTitle());
        values.put("unlockStr", staticStickerGroup.getUnlockStr());
        values.put("unlockUrl", staticStickerGroup.getUnlockUrl());
        values.put("shareImg", staticStickerGroup.getShareImg());
        values.put("shareTitle", staticStickerGroup.getShareTitle());
        values.put("shareStr", staticStickerGroup.getShareStr());
        values.put("shareUrl", staticStickerGroup.getShareUrl());
        values.put("statId", staticStickerGroup.getStatId());
        values.put("dataGroup", staticStickerGroup.getDataGroup());
        // The four flags and downTime are added only when true or nonzero. On insert, a false flag
        // or zero downTime leaves the column NULL. On update, the stored value is left untouched,
        // so a group saved with isDown true and later passed with isDown false still reads 1 until
        // updateDown runs.
        if (staticStickerGroup.isNew()) {
            values.put("isNew", 1);
        }
        if (staticStickerGroup.isDown()) {
            values.put("isDown", 1);
        }
        if (staticStickerGroup.getDownTime() != 0) {
            values.put("downTime", staticStickerGroup.getDownTime());
        }
        if (staticStickerGroup.isUnLock()) {
            values.put("isUnLock", 1);
        }
        // Unlike the flags above, isShop is written as 0 when false, so an update can clear it.
        values.put("isShop", staticStickerGroup.isShop() ? 1 : 0);
        return values;
    }

    /**
     * 遍历游标结果
     *
     * @param cursor 游标
     * @return 静态贴图组类
     */
    private List<StaticStickerGroup> createByCursor(Cursor cursor) {
        // Reads each row by column position in the onCreate order and turns the four flag columns
        // into booleans by comparing with 1, so only a stored 1 reads as true. It closes the
        // cursor before returning, so callers must not use it afterwards. An empty result gives an
        // empty list, not null.
        synchronized (LOCK_OBJECT) {
            List<StaticStickerGroup> staticStickerGroupList = new ArrayList<>();
            while (cursor.moveToNext()) {
                StaticStickerGroup staticStickerGroup = new StaticStickerGroup();
                staticStickerGroup.setId(CursorUtil.getInt(cursor, 0));
                staticStickerGroup.setStickerGroupId(CursorUtil.getString(cursor, 1));
                staticStickerGroup.setSearchKey(CursorUtil.getString(cursor, 2));
                staticStickerGroup.setCoverImgUrl(CursorUtil.getString(cursor, 3));
                staticStickerGroup.setName(CursorUtil.getString(cursor, 4));
                staticStickerGroup.setDesc(CursorUtil.getString(cursor, 5));
                staticStickerGroup.setUnlockType(CursorUtil.getString(cursor, 6));
                staticStickerGroup.setUnlockImg(CursorUtil.getString(cursor, 7));
                staticStickerGroup.setUnlockTitle(CursorUtil.getString(cursor, 8));
                staticStickerGroup.setUnlockStr(CursorUtil.getString(cursor, 9));
                staticStickerGroup.setUnlockUrl(CursorUtil.getString(cursor, 10));
                staticStickerGroup.setShareImg(CursorUtil.getString(cursor, 11));
                staticStickerGroup.setShareTitle(CursorUtil.getString(cursor, 12));
                staticStickerGroup.setShareStr(CursorUtil.getString(cursor, 13));
                staticStickerGroup.setShareUrl(CursorUtil.getString(cursor, 14));
                staticStickerGroup.setStatId(CursorUtil.getString(cursor, 15));
                staticStickerGroup.setDataGroup(CursorUtil.getString(cursor, 16));
                staticStickerGroup.setNew(CursorUtil.getInt(cursor, 17) == 1);
                staticStickerGroup.setDown(CursorUtil.getInt(cursor, 18) == 1);
                staticStickerGroup.setDownTime(CursorUtil.getInt(cursor, 19));
                staticStickerGroup.setUnLock(CursorUtil.getInt(cursor, 20) == 1);
                staticStickerGroup.setShop(CursorUtil.getInt(cursor, 21) == 1);
                staticStickerGroupList.add(staticStickerGroup);
            }
            cursor.close();
            return staticStickerGroupList;
        }
    }
}
