/*
 * A CameraRenderView whose filter manager is a MyFilterManager. The three constructors pass
 * straight to the parent, so the view can be built in code or inflated from layout XML with
 * attributes and a style.
 */
package cn.garmevio.camera;

import android.content.Context;
import android.util.AttributeSet;

import cn.garmevio.gldraw2.CameraRenderView;
import cn.garmevio.gldraw2.IFilterManager;
import cn.garmevio.gldraw2.MyFilterManager;

public class MyRenderView extends CameraRenderView {

	public MyRenderView(Context context) {
		super(context);
	}

	public MyRenderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRenderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public IFilterManager initFilterManager(Context context) {
		return new MyFilterManager(context);
	}

}
