/*
 * Abstract item settings with a setup hook and a teardown hook.
 */
package cn.garmevio.tsv100;

public abstract class ItemConfig
{
	public abstract void InitData();
	public abstract void ClearAll();
}
