/*
 * Holds item size and offset, parent centre x and paddings used for sizing items and centring
 * scrolls; subclasses fill them in InitData.
 */
package cn.garmevio.recycleview;

public abstract class AbsConfig
{
	public int def_item_w = 0;
	public int def_item_h = 0;
	public int def_item_l = 0;
	public int def_parent_center_x;
	public int def_parent_left_padding;
	public int def_parent_right_padding;
	public int def_parent_top_padding;
	public int def_parent_bottom_padding;

	public abstract void ClearAll();
	public abstract void InitData();
}
