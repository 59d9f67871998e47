/*
 * Contract for a camera frame filter: setup and teardown, output and camera size notices, and a
 * draw call taking a texture id and two float arrays. It also declares setters for rotation,
 * patching, face data and effect switches.
 */
package cn.garmevio.camera;

public interface ICameraFilter {

	void init();
	void destroy();

	void onOutputSizeChanged(int width, int height);
	void draw(int textureId, float[] cubeBuffer, float[] textureBuffer);

	void setCameraSize(int width, int height);

	void setPreviewDegree(int textId);
	void setRotation(int rotation);

	float[] getTextureCube();
	float[] getTextureRotation(int rotation);

	void setPatchMode(boolean patch);
	void setPatchDegree(int degree);
	void setFaceData(Object... obj);
	void setSwitchCamera(boolean value);
	void setFilterId(int id);
	void setExit(boolean end);
	void setBeautyEnable(boolean beauty);
	void setFilterEnable(boolean filter);
}
