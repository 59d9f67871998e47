package com.elnenor.frame.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the helpers that each own one table of the database a DbBean names. Versions are kept
 * per table in the TableBean table: the first time a helper opens the database its table is made
 * with onCreate when no version is stored for it, or brought up with onUpdate when the stored
 * version is older than the DbBean's, and the DbBean's version is then stored.
 * Subclasses take LOCK_OBJECT around their work and close the database they were given.
 */
public abstract class FrameDbHelper
{
	/**
	 * The lock belongs to each helper, so two helpers of the same database never block each other.
	 */
	protected final Object LOCK_OBJECT = new Object();

	private SQLiteOpenHelper mOpenHelper;
	private boolean mTableChecked;

	/**
	 * Name the table's version is stored under.
	 */
	protected abstract String getTableName();

	protected abstract DbBean getDbBean();

	/**
	 * Makes the table (implementations close db).
	 */
	protected abstract void onCreate(SQLiteDatabase db);

	protected abstract void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);

	/**
	 * Makes or updates this helper's table now, at start-up, instead of on its first use.
	 */
	public void init()
	{
		synchronized (LOCK_OBJECT)
		{
			checkTable();
		}
	}

	public SQLiteDatabase getWritableDatabase()
	{
		synchronized (LOCK_OBJECT)
		{
			checkTable();
			return getOpenHelper().getWritableDatabase();
		}
	}

	public SQLiteDatabase getReadableDatabase()
	{
		synchronized (LOCK_OBJECT)
		{
			checkTable();
			return getOpenHelper().getReadableDatabase();
		}
	}

	private SQLiteOpenHelper getOpenHelper()
	{
		if (mOpenHelper == null)
		{
			DbBean dbBean = getDbBean();
			// SQLiteOpenHelper's own version callbacks stay empty, because versions are kept per
			// table in TableBean instead.
			mOpenHelper = new SQLiteOpenHelper(dbBean.getContext(), dbBean.getDbName(), null, dbBean.getDbVersion())
			{
				@Override
				public void onCreate(SQLiteDatabase db)
				{
					// Tables are made per helper in checkTable.
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
				{
					// Tables are updated per helper in checkTable.
				}
			};
		}
		return mOpenHelper;
	}

	/**
	 * Makes or updates this helper's table once per helper. onCreate and onUpdate (and
	 * TableDbHelper.onCreate) may close the database, so it is opened again after each of them.
	 */
	private void checkTable()
	{
		// The flag is not set when onCreate or onUpdate throws, so the next call tries again.
		if (mTableChecked)
		{
			return;
		}
		SQLiteOpenHelper openHelper = getOpenHelper();
		int version = getDbBean().getDbVersion();
		TableDbHelper tableDbHelper = new TableDbHelper();
		// The version table is made first, because findByTableName reads from it.
		tableDbHelper.onCreate(openHelper.getWritableDatabase());

		SQLiteDatabase db = openHelper.getWritableDatabase();
		TableBean tableBean = tableDbHelper.findByTableName(db, getTableName());
		if (tableBean == null)
		{
			onCreate(db);
			tableBean = new TableBean();
			tableBean.setTableName(getTableName());
		}
		else if (tableBean.getVersion() < version)
		{
			// This branch only moves versions up. A stored version newer than the DbBean's goes to
			// the else branch and is left as is.
			onUpdate(db, tableBean.getVersion(), version);
		}
		else
		{
			mTableChecked = true;
			return;
		}
		tableBean.setVersion(version);
		// This gets a fresh database, since onCreate or onUpdate may have closed db.
		tableDbHelper.insertOrUpdate(tableBean, openHelper.getWritableDatabase());
		mTableChecked = true;
	}
}
