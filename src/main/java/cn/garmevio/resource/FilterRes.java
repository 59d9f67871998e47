/*
 * Data holder for a filter: id, name, alpha defaulting to 80, and per-entry resource data.
 */
package cn.garmevio.resource;

public class FilterRes
{
	public int m_id;
	public String m_name;
	public FilterData[] m_datas;
	public int m_filterAlpha = 80;
	public boolean m_isHasvignette;

	public static class FilterData
	{
		public Object m_res;
		public String m_url_img;
		public int[] m_params;
		public boolean m_isSkipFace;
	}
}
