/*
 * Wraps either a SurfaceHolder or a SurfaceTexture; each constructor sets one and leaves the other
 * null. clearAll drops both and detaches the texture's frame listener. It releases the texture
 * only if setNeedRelease(true) was called; otherwise whoever supplied the texture must release it.
 */
package cn.garmevio.camera2;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public class CameraSurface {

	protected SurfaceHolder mSurfaceHolder;
	protected SurfaceTexture mSurfaceTexture;
	protected boolean mNeedRelease;

	public CameraSurface(SurfaceHolder obj) {
		mSurfaceHolder = obj;
		mNeedRelease = false;
	}

	public CameraSurface(SurfaceTexture obj) {
		mSurfaceTexture = obj;
		mNeedRelease = false;
	}

	public final SurfaceHolder getSurfaceHolder() {
		return mSurfaceHolder;
	}

	public final SurfaceTexture getSurfaceTexture() {
		return mSurfaceTexture;
	}

	public void setNeedRelease(boolean need) {
		mNeedRelease = need;
	}

	public void clearAll() {
		mSurfaceHolder = null;
		if (mSurfaceTexture != null) {
			mSurfaceTexture.setOnFrameAvailableListener(null);
			if (mNeedRelease) {
				mSurfaceTexture.release();
			}
			mSurfaceTexture = null;
		}
	}
}
