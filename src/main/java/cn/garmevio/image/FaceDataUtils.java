package cn.garmevio.image;

import com.elnenor.face.FaceActionInfo;
import com.sensetime.stmobile.model.STHumanAction;

/**
 * Turns a SenseTime detection result into PocoFace objects for the renderer, and keeps the face
 * action state between frames.
 */
public class FaceDataUtils {

	/**
	 * Static, so every caller and every face shares one saved state.
	 */
	private static FaceActionInfo sLastFaceAction;

	/**
	 * One PocoFace per detected face, each with its own PocoFaceInfo. The detection result carries
	 * only the face count here, so the faces have no landmark points yet.
	 *
	 * @param isCamera true for camera frames, false for still pictures
	 * @param width    frame width in pixels
	 * @param height   frame height in pixels
	 * @param type     0 for camera tracking, 1 for picture detection
	 * @return null when no face was found
	 */
	public static PocoFace[] STconvert2PocoFace(STHumanAction result, boolean isCamera, int width, int height, int type) {
		// width, height, isCamera and type do not change the result here.
		if (result == null || result.faceCount <= 0) {
			return null;
		}
		PocoFace[] faces = new PocoFace[result.faceCount];
		for (int i = 0; i < faces.length; i++) {
			faces[i] = new PocoFace(new PocoFaceInfo());
			// Each face gets its own object built from the saved state, never the saved object
			// itself, so faces do not share one instance.
			faces[i].faceActionInfo = sLastFaceAction != null ? new FaceActionInfo(sLastFaceAction) : new FaceActionInfo();
		}
		return faces;
	}

	/**
	 * Forgets the face action state, e.g. when a frame has no face.
	 *
	 * @param clearAll also drops the saved state itself instead of only its flags
	 */
	public static void resetFaceAction(boolean clearAll) {
		if (clearAll) {
			sLastFaceAction = null;
		} else if (sLastFaceAction != null) {
			// A null state stays null. Only a state that exists is replaced by a fresh one.
			sLastFaceAction = new FaceActionInfo();
		}
	}

	public static FaceActionInfo getLastFaceAction() {
		return sLastFaceAction;
	}

	public static void setLastFaceAction(FaceActionInfo info) {
		sLastFaceAction = info;
	}
}
