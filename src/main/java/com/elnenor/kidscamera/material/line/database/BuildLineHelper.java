/*
 * SQLite access for the BuildLine table, mapping BuildLine beans to rows keyed by lineId and
 * linked to their group through groupId. Like BuildLineGroupHelper it is a singleton on
 * FrameDbHelper whose queries and writes synchronize on LOCK_OBJECT. Upserts look each line up by
 * lineId before updating or inserting. Every read decodes rows through getWithCursor by column
 * position, and findAllWithMap groups the whole table by groupId.
 */
package com.elnenor.kidscamera.material.line.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.line.bean.BuildLine;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildLineHelper extends FrameDbHelper {

	/**
	 * volatile so that the double-checked locking in getInstance publishes a fully built helper.
	 */
	private volatile static BuildLineHelper instance;
	public static BuildLineHelper getInstance() {
		if (instance == null) {
			synchronized (BuildLineHelper.class) {
				if (instance == null) {
					instance = new BuildLineHelper();
				}
			}
		}
		return instance;
	}

	private BuildLineHelper() {
	}

	@Override
	protected String getTableName() {
		return "BuildLine";
	}

	@Override
	protected DbBean getDbBean() {
		return ((KidsApplication) KidsApplication.getInstance()).dbBean;
	}

	@Override
	protected void onCreate(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder();
		// Column order here must match indices 0 to 8 read in getWithCursor; statId is last, after
		// isInner.
		builder.append("Create table IF NOT EXISTS BuildLine(");
		builder.append("id integer primary key autoincrement,");
		builder.append("lineId varchar(20),");
		builder.append("groupId varchar(20),");
		builder.append("cover varchar(50),");
		builder.append("name varchar(20),");
		builder.append("ratio varchar(10),");
		builder.append("source varchar(50),");
		builder.append("isInner integer,");
		builder.append("statId varchar(20)");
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
	 * Any Exception or Error inside the loop is caught and only logged, so the method returns
	 * normally; because setTransactionSuccessful was skipped, endTransaction rolls back the whole
	 * batch and the table is left as before.
	 */
	public void insertOrUpdate(List<BuildLine> buildLineList) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (BuildLine buildLine : buildLineList) {
                    ContentValues values = genInsertContentValues(buildLine);
                    // Example: lineId L1 already stored and L2 new gives one update of L1 and one
                    // insert of L2.
                    BuildLine sameDate = findByLineId(buildLine.getLineId());
                    if (sameDate != null) {
                        db.update("BuildLine", values, "lineId = ?", new String[]{buildLine.getLineId()});
                    } else {
                        db.insert("BuildLine", null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("BuildLineHelper", "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e("BuildLineHelper", "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
	}

	public void insertOrUpdate(BuildLine buildLine) {
        PLog.d("BuildLineHelper", "insertOrUpdate: buildLine = " + buildLine);
        // The values are built before taking the lock because they depend only on the bean.
        ContentValues values = genInsertContentValues(buildLine);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            BuildLine sameDate = findByLineId(buildLine.getLineId());
            if (sameDate != null) {
                db.update("BuildLine", values, "lineId = ?", new String[]{buildLine.getLineId()});
            } else {
                db.insert("BuildLine", null, values);
            }
            db.close();
        }
	}

	/**
	 * Rows are matched on lineId; a null or empty list returns before any database is opened.
	 */
	public void deleteByStickerId(List<BuildLine> buildLineList) {
        if (buildLineList == null || buildLineList.size() == 0) return;
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (BuildLine buildLine : buildLineList) {
                    db.delete("BuildLine", "lineId = ?", new String[]{buildLine.getLineId()});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
	}

	public BuildLine findByLineId(String lineId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("BuildLine", null, "lineId = ?", new String[]{lineId}, null, null, null, null);
            List<BuildLine> buildLineList = createByCursor(cursor);

            // Returns the first matching row, or null when no row has this lineId.
            return buildLineList.size() > 0 ? buildLineList.get(0) : null;
        }
	}

    /**
     * Returns an empty list when no row has this groupId.
     */
    public List<BuildLine> findByGroupId(String groupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("BuildLine", null, "groupId = ?", new String[]{groupId}, null, null, null, null);
            return createByCursor(cursor);
        }
    }

	public List<BuildLine> findAll() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query("BuildLine", null, null, null, null, null, null, null);
            return createByCursor(cursor);
        }
	}

	/**
	 * Example: rows (L1, g1), (L2, g1), (L3, g2) give {g1: [L1, L2], g2: [L3]}, each list in query
	 * order; rows with a null groupId gather under the null key, which HashMap allows.
	 */
	public Map<String, List<BuildLine>> findAllWithMap() {
        synchronized (LOCK_OBJECT) {
            Cursor cursor = getReadableDatabase().query("BuildLine", null, null, null, null, null, null, null);

            Map<String, List<BuildLine>> buildLineMap = new HashMap<>();

            while (cursor.moveToNext()) {
                BuildLine buildLine = getWithCursor(cursor);

                List<BuildLine> buildLineList;
                if (buildLineMap.containsKey(buildLine.getGroupId())) {
                    buildLineList = buildLineMap.get(buildLine.getGroupId());
                } else {
                    buildLineList = new ArrayList<>();
                    buildLineMap.put(buildLine.getGroupId(), buildLineList);
                }

                buildLineList.add(buildLine);
            }

            cursor.close();
            return buildLineMap;
        }
	}

	/**
	 * id is left out so SQLite assigns it on insert and an update never changes it.
	 */
	private ContentValues genInsertContentValues(BuildLine buildLine) {
		ContentValues values = new ContentValues();
		values.put("lineId", buildLine.getLineId());
		values.put("groupId", buildLine.getGroupId());
		values.put("cover", buildLine.getCover());
		values.put("name", buildLine.getName());
		values.put("ratio", buildLine.getRatio());
		values.put("source", buildLine.getSource());
		values.put("isInner", buildLine.isInner() ? 1 : 0);
		values.put("statId", buildLine.getStatId());

		return values;
	}

	/**
	 * Consumes the cursor to its end and closes it, so callers must not reuse it.
	 */
	private List<BuildLine> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<BuildLine> buildLineList = new ArrayList<>();
            while (cursor.moveToNext()) {
                BuildLine buildLine = getWithCursor(cursor);
                buildLineList.add(buildLine);
            }

            cursor.close();
            return buildLineList;
        }
	}

	/**
	 * Reads the cursor's current row without moving it; any isInner value other than 1 becomes
	 * false.
	 */
	private BuildLine getWithCursor(Cursor cursor) {
		BuildLine buildLine = new BuildLine();
		buildLine.setId(CursorUtil.getInt(cursor, 0));
		buildLine.setLineId(CursorUtil.getString(cursor, 1));
		buildLine.setGroupId(CursorUtil.getString(cursor, 2));
		buildLine.setCover(CursorUtil.getString(cursor, 3));
		buildLine.setName(CursorUtil.getString(cursor, 4));
		buildLine.setRatio(CursorUtil.getString(cursor, 5));
		buildLine.setSource(CursorUtil.getString(cursor, 6));
		buildLine.setInner(CursorUtil.getInt(cursor, 7) == 1);
		buildLine.setStatId(CursorUtil.getString(cursor, 8));

		return buildLine;
	}
}
