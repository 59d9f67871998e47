/*
 * Stores the link between a family id and a user id in a three-column SQLite table through the
 * FrameDbHelper base and the application's DbBean. Every public method holds LOCK_OBJECT, opens
 * the database and closes it when done. insertOrUpdate keys rows on familyId, so each family maps
 * to the last user written for it. Queries return all rows, a user's rows or the first row for a
 * family, each built by createByCursor from column positions.
 */
package com.elnenor.kidscamera.personal_center.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.personal_center.data.bean.FamilyBean;

import java.util.ArrayList;
import java.util.List;

public class FamilyHelper extends FrameDbHelper {

    private static FamilyHelper instance = null;

    public static FamilyHelper getInstance() {
        if (instance == null) {
            synchronized (FamilyHelper.class) {
                if (instance == null) {
                    instance = new FamilyHelper();
                }
            }
        }
        return instance;
    }

    private FamilyHelper() {

    }

    @Override
    protected String getTableName() {
        return "FamilyBean";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // createByCursor reads 0 as id, 1 as familyId and 2 as userId, so this order must stay as
        // it is.
        db.execSQL("Create table IF NOT EXISTS FamilyBean(id integer primary key autoincrement,familyId integer,userId integer)");
        db.close();
    }

    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * An existing row for the familyId gets its userId overwritten, e.g. family 7 stored for user
     * 1 then written for user 2 leaves one row (7, 2), not two.
     */
    public void insertOrUpdate(FamilyBean familyBean) {
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            values.put("familyId", familyBean.getFamilyId());
            values.put("userId", familyBean.getUserId());
            SQLiteDatabase db = getWritableDatabase();
            // Nested lookup re-enters the reentrant lock held here.
            FamilyBean sameDate = findByFamilyId(familyBean.getFamilyId());
            if (sameDate != null) {
                db.update("FamilyBean", values, "familyId = ?", new String[]{String.valueOf(familyBean.getFamilyId())});
            } else {
                db.insert("FamilyBean", null, values);
            }
            db.close();
        }
    }

    /**
     * Clears the whole table.
     */
    public void deleteAll() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("FamilyBean", null, null);
            db.close();
        }
    }

    public void deleteByUserId(long userId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            // Removes every family row linked to this user.
            db.delete("FamilyBean", "userId = ?", new String[]{String.valueOf(userId)});
            db.close();
        }
    }

    public void deleteByFamilyId(long familyId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("FamilyBean", "familyId = ?", new String[]{String.valueOf(familyId)});
            db.close();
        }
    }

    public List<FamilyBean> findByUserId(long userId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("FamilyBean", null, "userId = ?", new String[]{String.valueOf(userId)}, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    public FamilyBean findByFamilyId(long familyId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("FamilyBean", null, "familyId = ?", new String[]{String.valueOf(familyId)}, null, null, null, null);
            List<FamilyBean> familyBeanList = createByCursor(cursor);
            // Returns the first row with this familyId, or null when there is none.
            return familyBeanList != null && familyBeanList.size() > 0 ? familyBeanList.get(0) : null;
        }
    }

    public List<FamilyBean> findAll() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            // Null selection and columns return every row with all columns in table order.
            Cursor cursor = db.query("FamilyBean", null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

    /**
     * Reads columns by position and closes the cursor; no rows yield an empty list.
     */
    private List<FamilyBean> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<FamilyBean> familyBeanList = new ArrayList<>();
            while (cursor.moveToNext()) {
                FamilyBean familyBean = new FamilyBean();
                familyBean.setId(cursor.getInt(0));
                familyBean.setFamilyId(cursor.getInt(1));
                familyBean.setUserId(cursor.getLong(2));
                familyBeanList.add(familyBean);
            }
            cursor.close();
            return familyBeanList;
        }
    }
}
