/*
 * Stores BootAdvert records in the BootAdvert table of the shared app database, one row per
 * advert, with updates keyed on the name column, which holds the advert id. Every read and write
 * holds LOCK_OBJECT, and every query result goes through createByCursor, which maps columns by
 * position, so the column order in onCreate must match the indices used there. insertOrUpdate
 * looks up an existing row by name and updates it, or else inserts a new row with an autoincrement
 * id. The resource path array is flattened to one string on write and split back on read.
 */
package com.elnenor.kidscamera.advert.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.advert.output.bean.BootAdvert;

import frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BootAdvertHelper extends FrameDbHelper {
    private static final String TABLE_NAME = "BootAdvert";
    private static BootAdvertHelper instance;

    /**
     * Double-checked lazy creation, so concurrent first calls still end up sharing one helper.
     */
    public static BootAdvertHelper getInstance() {
        if (instance == null) {
            synchronized (BootAdvertHelper.class) {
                if (instance == null) {
                    instance = new BootAdvertHelper();
                }
            }
        }
        return instance;
    }
    private BootAdvertHelper() {
        super();
    }


    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected DbBean getDbBean() {
        // Returns null until KidsApplication.initDatabase has run, so queries depend on that setup
        // having happened first.
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // The column order here defines the indices 0 to 15 read in createByCursor, so adding or
        // reordering a column needs both places changed. IF NOT EXISTS makes a repeated call a
        // no-op.
        String sql = "Create table IF NOT EXISTS " + getTableName()
                + "(id integer primary key autoincrement,"
                + "name varchar(20),"
                + "advertPos varchar(50)," +
                "beginTime varchar(20)," +
                "endTime varchar(20)," +
                "probability varchar(20)," +
                "advertType integer," +
                "resourcePaths varchar(500)," +
                "clickUrl varchar(200)," +
                "playTimes varchar(20)," +
                "playType varchar(20)," +
                "showTime varchar(20)," +
                "replayBtnIcon varchar(20),"
                + "cover varchar(20),"
                + "showMonitor varchar(200),"
                + "clickMonitor varchar(200)"
                + ")";

        db.execSQL(sql);
        db.close();
    }

    /**
     * A version change leaves the table unchanged.
     */
    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void insertOrUpdate(BootAdvert bootAdvert) {
        PLog.d("BootAdvertHelper", "insertOrUpdate: bootAdvert = " + bootAdvert);
        synchronized (LOCK_OBJECT) {

            ContentValues values = new ContentValues();
            // The advert id goes into the name column, which is what findByName and the update
            // clause match on.
            values.put("name", bootAdvert.getAdvertId());
            values.put("advertPos", bootAdvert.getAdvertPos());
            values.put("beginTime", bootAdvert.getBeginTime());
            values.put("endTime", bootAdvert.getEndTime());
            values.put("probability", bootAdvert.getProbability());
            values.put("advertType", bootAdvert.getAdvertType());
            // The array is joined into one string to fit the single resourcePaths column;
            // createByCursor splits it back with getArraysByStr.
            values.put("resourcePaths", StringUtils.getStringByArray(bootAdvert.getResourcePaths()));
            values.put("clickUrl", bootAdvert.getClickUrl());
            values.put("playTimes", bootAdvert.getPlayTimes());
            values.put("playType", bootAdvert.getPlayType());
            values.put("showTime", bootAdvert.getShowTime());
            values.put("replayBtnIcon", bootAdvert.getReplayBtnIcon());
            values.put("cover", bootAdvert.getCover());
            values.put("showMonitor", bootAdvert.getShowMonitor());
            values.put("clickMonitor", bootAdvert.getClickMonitor());

            SQLiteDatabase db = getWritableDatabase();
            // findByName takes LOCK_OBJECT again, but Java monitors are reentrant, so the nested
            // lock does not block. Example: if a row named a1 exists, its columns are overwritten
            // in place and its id is kept; if not, a new row is inserted with the next
            // autoincrement id.
            BootAdvert sameDate = findByName(bootAdvert.getAdvertId());
            if (sameDate != null) {
                db.update(TABLE_NAME, values, "name = ?", new String[]{bootAdvert.getAdvertId()});
            } else {
                db.insert(TABLE_NAME, null, values);
            }
            db.close();
        }
    }


    public void deleteById(int id) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // Deletes nothing when no row has that id.
            db.delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(id)});
            db.close();
        }
    }

    public void deleteByName(String name) {
        synchronized (LOCK_OBJECT) {

            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_NAME, "name = ?", new String[]{name});
            db.close();
        }
    }

    public BootAdvert findById(int id) {
        synchronized (LOCK_OBJECT) {

            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, null, "id = ?", new String[]{String.valueOf(id)}, null, null, null, null);
            List<BootAdvert> bootAdvertList = createByCursor(cursor);
            // Returns the first matching row, or null when none match.
            return bootAdvertList.size() > 0 ? bootAdvertList.get(0) : null;
        }
    }

    public BootAdvert findByName(String name) {
        synchronized (LOCK_OBJECT) {

            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, null, "name = ?", new String[]{name}, null, null, null, null);
            List<BootAdvert> bootAdvertList = createByCursor(cursor);
            // If several rows share a name, only the first one the query returns is used.
            return bootAdvertList.size() > 0 ? bootAdvertList.get(0) : null;
        }
    }

    public List<BootAdvert> findAll() {
        synchronized (LOCK_OBJECT) {

            // Returns an empty list when the table has no rows.
            Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    private List<BootAdvert> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<BootAdvert> bootAdvertList = new ArrayList<>();
            // The cursor starts before the first row and is closed after the loop, so callers must
            // not reuse it.
            while (cursor.moveToNext()) {
                BootAdvert bootAdvert = new BootAdvert();
                bootAdvert.setId(cursor.getInt(0));
                bootAdvert.setAdvertId(cursor.getString(1));
                bootAdvert.setAdvertPos(cursor.getString(2));
                bootAdvert.setBeginTime(cursor.getString(3));
                bootAdvert.setEndTime(cursor.getString(4));
                bootAdvert.setProbability(cursor.getString(5));
                bootAdvert.setAdvertType(cursor.getInt(6));
                bootAdvert.setResourcePaths(StringUtils.getArraysByStr(cursor.getString(7)));
                bootAdvert.setClickUrl(cursor.getString(8));
                bootAdvert.setPlayTimes(cursor.getString(9));
                bootAdvert.setPlayType(cursor.getString(10));
                bootAdvert.setShowTime(cursor.getString(11));
                bootAdvert.setReplayBtnIcon(cursor.getString(12));
                bootAdvert.setCover(cursor.getString(13));
                bootAdvert.setShowMonitor(cursor.getString(14));
                bootAdvert.setClickMonitor(cursor.getString(15));
                bootAdvertList.add(bootAdvert);
            }
            cursor.close();
            return bootAdvertList;
        }
    }

}
