/*
 * Supplies the shared fields of a downloadable resource and its default download steps, which
 * fetch a single thumbnail. OnBuildPath maps url_thumb to one save path, and OnBuildData then
 * records that path as m_thumb and marks the resource as local.
 */
package cn.garmevio.resource;

import java.io.File;

public abstract class BaseRes
	implements IDownload, Cloneable
{
	public static final int NONE_ID = -1;
	public static final int TYPE_LOCAL_RES = 1;
	public static final int TYPE_LOCAL_PATH = 2;
	public static final int TYPE_NETWORK_URL = 4;
	/**
	 * Fixed at construction; GroupInfo groups listener notifications by this value.
	 */
	public final int m_resType;
	public int m_tjId;
	public int m_id = -1;
	public String m_name;
	public int m_type = 1;
	public String url_thumb;
	public Object m_thumb;

	public BaseRes(int type)
	{
		this.m_resType = type;
	}

	@Override
	public void OnBuildPath(DownloadTaskThread.DownloadItem task)
	{
		if(task != null)
		{
			task.m_paths = new String[1];
			task.m_urls = new String[1];

			String temp = AbsDownloadMgr.GetImgFileName(url_thumb);
			// When url_thumb yields no usable name, both slots stay null.
			if(temp != null && !temp.equals(""))
			{
				temp = GetSaveParentPath() + File.separator + temp;
				task.m_paths[0] = temp;
				task.m_urls[0] = url_thumb;
			}
		}
	}

	@Override
	public void OnBuildData(DownloadTaskThread.DownloadItem task)
	{
		if((task != null) && (task.m_urls.length > 0))
		{
			if(task.m_paths[0] != null)
			{
				this.m_thumb = task.m_paths[0];
			}

			// Only a network-URL type switches to local path; other types are kept.
			if(this.m_type == BaseRes.TYPE_NETWORK_URL) {
				this.m_type = BaseRes.TYPE_LOCAL_PATH;
			}
		}
	}

	/**
	 * Copies every field except the final m_resType. m_thumb is copied by reference.
	 */
	public void CopyTo(BaseRes target)
	{
		if(target != null)
		{
			target.m_id = this.m_id;
			target.m_name = this.m_name;
			target.m_thumb = this.m_thumb;
			target.m_tjId = this.m_tjId;
			target.m_type = this.m_type;
			target.url_thumb = this.url_thumb;
		}
	}
}
