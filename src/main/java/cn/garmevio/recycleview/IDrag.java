/*
 * Deprecated hooks, without arguments, for the start and end of a drag.
 */
package cn.garmevio.recycleview;

@Deprecated
interface IDrag {
	void onDragStart();

	void onDragEnd();
}
