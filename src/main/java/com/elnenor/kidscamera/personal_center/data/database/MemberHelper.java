/*
 * Stores family-member records in the MemberBean SQLite table and reads them back as MemberBean
 * objects, through one lazily created shared instance. Writes go through insertOrUpdate, which
 * looks for an existing row by memberId and then updates it or inserts a new one. Each finder runs
 * a query and hands the cursor to createByCursor, which maps columns by position. Every read,
 * write and delete method holds the inherited LOCK_OBJECT for its whole body, so calls from
 * different threads run one at a time.
 */
package com.elnenor.kidscamera.personal_center.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class MemberHelper extends FrameDbHelper {
	private static final String TAG = "MemberHelper";
	private static MemberHelper instance;

	/**
	 * Creates the single instance on the first call. The second null check, inside the class lock,
	 * stops two threads racing on that first call from each building their own helper.
	 */
	public static MemberHelper getInstance() {
		if (instance == null) {
			synchronized (MemberHelper.class) {
				if (instance == null) {
					instance = new MemberHelper();
				}
			}
		}
		return instance;
	}

	private MemberHelper() {

	}

	/**
	 * This name must match the table in onCreate and in every query below, which spell it out
	 * literally.
	 */
	@Override protected String getTableName() {
		return "MemberBean";
	}

	/**
	 * Database settings come from the application's dbBean field, and UserHelper returns the same
	 * object.
	 */
	@Override protected DbBean getDbBean() {
		return KidsApplication.getInstance().dbBean;
	}

	@Override protected void onCreate(SQLiteDatabase db) {
		// createByCursor depends on this column order, because every query selects all columns:
		// index 0 is id, 1 is admin, and so on through 14, remarkName. Append any new column at
		// the end, or those indices shift.
		db.execSQL("Create table IF NOT EXISTS MemberBean("
				+ "id integer primary key autoincrement,"
				+ "admin integer,"
				+ "createTime integer,"
				+ "updateTime integer,"
				+ "familyId integer,"
				+ "memberId integer,"
				+ "intimateLevel integer,"
				+ "role integer,"
				+ "roleName varchar(30),"
				+ "status integer,"
				+ "userId integer,"
				+ "icon varchar(200),"
				+ "self integer,"
				+ "memberUserId integer,"
				+ "remarkName varchar(30)"
				+ ")");
		db.close();
	}

	/**
	 * A version change does nothing, so the schema stays as onCreate made it.
	 */
	@Override protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * The upsert is keyed on memberId, not id. id is never put into values, so SQLite assigns it
	 * on insert and leaves it untouched on update. For example, saving a bean with memberId 42
	 * rewrites every row whose memberId is 42 if one exists, and otherwise adds one new row.
	 */
	public void insertOrUpdate(MemberBean memberBean) {
		synchronized (LOCK_OBJECT) {
			ContentValues values = new ContentValues();
			values.put("admin", memberBean.getAdmin());
			values.put("createTime", memberBean.getCreateTime());
			values.put("updateTime", memberBean.getUpdateTime());
			values.put("familyId", memberBean.getFamilyId());
			values.put("memberId", memberBean.getMemberId());
			values.put("intimateLevel", memberBean.getIntimateLevel());
			values.put("role", memberBean.getRole());
			values.put("roleName", memberBean.getRoleName());
			values.put("status", memberBean.getStatus());
			values.put("userId", memberBean.getUserId());
			values.put("icon", memberBean.getIcon());
			values.put("self", memberBean.getSelf());
			values.put("memberUserId", memberBean.getMemberUserId());
			values.put("remarkName", memberBean.getRemarkName());
			SQLiteDatabase db = getWritableDatabase();

			// findByMemberId takes the same LOCK_OBJECT again. Java monitors are reentrant, so
			// this nested call does not block the thread that already holds the lock.
			MemberBean sameDate = findByMemberId(memberBean.getMemberId());
			if (sameDate != null) {
				db.update("MemberBean", values, "memberId = ?",
						new String[] { String.valueOf(memberBean.getMemberId()) });
			} else {
				db.insert("MemberBean", null, values);
			}

			db.close();
		}
	}

	public void deleteAll() {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("MemberBean", null, null);
			db.close();
		}
	}

	/**
	 * Removes every row whose userId matches. Matching no rows is not an error.
	 */
	public void deleteByUserId(long userId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("MemberBean", "userId = ?", new String[] { String.valueOf(userId) });
			db.close();
		}
	}

	/**
	 * Returns the first matching row, or null when none match. There is no ORDER BY, so if rows
	 * share a memberId, the one returned depends on SQLite's order.
	 */
	public MemberBean findByMemberId(long memberId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("MemberBean", null, "memberId = ?",
					new String[] { String.valueOf(memberId) }, null, null, null, null);
			List<MemberBean> memberBeanList = createByCursor(cursor);
			return memberBeanList.size() > 0 ? memberBeanList.get(0) : null;
		}
	}

	/**
	 * Returns an empty list, not null, when no stored member has this familyId.
	 */
	public List<MemberBean> findByFamilyId(long familyId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("MemberBean", null, "familyId = ?",
					new String[] { String.valueOf(familyId) }, null, null, null, null);
			return createByCursor(cursor);
		}
	}

	/**
	 * Same first-row-or-null rule as findByMemberId, applied to memberUserId.
	 */
	public MemberBean findByMemberUserId(long memberUserId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("MemberBean", null, "memberUserId = ?",
					new String[] { String.valueOf(memberUserId) }, null, null, null, null);
			List<MemberBean> memberBeans = createByCursor(cursor);
			return memberBeans.size() > 0 ? memberBeans.get(0) : null;
		}
	}

	public List<MemberBean> findByUserId(long userId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("MemberBean", null, "userId = ?",
					new String[] { String.valueOf(userId) }, null, null, null, null);
			return createByCursor(cursor);
		}
	}

	public List<MemberBean> findAll() {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("MemberBean", null, null, null, null, null, null, null);
			return createByCursor(cursor);
		}
	}

	/**
	 * Consumes and closes the cursor, so callers must not touch it afterwards. Each column is read
	 * by fixed index in onCreate's order.
	 */
	private List<MemberBean> createByCursor(Cursor cursor) {
		synchronized (LOCK_OBJECT) {
			List<MemberBean> memberBeanList = new ArrayList<>();
			while (cursor.moveToNext()) {
				MemberBean memberBean = new MemberBean();
				memberBean.setId(cursor.getInt(0));
				memberBean.setAdmin(cursor.getInt(1));
				memberBean.setCreateTime(cursor.getLong(2));
				memberBean.setUpdateTime(cursor.getLong(3));
				memberBean.setFamilyId(cursor.getInt(4));
				memberBean.setMemberId(cursor.getInt(5));
				memberBean.setIntimateLevel(cursor.getInt(6));
				memberBean.setRole(cursor.getInt(7));
				memberBean.setRoleName(cursor.getString(8));
				memberBean.setStatus(cursor.getInt(9));
				memberBean.setUserId(cursor.getLong(10));
				memberBean.setIcon(cursor.getString(11));
				memberBean.setSelf(cursor.getInt(12));
				// memberUserId is read with getLong, so a value written from a larger long
				// round-trips.
				memberBean.setMemberUserId(cursor.getLong(13));
				memberBean.setRemarkName(cursor.getString(14));
				memberBeanList.add(memberBean);
			}
			// The finders never close their cursors themselves, so this is the only place they are
			// released.
			cursor.close();
			return memberBeanList;
		}
	}

	public void deleteByFamilyId(long familyId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("MemberBean", "familyId = ?", new String[] { String.valueOf(familyId) });
			db.close();
		}
	}

	/**
	 * Deletes every row with this memberId, the same key insertOrUpdate matches on.
	 */
	public void deleteByMemberId(long memberId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("MemberBean", "memberId = ?", new String[] { String.valueOf(memberId) });
			db.close();
		}
	}
}
