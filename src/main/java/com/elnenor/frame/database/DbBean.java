/*
 * Bundles the context, name and version for one database, plus a lock object that users of the
 * bean can synchronize on.
 */
package com.elnenor.frame.database;

import android.content.Context;

public class DbBean
{
	private Context context;
	private String dbName;
	private int dbVersion;

	public final Object lockObject = new Object();

	public DbBean(Context context, String dbName, int dbVersion)
	{
		// Stores the application context, so keeping the bean does not hold an Activity; a null
		// context throws here.
		this.context = context.getApplicationContext();
		this.dbName = dbName;
		this.dbVersion = dbVersion;
	}

	public Context getContext()
	{
		return context;
	}

	public String getDbName()
	{
		return dbName;
	}

	public int getDbVersion()
	{
		return dbVersion;
	}
}
