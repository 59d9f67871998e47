package cn.garmevio.photoview;

/**
 * Callback when the user drags the view
 */
public interface OnViewDragListener {
	
	/**
	 * Callback when the user drags the view
	 * 
	 * @param dx delta x for drag
	 * @param dy delta y for drag
	 */
	public void onDrag(float dx, float dy);
	
}
