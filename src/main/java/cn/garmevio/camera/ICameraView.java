/*
 * Operations a camera view offers: its CameraWrapper, preview and effect setters, lifecycle hooks,
 * and a delay for deferred teardown. DEFAULT_RATIO is 4 to 3, about 1.333.
 */
package cn.garmevio.camera;

public interface ICameraView {

	float DEFAULT_RATIO = 4.0f / 3;

	CameraWrapper getCamera();

	void setPreviewRatio(float ratio);

	void switchCamera();
	void setPatchMode(boolean patch);
	void setPreviewDegree(int degree);
	int patchPreviewDegree();

	void setBeautyEnable(boolean beauty);
	void setFilterEnable(boolean filter);
	void onPreviewSuccess();

	void setFaceData(Object... obj);
	void setFilterId(int id);

	void onResume();
	void onPause();
	void onDestroy();
	void recycleAll();

	void setDelayDestroyTime(int delayTime);
}
