package cn.garmevio.camera2;

/**
 * 横竖屏监听, 用以实现相机界面的随动效果
 */
public interface ScreenOrientationChangeListener {

	/**
	 * 横竖屏切换回调
	 *
	 * @param screenOrientation <code>ExifInterface</code> 的旋转参数. 为0/270(横屏), 90/180(竖屏)
	 * @param rotateDegree      需要旋转的角度. 为-90(LANDSCAPE),+90(REVERSE_LANDSCAPE),0(其他), 实际旋转角度为:<br>
	 *                          {@param screenOrientation} + {@param rotateDegree}
	 */
	void onScreenOrientationChanged(int screenOrientation, int rotateDegree, float lockCenterX, float lockCenterY);
}
