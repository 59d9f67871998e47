/*
 * Adds sub-item size, left offset and left and right paddings to the base config.
 */
package cn.garmevio.recycleview;

public abstract class AbsExConfig extends AbsConfig
{
	public int def_sub_w = 0;
	public int def_sub_h = 0;
	public int def_sub_l = 0;

	public int def_sub_padding_l;
	public int def_sub_padding_r;
}
