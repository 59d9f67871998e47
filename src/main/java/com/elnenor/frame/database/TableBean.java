package com.elnenor.frame.database;

/**
 * One row of the TableBean table: the schema version a table was made or last updated with.
 */
public class TableBean
{
	private int id;
	private String tableName;
	/**
	 * checkTable compares this with the DbBean's version to decide whether onUpdate runs.
	 */
	private int version;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}
}
