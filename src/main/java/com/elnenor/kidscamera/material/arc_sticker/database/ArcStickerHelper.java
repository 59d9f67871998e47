/*
 * Stores ArcSticker records in a SQLite table through a singleton built on FrameDbHelper, mapping
 * each object to the columns created in onCreate and back again by column position. Writes are
 * built from genInsertContentValues and upserted by stickerId. Reads run a query and turn each
 * cursor row into an ArcSticker through createByCursor and getWithCursor. Each public read or
 * write method holds the inherited LOCK_OBJECT while it opens, uses and closes the database, so
 * calls from different threads run one at a time. findAllWithMap groups every row by
 * stickerGroupId for the manager's in-memory cache.
 */
package com.elnenor.kidscamera.material.arc_sticker.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArcStickerHelper extends FrameDbHelper {

    /**
     * Declared volatile so that, together with the double check in getInstance, no thread can see
     * a partly built helper.
     */
    private static volatile ArcStickerHelper instance;

    private ArcStickerHelper() {
        super();
    }

    /**
     * The outer null check skips locking once the helper exists. The inner check stops two threads
     * that both saw null from each building one.
     */
    public static ArcStickerHelper getInstance() {
        if (instance == null) {
            synchronized (ArcStickerHelper.class) {
                if (instance == null) {
                    instance = new ArcStickerHelper();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        // Every query, update and delete in this class uses this name, and so does the CREATE
        // statement in onCreate.
        return "arc_sticker";
    }

    @Override
    protected DbBean getDbBean() {
        // Database settings come from the application-wide DbBean rather than from this helper.
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // Column order matters because getWithCursor reads by index, with id at 0 through
        // isDeadLine at 22. Adding or reordering a column here needs the matching index changes
        // there. IF NOT EXISTS makes a repeated create leave the table as it is.
        db.execSQL("Create table IF NOT EXISTS " + getTableName()
                + "(id integer primary key autoincrement"
                + ",stickerId varchar(20)"
                + ",stickerGroupId varchar(20)"
                + ",searchKey varchar(50)"
                + ",coverImgUrl varchar(100)"
                + ",downloadUrl varchar(100)"
                + ",filePath varchar(100)"
                + ",unlockType varchar(10)"
                + ",unlockImg varchar(100)"
                + ",unlockTitle varchar(30)"
                + ",unlockStr varchar(200)"
                + ",unlockUrl varchar(100)"
                + ",shareImg varchar(50)"
                + ",shareTitle varchar(50)"
                + ",shareStr varchar(200)"
                + ",shareUrl varchar(50)"
                + ",statId varchar(20)"
                + ",isHot integer"
                + ",hotPosition integer"
                + ",isDown integer"
                + ",isUnLock integer"
                + ",haveMusic integer"
                + ",isDeadLine integer"
                + ")");
        db.close();
    }

    /**
     * Left empty, so a database version change alters nothing in this table.
     */
    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Upserts the whole list in one transaction: an existing stickerId row is updated, otherwise a
     * new row is inserted. Any Exception or Error is only logged. Because setTransactionSuccessful
     * is then skipped, endTransaction rolls back the whole batch and the caller gets no signal.
     */
    public void insertOrUpdate(List<ArcSticker> arcStickerList) {
        Log.d("StickerHelper", "insertOrUpdate: arcStickerList.length = " + arcStickerList.size());
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (ArcSticker arcSticker : arcStickerList) {
                    ContentValues values = genInsertContentValues(arcSticker);
                    // findByStickerId takes LOCK_OBJECT again. This works because Java monitors
                    // are reentrant and this thread already holds the lock.
                    ArcSticker sameDate = findByStickerId(arcSticker.getStickerId());
                    Log.d("StickerHelper", "insertOrUpdate: sameDate = " + sameDate);
                    if (sameDate != null) {
                        db.update(getTableName(), values, "stickerId = ?", new String[]{arcSticker.getStickerId()});
                    } else {
                        db.insert(getTableName(), null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("StickerHelper", "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e("StickerHelper", "insertOrUpdate: error = " + error);
            } finally {
                // Runs on both success and failure, so the transaction is always ended and the
                // database closed.
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Builds the columns shared by insert and update, with booleans stored as 1 or 0. It leaves
     * out id, filePath, isDown and isUnLock, so an upsert on an existing row keeps its file path
     * and its downloaded and unlocked flags. Only updateDown and updateUnLock write those columns.
     */
    private ContentValues genInsertContentValues(ArcSticker arcSticker) {
        ContentValues values = new ContentValues();
        values.put("stickerId", arcSticker.getStickerId());
        values.put("stickerGroupId", arcSticker.getStickerGroupId());
        values.put("searchKey", arcSticker.getSearchKey());
        values.put("coverImgUrl", arcSticker.getCoverImgUrl());
        values.put("downloadUrl", arcSticker.getDownloadUrl());
        values.put("unlockType", arcSticker.getUnlockType());
        values.put("unlockImg", arcSticker.getUnlockImg());
        values.put("unlockTitle", arcSticker.getUnlockTitle());
        values.put("unlockStr", arcSticker.getUnlockStr());
        values.put("unlockUrl", arcSticker.getUnlockUrl());
        values.put("shareImg", arcSticker.getShareImg());
        values.put("shareTitle", arcSticker.getShareTitle());
        values.put("shareStr", arcSticker.getShareStr());
        values.put("shareUrl", arcSticker.getShareUrl());
        values.put("statId", arcSticker.getStatId());
        values.put("isHot", arcSticker.isHot() ? 1 : 0);
        values.put("hotPosition", arcSticker.getHotPosition());
        values.put("haveMusic", arcSticker.isHaveMusic() ? 1 : 0);
        values.put("isDeadLine", arcSticker.isDeadLine() ? 1 : 0);
        return values;
    }

    /**
     * The schema does not make stickerId unique, so if several rows share it, the first row the
     * query returns wins. Returns null when no row matches.
     */
    public ArcSticker findByStickerId(String stickerId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null, "stickerId = ?", new String[]{stickerId}, null, null, null, null);
            List<ArcSticker> arcStickerList = createByCursor(cursor);
            return arcStickerList.size() > 0 ? arcStickerList.get(0) : null;
        }
    }

    /**
     * Drains the cursor into a list and closes it. No rows gives an empty list, never null.
     */
    private List<ArcSticker> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<ArcSticker> arcStickerList = new ArrayList<>();
            while (cursor.moveToNext()) {
                arcStickerList.add(getWithCursor(cursor));
            }
            cursor.close();
            return arcStickerList;
        }
    }

    /**
     * Relies on a select-all query returning columns in onCreate order. A flag is true only when
     * the stored value is exactly 1, so 0 or 2 both read as false.
     */
    private ArcSticker getWithCursor(Cursor cursor) {
        ArcSticker arcSticker = new ArcSticker();
        arcSticker.setId(CursorUtil.getInt(cursor, 0));
        arcSticker.setStickerId(CursorUtil.getString(cursor, 1));
        arcSticker.setStickerGroupId(CursorUtil.getString(cursor, 2));
        arcSticker.setSearchKey(CursorUtil.getString(cursor, 3));
        arcSticker.setCoverImgUrl(CursorUtil.getString(cursor, 4));
        arcSticker.setDownloadUrl(CursorUtil.getString(cursor, 5));
        arcSticker.setFilePath(CursorUtil.getString(cursor, 6));
        arcSticker.setUnlockType(CursorUtil.getString(cursor, 7));
        arcSticker.setUnlockImg(CursorUtil.getString(cursor, 8));
        arcSticker.setUnlockTitle(CursorUtil.getString(cursor, 9));
        arcSticker.setUnlockStr(CursorUtil.getString(cursor, 10));
        arcSticker.setUnlockUrl(CursorUtil.getString(cursor, 11));
        arcSticker.setShareImg(CursorUtil.getString(cursor, 12));
        arcSticker.setShareTitle(CursorUtil.getString(cursor, 13));
        arcSticker.setShareStr(CursorUtil.getString(cursor, 14));
        arcSticker.setShareUrl(CursorUtil.getString(cursor, 15));
        arcSticker.setStatId(CursorUtil.getString(cursor, 16));
        arcSticker.setHot(CursorUtil.getInt(cursor, 17) == 1);
        arcSticker.setHotPosition(CursorUtil.getInt(cursor, 18));
        arcSticker.setDown(CursorUtil.getInt(cursor, 19) == 1);
        arcSticker.setUnLock(CursorUtil.getInt(cursor, 20) == 1);
        arcSticker.setHaveMusic(CursorUtil.getInt(cursor, 21) == 1);
        arcSticker.setDeadLine(CursorUtil.getInt(cursor, 22) == 1);
        return arcSticker;
    }

    /**
     * Writes the base columns plus filePath and isUnLock, leaving isDown as stored. This is an
     * update only, so a stickerId with no row changes nothing.
     */
    public void updateUnLock(ArcSticker arcSticker) {
        ContentValues values = genInsertContentValues(arcSticker);
        values.put("filePath", arcSticker.getFilePath());
        values.put("isUnLock", arcSticker.isUnLock() ? 1 : 0);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.update(getTableName(), values, "stickerId = ?", new String[]{arcSticker.getStickerId()});
            db.close();
        }
    }

    /**
     * Counterpart of updateUnLock: writes the base columns plus filePath and isDown, leaving
     * isUnLock as stored.
     */
    public void updateDown(ArcSticker arcSticker) {
        ContentValues values = genInsertContentValues(arcSticker);
        values.put("filePath", arcSticker.getFilePath());
        values.put("isDown", arcSticker.isDown() ? 1 : 0);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.update(getTableName(), values, "stickerId = ?", new String[]{arcSticker.getStickerId()});
            db.close();
        }
    }

    /**
     * Single-item upsert with the same existence check as the list version, but with no
     * transaction or catch, so exceptions reach the caller.
     */
    public void insertOrUpdate(ArcSticker arcSticker) {
        PLog.d("ArcStickerHelper", "insertOrUpdate: arcSticker = " + arcSticker);
        ContentValues values = genInsertContentValues(arcSticker);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            ArcSticker sameDate = findByStickerId(arcSticker.getStickerId());
            if (sameDate != null) {
                db.update(getTableName(), values, "stickerId = ?", new String[]{arcSticker.getStickerId()});
            } else {
                db.insert(getTableName(), null, values);
            }
            db.close();
        }
    }

    /**
     * A null or empty list returns before the database is opened. All deletes share one
     * transaction; if one throws, finally rolls back every delete and the exception propagates.
     */
    public void deleteByStickerId(List<ArcSticker> arcStickerList) {
        if (arcStickerList == null || arcStickerList.size() == 0) {
            return;
        }
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (ArcSticker arcSticker : arcStickerList) {
                    db.delete(getTableName(), "stickerId = ?", new String[]{arcSticker.getStickerId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Removes every row carrying this stickerId; an unknown id has no effect.
     */
    public void deleteByStickerId(String stickerId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(getTableName(), "stickerId = ?", new String[]{stickerId});
            db.close();
        }
    }

    /**
     * No orderBy is given, so row order is whatever SQLite returns.
     */
    public List<ArcSticker> findByGroupId(String stickerGroupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(getTableName(), null, "stickerGroupId = ?", new String[]{stickerGroupId}, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    public List<ArcSticker> findAll() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query(getTableName(), null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * Builds the groups in one pass: the first sticker of a group creates its list and later ones
     * are appended. For example, rows (A,g1),(B,g2),(C,g1) give {g1:[A,C], g2:[B]}. Being a
     * HashMap, the result keeps no group order.
     */
    public Map<String, List<ArcSticker>> findAllWithMap() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query(getTableName(), null, null, null, null, null, null, null);
            Map<String, List<ArcSticker>> arcStickerMap = new HashMap<>();
            while (cursor.moveToNext()) {
                ArcSticker arcSticker = getWithCursor(cursor);
                List<ArcSticker> arcStickerList;
                if (arcStickerMap.containsKey(arcSticker.getStickerGroupId())) {
                    arcStickerList = arcStickerMap.get(arcSticker.getStickerGroupId());
                } else {
                    arcStickerList = new ArrayList<>();
                    arcStickerMap.put(arcSticker.getStickerGroupId(), arcStickerList);
                }
                arcStickerList.add(arcSticker);
            }
            cursor.close();
            return arcStickerMap;
        }
    }
}
