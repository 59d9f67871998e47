/*
 * Hands out temporary file paths inside one directory and recycles them. Paths taken through
 * GetLinePath or GetPagePath are tracked per line or per page. Clearing those lists moves the
 * paths into s_gCache, a pool that GetPath draws from before it makes new names. Public methods
 * synchronize on the class to guard the shared static lists.
 */
package cn.garmevio.framework;

import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;

public class FileCacheMgr
{
	protected static String s_path = null;
	protected static final ArrayList s_gCache = new ArrayList();
	protected static final ArrayList s_lineCache = new ArrayList();
	protected static final SparseArray s_pageCache = new SparseArray();

	/**
	 * Starts from a random value below 1,000,000, so separate runs likely name files differently;
	 * MakeNewCachePath increments it before each use.
	 */
	protected static int CACHE_NUM = (int)(Math.random() * 1000000);

	public static synchronized void Init(String path,boolean clear)
	{
		try
		{
			boolean need_file = false;
			if(s_path == null)
			{
				need_file = true;
			}
			s_path = path;
			// Only the first Init, while s_path is still null, may empty or create the folder;
			// later calls just switch the path.
			if(need_file && clear)
			{
				File file = new File(s_path);
				if(file.exists())
				{
					File[] list = file.listFiles();
					if(list != null)
					{
						for(int i = 0; i < list.length; i++)
						{
							File f = list[i];
							f.delete();
						}
					}
				}
				else
				{
					file.mkdirs();
				}
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}

	/**
	 * Linear scan keeps each path in a list at most once.
	 */
	protected static void AddCache(ArrayList list, String path)
	{
		boolean b = true;
		int size = list.size();
		for(int i = 0; i < size; i++)
		{
			String s = (String)list.get(i);
			if(s.equals(path))
			{
				b = false;
				break;
			}
		}
		if(b)
		{
			list.add(path);
		}
	}

	/**
	 * With delete, the files are removed and the list is forgotten. Without it, the paths go back
	 * to the pool and the files stay on disk, to be reused by the next caller.
	 */
	protected static void ClearCache(ArrayList list,boolean delete)
	{
		if(delete)
		{
			try
			{
				int size = list.size();
				for(int i = 0; i < size; i++)
				{
					File file = new File((String)list.get(i));
					file.delete();
				}
			}
			catch(Throwable t)
			{
				t.printStackTrace();
			}
			list.clear();
		}
		else
		{
			int size = list.size();
			for(int i = 0; i < size; i++)
			{
				AddCache(s_gCache, (String)list.get(i));
			}
			list.clear();
		}
	}

	public static synchronized void ClearLineCache()
	{
		ClearCache(s_lineCache, false);
	}

	public static synchronized void ClearPageCache(IPage page)
	{
		if(page != null)
		{
			// Pages are keyed by hashCode, so pages with equal hashes share one list.
			ArrayList cache = (ArrayList)s_pageCache.get(page.hashCode(), null);
			if(cache != null)
			{
				s_pageCache.remove(page.hashCode());
				ClearCache(cache, false);
			}
		}
	}

	/**
	 * Example: s_path "/c", CACHE_NUM 41, suffix ".jpg" gives "/c/42.jpg".
	 */
	protected static String MakeNewCachePath(String fileSuffix)
	{
		CACHE_NUM++;
		StringBuilder builder = new StringBuilder();
		builder.append(s_path);
		builder.append(File.separator);
		builder.append(CACHE_NUM);
		builder.append(fileSuffix == null?"":fileSuffix);
		return builder.toString();
	}

	protected static String GetPath()
	{
		String path = null;
		if(s_gCache.size() > 0)
		{
			// Reuses the oldest pooled path first.
			path = (String)s_gCache.remove(0);
		}
		else
		{
			path = MakeNewCachePath(null);
		}
		return path;
	}

	protected static String GetPath(String fileSuffix)
	{
		String path = null;
		// Pooled paths never carry a suffix, so a suffixed request always gets a freshly numbered
		// name.
		if(fileSuffix != null && fileSuffix.length() > 0)
		{
			path = MakeNewCachePath(fileSuffix);
		}
		else
		{
			path = GetPath();
		}
		return path;
	}

	/**
	 * 请键后加一个"."，如 ".jpg"
	 * @param fileSuffix
	 * @return
	 */
	public static synchronized String GetAppPath(String fileSuffix)
	{
		return GetPath(fileSuffix);
	}

	public static synchronized String GetAppPath()
	{
		return GetPath();
	}

	public static synchronized String GetLinePath()
	{
		String path = GetPath();
		// The path stays tracked until ClearLineCache returns it to the pool.
		s_lineCache.add(path);
		return path;
	}

	public static synchronized String GetPagePath(IPage page)
	{
		// A null page gets a null path, and nothing is tracked.
		String path = null;
		if(page != null)
		{
			path = GetPath();
			ArrayList temp = (ArrayList)s_pageCache.get(page.hashCode(), null);
			if(temp == null)
			{
				temp = new ArrayList();
				s_pageCache.put(page.hashCode(), temp);
			}
			temp.add(path);
		}
		return path;
	}
}
