package cn.garmevio.listener;

/**
 * 动作发生监听器
 */
public interface OnActionOccurListener {
	/**
	 * 动作发生
	 * @param occur  是否发生
	 */
	void actionOccur(Boolean occur);
}
