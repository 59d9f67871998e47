/*
 * Stores background music entries in a SQLite table named BgMusic and maps rows to and from
 * BgMusic objects. Writers upsert by looking up a row with findByMusicId and then updating or
 * inserting it, so each musicId stays on one row as long as only these methods write. Each public
 * read or write method holds LOCK_OBJECT while it touches the database, and the write methods also
 * close the handle before returning.
 */
package com.elnenor.kidscamera.material.bg_music.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.bg_music.bean.BgMusic;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class BgMusicHelper extends FrameDbHelper {

    private static volatile BgMusicHelper instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * helper, and the class lock ensures only one is created.
     */
    public static BgMusicHelper getInstance() {
        if(instance == null) {
            synchronized (BgMusicHelper.class) {
                if(instance == null) {
                    instance = new BgMusicHelper();
                }
            }
        }
        return instance;
    }

    private BgMusicHelper() {}

    @Override
    protected String getTableName() {
        return "BgMusic";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // This column order fixes the indices 0 to 7 that getWithCursor reads back, so reordering
        // or inserting a column shifts every index. musicId has no unique constraint, so one row
        // per musicId depends on the lookup before each write.
        db.execSQL("Create table IF NOT EXISTS BgMusic(id integer primary key autoincrement,musicId varchar(20)," +
                "cover varchar(20),downloadUrl varchar(50),duration varchar(10),name varchar(30),isDown varchar(10),statId varchar(30))");
        db.close();
    }

    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Upserts the whole list in one transaction. If any row throws, the Exception or Error is only
     * logged, setTransactionSuccessful is skipped and endTransaction rolls back the whole batch,
     * so the caller gets no signal of failure.
     */
    public void insertOrUpdate(List<BgMusic> bgMusicList) {
        Log.d("StickerHelper", "insertOrUpdate: bgMusicList.length = " + bgMusicList.size());
        // findByMusicId also takes LOCK_OBJECT, and Java monitors are reentrant, so this nested
        // lock on the same thread does not deadlock.
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (BgMusic bgMusic : bgMusicList) {
                    ContentValues values = genInsertContentValues(bgMusic);
                    BgMusic sameDate = findByMusicId(bgMusic.getMusicId());
                    Log.d("StickerHelper", "insertOrUpdate: sameDate = " + sameDate);
                    if (sameDate != null) {
                        db.update("BgMusic", values, "musicId = ?", new String[]{bgMusic.getMusicId()});
                    } else {
                        db.insert("BgMusic", null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("StickerHelper", "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e("StickerHelper", "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Does the same upsert for one entry, without a transaction. The values are built before
     * taking the lock because building them only reads the bean.
     */
    public void insertOrUpdate(BgMusic bgMusic) {
        PLog.d("BgMusicHelper", "insertOrUpdate: bgMusic = " + bgMusic);
        ContentValues values = genInsertContentValues(bgMusic);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            BgMusic sameDate = findByMusicId(bgMusic.getMusicId());
            if (sameDate != null) {
                db.update("BgMusic", values, "musicId = ?", new String[]{bgMusic.getMusicId()});
            } else {
                db.insert("BgMusic", null, values);
            }
            db.close();
        }

    }


    /**
     * Writes only the isDown column, as 1 or 0, to the row with this musicId, and writes nothing
     * when no such row exists. Unlike genInsertContentValues, this can set the flag back to 0.
     */
    public void updateMusicDown(BgMusic bgMusic) {
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("isDown",bgMusic.isDown() ? 1 : 0);
            SQLiteDatabase db = getWritableDatabase();
            BgMusic sameDate = findByMusicId(bgMusic.getMusicId());
            if (sameDate != null) {
                db.update("BgMusic", values, "musicId = ?", new String[]{bgMusic.getMusicId()});
            }
            db.close();
        }
    }



    /**
     * Deletes each entry by musicId in one transaction and returns at once on null or empty input.
     * A failure propagates to the caller after endTransaction rolls back the deletes already made.
     */
    public void deleteByStickerId(List<BgMusic> bgMusicList) {
        if(bgMusicList == null || bgMusicList.size() == 0) {
            return;
        }
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for(BgMusic bgMusic : bgMusicList) {
                    db.delete("BgMusic", "musicId = ?", new String[]{bgMusic.getMusicId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }


    public void deleteByStickerId(String stickerId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("BgMusic", "musicId = ?", new String[]{stickerId});
            db.close();
        }
    }

    /**
     * Returns the first matching row, or null when none matches. Only the cursor is closed, by
     * createByCursor.
     */
    public BgMusic findByMusicId(String musicId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("BgMusic", null, "musicId = ?", new String[]{musicId}, null, null, null, null);
            List<BgMusic> bgMusicList = createByCursor(cursor);
            return bgMusicList.size() > 0 ? bgMusicList.get(0) : null;
        }
    }


    public List<BgMusic> findAll() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query("BgMusic", null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }


    /**
     * isDown is put only when it is true. An insert then leaves the column unset, and an update
     * keeps the stored flag, so refreshing metadata does not clear a download mark.
     */
    private ContentValues genInsertContentValues(BgMusic bgMusic) {
        ContentValues values = new ContentValues();
        values.put("musicId", bgMusic.getMusicId());
        values.put("cover", bgMusic.getCover());
        values.put("downloadUrl", bgMusic.getDownloadUrl());
        values.put("duration", bgMusic.getDuration());
        values.put("name", bgMusic.getName());
        if(bgMusic.isDown()){
            values.put("isDown",1);
        }
        values.put("statId", bgMusic.getStatId());
        return values;
    }

    /**
     * Reads every remaining row and then closes the cursor, so the caller must not use the cursor
     * afterwards.
     */
    private List<BgMusic> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<BgMusic> bgMusicList = new ArrayList<>();
            while (cursor.moveToNext()) {
                bgMusicList.add(getWithCursor(cursor));
            }
            cursor.close();
            return bgMusicList;
        }
    }

    /**
     * Reads by fixed column index in the order set by onCreate, and isDown is true only when the
     * stored value reads as 1.
     */
    private BgMusic getWithCursor(Cursor cursor) {
        BgMusic bgMusic = new BgMusic();
        bgMusic.setId(CursorUtil.getInt(cursor, 0));
        bgMusic.setMusicId(CursorUtil.getString(cursor, 1));
        bgMusic.setCover(CursorUtil.getString(cursor, 2));
        bgMusic.setDownloadUrl(CursorUtil.getString(cursor, 3));
        bgMusic.setDuration(CursorUtil.getString(cursor, 4));
        bgMusic.setName(CursorUtil.getString(cursor, 5));
        bgMusic.setDown(CursorUtil.getInt(cursor, 6) == 1);
        bgMusic.setStatId(CursorUtil.getString(cursor, 7));
        return bgMusic;
    }
}
