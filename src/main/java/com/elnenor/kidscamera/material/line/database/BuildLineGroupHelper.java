/*
 * SQLite access for the BuildLineGroup table, which maps BuildLineGroup beans to rows keyed by
 * groupId rather than by the autoincrement id. Built on FrameDbHelper, which this subclass feeds
 * the table name and the app's database bean, and whose LOCK_OBJECT every query and write
 * synchronizes on. Writes are upserts: each bean is first looked up by groupId, then updated or
 * inserted. Reads decode rows in createByCursor by column position, so they depend on the column
 * order set in onCreate.
 */
package com.elnenor.kidscamera.material.line.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.line.bean.BuildLineGroup;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class BuildLineGroupHelper extends FrameDbHelper {
	/**
	 * volatile so that the double-checked locking in getInstance publishes a fully built helper.
	 */
	private volatile static BuildLineGroupHelper instance;
	public static BuildLineGroupHelper getInstance() {
		if (instance == null) {
			synchronized (BuildLineGroupHelper.class) {
				if (instance == null) {
					instance = new BuildLineGroupHelper();
				}
			}
		}
		return instance;
	}

	private BuildLineGroupHelper() {
	}

	@Override
	protected String getTableName() {
		return "BuildLineGroup";
	}

	@Override
	protected DbBean getDbBean() {
		// The same dbBean is used by BuildLineHelper, so both tables share one database
		// configuration.
		return ((KidsApplication) KidsApplication.getInstance()).dbBean;
	}

	@Override
	protected void onCreate(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder();
		// Column order id, groupId, name, statId, isInner must match indices 0 to 4 read in
		// createByCursor; a new column should be appended at the end.
		builder.append("Create table IF NOT EXISTS BuildLineGroup(");
		builder.append("id integer primary key autoincrement,");
		builder.append("groupId varchar(20),");
		builder.append("name varchar(20),");
		builder.append("statId varchar(20),");
		// SQLite has no boolean type, so isInner is stored as 1 or 0.
		builder.append("isInner integer");
		builder.append(")");

		db.execSQL(builder.toString());
		db.close();
	}

	/**
	 * Does nothing, so raising the database version leaves an existing table unchanged.
	 */
	@Override
	protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * All rows are written in one transaction: if any statement throws, the finally block ends it
	 * without setTransactionSuccessful and the whole batch rolls back. Example: group A already
	 * stored and group B new gives one update and one insert.
	 */
	public void insertOrUpdate(List<BuildLineGroup> buildLineGroupList) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();

            try {
                for (BuildLineGroup buildLineGroup : buildLineGroupList) {
                    ContentValues values = genInsertContentValues(buildLineGroup);
                    // findByGroupId takes LOCK_OBJECT again; this works because Java monitors are
                    // reentrant for the thread already holding them.
                    BuildLineGroup sameDate = findByGroupId(buildLineGroup.getGroupId());
                    if (sameDate != null) {
                        db.update("BuildLineGroup", values, "groupId = ?", new String[]{buildLineGroup.getGroupId()});
                    } else {
                        db.insert("BuildLineGroup", null, values);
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
	 * Single-row variant with no explicit transaction; the update or insert is one statement.
	 */
	public void insertOrUpdate(BuildLineGroup buildLineGroup) {
        PLog.d("BuildLineGroupHelper", "insertOrUpdate: buildLineGroup = " + buildLineGroup);
        synchronized (LOCK_OBJECT) {
            ContentValues values = genInsertContentValues(buildLineGroup);
            SQLiteDatabase db = getWritableDatabase();
            BuildLineGroup sameDate = findByGroupId(buildLineGroup.getGroupId());
            if (sameDate != null) {
                db.update("BuildLineGroup", values, "groupId = ?", new String[]{buildLineGroup.getGroupId()});
            } else {
                db.insert("BuildLineGroup", null, values);
            }
            db.close();
        }
	}

	public void deleteById(List<BuildLineGroup> buildLineGroupList) {
        // A null or empty list returns before any database is opened.
        if (buildLineGroupList == null || buildLineGroupList.size() == 0) return;
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (BuildLineGroup buildLineGroup : buildLineGroupList) {
                    // Rows are matched on groupId, so every row sharing that groupId is removed.
                    db.delete("BuildLineGroup", "groupId = ?", new String[]{buildLineGroup.getGroupId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
	}

	/**
	 * Returns the first matching row, or null when none exists; with duplicate groupIds only the
	 * first row returned is used.
	 */
	public BuildLineGroup findByGroupId(String groupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("BuildLineGroup", null, "groupId = ?", new String[]{groupId}, null, null,
                    null, null);
            List<BuildLineGroup> buildLineGroupList = createByCursor(cursor);
            return buildLineGroupList.size() > 0 ? buildLineGroupList.get(0) : null;
        }
	}

    public List<BuildLineGroup> findAll() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query("BuildLineGroup", null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
    }

	/**
	 * id is left out so SQLite assigns it on insert and an update never changes it.
	 */
	private ContentValues genInsertContentValues(BuildLineGroup buildLineGroup) {
		ContentValues values = new ContentValues();
		values.put("groupId", buildLineGroup.getGroupId());
		values.put("name", buildLineGroup.getName());
		values.put("statId", buildLineGroup.getStatId());
		values.put("isInner", buildLineGroup.isInner() ? 1 : 0);

		return values;
	}

	/**
	 * Consumes the cursor to its end and closes it, so callers must not reuse it.
	 */
	private List<BuildLineGroup> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<BuildLineGroup> buildLineGroupList = new ArrayList<>();

            while (cursor.moveToNext()) {
                BuildLineGroup buildLineGroup = new BuildLineGroup();
                buildLineGroup.setId(CursorUtil.getInt(cursor, 0));
                buildLineGroup.setGroupId(CursorUtil.getString(cursor, 1));
                buildLineGroup.setName(CursorUtil.getString(cursor, 2));
                buildLineGroup.setStatId(CursorUtil.getString(cursor, 3));
                // Any stored value other than 1, including a null read back as 0 or otherwise,
                // becomes false.
                buildLineGroup.setInner(CursorUtil.getInt(cursor, 4) == 1);

                buildLineGroupList.add(buildLineGroup);
            }

            cursor.close();
            return buildLineGroupList;
        }
	}
}
