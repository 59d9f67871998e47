/*
 * Declares a holder for one object that can be set, read back or cleared.
 */
package cn.garmevio.holder;

public interface IHolder
{
	abstract public void SetObj(Object obj);
	abstract public Object GetObj();
	abstract public void Clear();
}
