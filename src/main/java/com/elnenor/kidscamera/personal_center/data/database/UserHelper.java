/*
 * Persists user records, covering tokens, profile fields and a current family id, in the UserBean
 * SQLite table through one lazily created shared instance. insertOrUpdate checks findByUserId and
 * then updates the matching rows or inserts one. currentFamilyId is written only by
 * updateCurrentFamilyId, so a user row must exist before that field can be set. Reads go through
 * createByCursor, which maps columns by their position in the CREATE TABLE statement, and each
 * data method holds the inherited LOCK_OBJECT for its whole body.
 */
package com.elnenor.kidscamera.personal_center.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class UserHelper extends FrameDbHelper {
	private static UserHelper instance;

	/**
	 * Creates the single instance on the first call. The second null check, inside the class lock,
	 * stops concurrent first calls from each constructing a helper.
	 */
	public static UserHelper getInstance() {
		if (instance == null) {
			synchronized (UserHelper.class) {
				if (instance == null) {
					instance = new UserHelper();
				}
			}
		}
		return instance;
	}

	private UserHelper() {

	}

	@Override protected String getTableName() {
		return "UserBean";
	}

	/**
	 * Returns the same application dbBean as MemberHelper.
	 */
	@Override protected DbBean getDbBean() {
		return KidsApplication.getInstance().dbBean;
	}

	@Override protected void onCreate(SQLiteDatabase db) {
		// createByCursor reads columns by this order, from index 0 (id) and 1 (userId) through 17
		// (currentFamilyId). Add new columns only at the end.
		db.execSQL("Create table IF NOT EXISTS UserBean("
				+ "id integer primary key autoincrement,"
				+ "userId integer,"
				+ "accessToken varchar(20),"
				+ "addTime integer,"
				+ "appId integer,"
				+ "expireTime integer,"
				+ "refreshToken varchar(20),"
				+ "updateTime integer,"
				+ "phoneNumber varchar(20),"
				+ "userName varchar(20),"
				+ "userIcon varchar(200),"
				+ "userSex varchar(20),"
				+ "regTime integer,"
				+ "birthdayDay integer,"
				+ "birthdayMonth integer,"
				+ "birthdayYear integer,"
				+ "lastLoginTime integer,"
				+ "currentFamilyId integer"
				+ ")");
		db.close();
	}

	@Override protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * values holds sixteen columns, leaving out both id and currentFamilyId. An update therefore
	 * keeps the stored family, while an insert leaves currentFamilyId unset. For example,
	 * re-saving user 7 rewrites its tokens, times and profile but not its selected family.
	 */
	public void insertOrUpdate(UserBean userBean) {
		synchronized (LOCK_OBJECT) {
			ContentValues values = new ContentValues();
			values.put("userId", userBean.getUserId());
			values.put("accessToken", userBean.getAccessToken());
			values.put("addTime", userBean.getAddTime());
			values.put("appId", userBean.getAppId());
			values.put("expireTime", userBean.getExpireTime());
			values.put("refreshToken", userBean.getRefreshToken());
			values.put("updateTime", userBean.getUpdateTime());
			values.put("phoneNumber", userBean.getPhoneNumber());
			values.put("userName", userBean.getUserName());
			values.put("userIcon", userBean.getUserIcon());
			values.put("userSex", userBean.getUserSex());
			values.put("regTime", userBean.getRegTime());
			values.put("birthdayDay", userBean.getBirthdayDay());
			values.put("birthdayMonth", userBean.getBirthdayMonth());
			values.put("birthdayYear", userBean.getBirthdayYear());
			values.put("lastLoginTime", userBean.getLastLoginTime());

			SQLiteDatabase db = getWritableDatabase();

			// This nested call re-enters LOCK_OBJECT, which Java allows for the thread already
			// holding it, so it does not deadlock.
			UserBean sameDate = findByUserId(userBean.getUserId());
			if (sameDate != null) {
				db.update("UserBean", values, "userId = ?",
						new String[] { String.valueOf(userBean.getUserId()) });
			} else {
				db.insert("UserBean", null, values);
			}

			db.close();
		}
	}

	public void deleteByUserId(long userId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("UserBean", "userId = ?", new String[] { String.valueOf(userId) });
			db.close();
		}
	}

	public void deleteAll() {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getWritableDatabase();
			db.delete("UserBean", null, null);
			db.close();
		}
	}

	/**
	 * Changes only currentFamilyId on rows matching the bean's userId. If no such row exists, the
	 * update matches nothing and nothing is stored.
	 */
	public void updateCurrentFamilyId(UserBean userBean) {
		synchronized (LOCK_OBJECT) {
			ContentValues values = new ContentValues();
			values.put("currentFamilyId", userBean.getCurrentFamilyId());
			SQLiteDatabase db = getWritableDatabase();
			db.update("UserBean", values, "userId = ?",
					new String[] { String.valueOf(userBean.getUserId()) });
			db.close();
		}
	}

	/**
	 * Returns the first matching row, or null for an unknown userId. insertOrUpdate uses that null
	 * to choose insert over update.
	 */
	public UserBean findByUserId(long userId) {
		synchronized (LOCK_OBJECT) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.query("UserBean", null, "userId = ?",
					new String[] { String.valueOf(userId) }, null, null, null, null);
			List<UserBean> userBeanList = createByCursor(cursor);
			return userBeanList.size() > 0 ? userBeanList.get(0) : null;
		}
	}

	/**
	 * Consumes and closes the cursor. Each field is read at the index given by onCreate's column
	 * order.
	 */
	private List<UserBean> createByCursor(Cursor cursor) {
		synchronized (LOCK_OBJECT) {
			List<UserBean> userBeanList = new ArrayList<>();
			while (cursor.moveToNext()) {
				UserBean userBean = new UserBean();
				userBean.setId(cursor.getInt(0));
				userBean.setUserId(cursor.getLong(1));
				userBean.setAccessToken(cursor.getString(2));
				userBean.setAddTime(cursor.getLong(3));
				userBean.setAppId(cursor.getLong(4));
				userBean.setExpireTime(cursor.getLong(5));
				userBean.setRefreshToken(cursor.getString(6));
				userBean.setUpdateTime(cursor.getLong(7));
				userBean.setPhoneNumber(cursor.getString(8));
				userBean.setUserName(cursor.getString(9));
				userBean.setUserIcon(cursor.getString(10));
				userBean.setUserSex(cursor.getString(11));
				userBean.setRegTime(cursor.getLong(12));
				userBean.setBirthdayDay(cursor.getInt(13));
				userBean.setBirthdayMonth(cursor.getInt(14));
				userBean.setBirthdayYear(cursor.getInt(15));
				userBean.setLastLoginTime(cursor.getLong(16));
				userBean.setCurrentFamilyId(cursor.getInt(17));
				userBeanList.add(userBean);
			}
			// findByUserId never closes the cursor it passes in, so it is released here.
			cursor.close();
			return userBeanList;
		}
	}
}
