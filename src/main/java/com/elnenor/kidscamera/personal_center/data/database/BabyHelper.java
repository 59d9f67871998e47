/*
 * Stores baby records in a SQLite table through the FrameDbHelper base, using the application's
 * DbBean for the database settings. Each public method takes LOCK_OBJECT, opens the database, does
 * its work and closes it again. insertOrUpdate writes a row keyed on babyId rather than the
 * autoincrement id, and updateBabyBean touches only the checked flag. The find methods turn query
 * rows into BabyBean objects through createByCursor, which reads columns by position. Rows can be
 * removed by user, family, baby or all at once.
 */
package com.elnenor.kidscamera.personal_center.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;

import java.util.ArrayList;
import java.util.List;

public class BabyHelper extends FrameDbHelper {

    private static BabyHelper instance = null;

    public static BabyHelper getInstance() {
        if (instance == null) {
            synchronized (BabyHelper.class) {
                if (instance == null) {
                    instance = new BabyHelper();
                }
            }
        }
        return instance;
    }

    private BabyHelper() {

    }

    @Override
    protected String getTableName() {
        // Matches the table name written literally in every query below, so both must change
        // together.
        return "BabyBean";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // Column order here is what createByCursor's indexes rely on: 0 is id, 1 to 3 the birthday
        // parts, and 17 is checked; a new column must go at the end or every later index shifts.
        db.execSQL("Create table IF NOT EXISTS BabyBean(id integer primary key autoincrement,birthdayDay integer,birthdayMonth integer,birthdayYear integer,createTime integer,familyId integer,babyId integer,name varchar(20),nickname varchar(20),sex integer,sexName varchar(20),status integer,updateTime integer,userIcon varchar(200),userId integer,age varchar(30),birthday integer,checked integer)");
        db.close();
    }

    /**
     * Version upgrades make no change to this table.
     */
    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Keyed on babyId: an existing row with that babyId has its fields overwritten, otherwise a
     * new row is inserted. The checked column is not written, so an update keeps the stored flag
     * and a new row starts with it NULL.
     */
    public void insertOrUpdate(BabyBean babyBean) {
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("birthdayDay", babyBean.getBirthdayDay());
            values.put("birthdayMonth", babyBean.getBirthdayMonth());
            values.put("birthdayYear", babyBean.getBirthdayYear());
            values.put("createTime", babyBean.getCreateTime());
            values.put("familyId", babyBean.getFamilyId());
            values.put("babyId", babyBean.getBabyId());
            values.put("name", babyBean.getName());
            values.put("nickname", babyBean.getNickname());
            values.put("sex", babyBean.getSex());
            values.put("sexName", babyBean.getSexName());
            values.put("status", babyBean.getStatus());
            values.put("updateTime", babyBean.getUpdateTime());
            values.put("userIcon", babyBean.getUserIcon());
            values.put("userId", babyBean.getUserId());
            values.put("age", babyBean.getAge());
            values.put("birthday", babyBean.getBirthday());
            SQLiteDatabase db = getWritableDatabase();
            // findByBabyId takes the same lock again; Java monitors are reentrant, so the nested
            // call does not block.
            BabyBean sameDate = findByBabyId(babyBean.getBabyId());
            if (sameDate != null) {
                // Updates every row carrying this babyId, not just the first one found.
                db.update("BabyBean", values, "babyId = ?", new String[]{String.valueOf(babyBean.getBabyId())});
            } else {
                db.insert("BabyBean", null, values);
            }
            db.close();
        }
    }

    /**
     * Writes only the checked column; if no row has this babyId nothing changes.
     */
    public void updateBabyBean(BabyBean babyBean) {
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("checked", babyBean.getCheck());
            SQLiteDatabase db = getWritableDatabase();
            db.update("BabyBean", values, "babyId = ?", new String[]{String.valueOf(babyBean.getBabyId())});
            db.close();
        }
    }

    public void deleteByUserId(long userId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // Removes all of the user's babies across families.
            db.delete("BabyBean", "userId = ?", new String[]{String.valueOf(userId)});
            db.close();
        }
    }

    public void deleteByFamilyId(long familyId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("BabyBean", "familyId = ?", new String[]{String.valueOf(familyId)});
            db.close();
        }
    }

    public void deleteByBabyId(long babyId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("BabyBean", "babyId = ?", new String[]{String.valueOf(babyId)});
            db.close();
        }
    }

    public BabyBean findByBabyId(long babyId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            // Passing null for the columns returns every column in table order, which
            // createByCursor depends on.
            Cursor cursor = db.query("BabyBean", null, "babyId = ?", new String[]{String.valueOf(babyId)}, null, null, null, null);
            List<BabyBean> babyBeanList = createByCursor(cursor);
            // First matching row or null when none exist.
            return babyBeanList.size() > 0 ? babyBeanList.get(0) : null;
        }
    }

    public List<BabyBean> findByFamilyId(long familyId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("BabyBean", null, "familyId = ?", new String[]{String.valueOf(familyId)}, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    public List<BabyBean> findByUserId(long userId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("BabyBean", null, "userId = ?", new String[]{String.valueOf(userId)}, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * Maps each row by column position and closes the cursor; an empty cursor gives an empty list,
     * never null. Callers already hold the lock, so the nested synchronized block re-enters it.
     */
    private List<BabyBean> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<BabyBean> babyBeanList = new ArrayList<>();
            while (cursor.moveToNext()) {
                BabyBean babyBean = new BabyBean();
                babyBean.setId(cursor.getInt(0));
                babyBean.setBirthdayDay(cursor.getInt(1));
                babyBean.setBirthdayMonth(cursor.getInt(2));
                babyBean.setBirthdayYear(cursor.getInt(3));
                babyBean.setCreateTime(cursor.getLong(4));
                babyBean.setFamilyId(cursor.getInt(5));
                babyBean.setBabyId(cursor.getInt(6));
                babyBean.setName(cursor.getString(7));
                babyBean.setNickname(cursor.getString(8));
                babyBean.setSex(cursor.getInt(9));
                babyBean.setSexName(cursor.getString(10));
                babyBean.setStatus(cursor.getInt(11));
                babyBean.setUpdateTime(cursor.getInt(12));
                babyBean.setUserIcon(cursor.getString(13));
                babyBean.setUserId(cursor.getLong(14));
                babyBean.setAge(cursor.getString(15));
                babyBean.setBirthday(cursor.getLong(16));
                babyBean.setCheck(cursor.getInt(17));
                babyBeanList.add(babyBean);
            }
            cursor.close();
            return babyBeanList;
        }
    }

    /**
     * A null where clause deletes every row in the table.
     */
    public void deleteAll() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("BabyBean", null, null);
            db.close();
        }
    }
}
