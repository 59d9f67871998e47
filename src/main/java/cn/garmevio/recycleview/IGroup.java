package cn.garmevio.recycleview;

/**
 * 用于定义group布局的接口
 */
interface IGroup {
	// group具有打开 关闭的状态
	void onOpen();

	void onClose();
}
