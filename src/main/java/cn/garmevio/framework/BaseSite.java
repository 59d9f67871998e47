/*
 * Names a page by id and builds it through MakePage; MakeSite creates a site from its class.
 */
package cn.garmevio.framework;

import android.content.Context;

import java.util.HashMap;

public abstract class BaseSite
{
	public BaseSite(int id)
	{
		m_id = id;
	}
	public int GetID()
	{
		return m_id;
	}
	public abstract IPage MakePage(Context context);
	public int m_id;
	public HashMap m_inParams;
	public HashMap m_myParams = new HashMap();

	/**
	 * newInstance needs a no-arg constructor, so a subclass must define one; on any failure this
	 * returns null.
	 */
	static public BaseSite MakeSite(Class baseSite)
	{
		BaseSite site = null;
		try
		{
			site = (BaseSite)baseSite.newInstance();
		}
		catch(Throwable t){t.printStackTrace();}
		return site;
	}
}
