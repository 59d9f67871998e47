/*
 * A SurfaceView that hands its SurfaceHolder to a CameraWrapper, then forwards the holder's
 * create, change and destroy callbacks and the host's resume and pause calls to it. The wrapper
 * reaches the holder through an anonymous adapter. That adapter returns no SurfaceTexture and asks
 * for a relayout only once the surface exists. Surface teardown and preview stop are both posted
 * with delayDestroyTime, so a resume inside that window cancels the pending stop.
 */
package cn.garmevio.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraView extends SurfaceView  implements SurfaceHolder.Callback, ICameraView{

	private static final String className = CameraView.class.getName();

	private SurfaceHolder holder;
	private CameraWrapper cameraWrapper;

	private int viewWidth;
	private int viewHeight;
	private boolean surfaceReady = false;

	private float previewRatio = DEFAULT_RATIO;

	/**
	 * Milliseconds passed to postDelayed for both surface teardown and preview stop. A value of 0
	 * still defers the work to a later turn of the UI message loop.
	 */
	private int delayDestroyTime = 0;

	public CameraView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		holder = this.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		cameraWrapper = new CameraWrapper(getContext(), new CameraWrapper.CameraSurfaceView() {
			@Override
			public SurfaceHolder getSurfaceHolder() {
				return holder;
			}
			@Override
			public SurfaceTexture getSurfaceTexture() {
				return null;
			}
			@Override
			public void requestView() {
				// requestView can arrive before surfaceCreated. This flag skips the relayout until
				// the view actually has a surface.
				if (surfaceReady) {
					requestLayout();
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Size is recorded only until the surface is created; later measures leave viewWidth and
		// viewHeight unchanged. resolveSize returns the spec size for EXACTLY and the smaller of
		// minimum and spec for AT_MOST. For example, a minimum of 0 with EXACTLY 1080 gives 1080,
		// while AT_MOST 1080 gives 0.
		if (!surfaceReady) {
			int w = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
			int h = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
			if (w != viewWidth || h != viewHeight) {
				viewWidth = w;
				viewHeight = h;
			}
		}
	}

	// implements SurfaceHolder.Callback
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag is set before the wrapper is notified, so a relayout requested during
		// onSurfaceViewCreate is honoured.
		surfaceReady = true;
		cameraWrapper.onSurfaceViewCreate();
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		cameraWrapper.onSurfaceViewChange();
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The wrapper is told after delayDestroyTime, not inside this callback.
		this.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (cameraWrapper != null) {
					cameraWrapper.onSurfaceViewDestory();
				}
			}
		}, delayDestroyTime);
	}
	// implements SurfaceHolder.Callback

	@Override
	public CameraWrapper getCamera() {
		return cameraWrapper;
	}
	@Override
	public void setPreviewRatio(float ratio) {
		previewRatio = ratio;
	}
	@Override
	public void switchCamera() {
		cameraWrapper.switchCamera();
	}
	@Override
	public void setPreviewDegree(int degree) {

	}
	@Override
	public void setPatchMode(boolean patch) {

	}
	@Override
	public int patchPreviewDegree() {
		return cameraWrapper.patchPreviewDegree();
	}

	@Override
	public void setBeautyEnable(boolean beauty) {

	}
	@Override
	public void setFilterEnable(boolean filter) {

	}

	@Override
	public void onPreviewSuccess() {

	}

	@Override
	public void setFaceData(Object... obj) {

	}
	@Override
	public void setFilterId(int id) {

	}

	@Override
	public void setDelayDestroyTime(int delayTime) {
		this.delayDestroyTime = delayTime;
	}

	// 生命周期
	@Override
	public void onResume() {
		// A stop still waiting out its delay is dropped, so it cannot stop the resumed preview.
		removeCallbacks(stopPreview);
		cameraWrapper.startPreview();
	}
	
	@Override
	public void onPause() {
		// The stop runs after delayDestroyTime unless onResume removes it first.
		this.postDelayed(stopPreview, delayDestroyTime);
	}

	/**
	 * Kept as a single instance so that removeCallbacks in onResume can find the posted stop by
	 * identity.
	 */
	private final Runnable stopPreview = new Runnable() {
		@Override
		public void run() {
			if (cameraWrapper != null) {
				cameraWrapper.stopPreview();
			}
		}
	};
	@Override
	public void onDestroy() {
		recycleAll();
	}

	// 回收
	@Override
	public void recycleAll() {
		// Only the holder reference is dropped. After this, the adapter's getSurfaceHolder returns
		// null to the wrapper.
		holder = null;
	}
}
