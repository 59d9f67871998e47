/*
 * Hooks an item view receives on click and on selection changes.
 */
package cn.garmevio.recycleview;

/**
 * 用于定义item的接口
 */
interface IItem {
	void onClick();

	void onSelected();

	void onUnSelected();

}
