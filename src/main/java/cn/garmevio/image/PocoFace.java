package cn.garmevio.image;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elnenor.face.AbsFace;
import com.elnenor.face.FaceActionInfo;

/**
 * One tracked face: its PocoFaceInfo plus the eyeball and extra points and the face action state.
 */
public class PocoFace extends AbsFace {

	public PocoFace() {
	}

	public PocoFace(PocoFaceInfo info) {
		this.faceInfo = info;
	}

	/**
	 * Deep copy: the face info and all point arrays get fresh storage, so changing the copy's
	 * points leaves the source as it was. The GL points are not copied; calculateOpenGLPoints
	 * builds them again.
	 */
	public PocoFace(PocoFace src) {
		// A null src gives a face with every field at its default.
		if (src == null) {
			return;
		}
		if (src.faceInfo != null) {
			this.faceInfo = new PocoFaceInfo(src.faceInfo);
			// The PocoFaceInfo copy takes its points through the tracker type, so the plain
			// landmark points and rect are copied here as they are.
			this.faceInfo.setPointsCount(src.faceInfo.getPointsCount());
			this.faceInfo.setPoints(copyPoints(src.faceInfo.getPoints()));
			if (src.faceInfo.getRect() != null) {
				this.faceInfo.setRect(new RectF(src.faceInfo.getRect()));
			}
		}
		this.eyeBallCenter = copyPoints(src.eyeBallCenter);
		this.eyeBallCounter = copyPoints(src.eyeBallCounter);
		this.extraPoints = copyPoints(src.extraPoints);
		if (src.points66 != null) {
			this.points66 = src.points66.clone();
		}
		if (src.points3D != null) {
			this.points3D = src.points3D.clone();
		}
		this.pointsCount3D = src.pointsCount3D;
		if (src.visibilityArray != null) {
			this.visibilityArray = src.visibilityArray.clone();
		}
		// The action state is shared with the source, not copied, so a change through one face
		// shows in the other.
		this.faceActionInfo = src.faceActionInfo;
	}

	/**
	 * Null entries stay null; every other point gets a new PointF.
	 */
	private static PointF[] copyPoints(PointF[] src) {
		if (src == null) {
			return null;
		}
		PointF[] dst = new PointF[src.length];
		for (int i = 0; i < src.length; i++) {
			if (src[i] != null) {
				dst[i] = new PointF(src[i].x, src[i].y);
			}
		}
		return dst;
	}

	public void setFaceActionInfo(FaceActionInfo info) {
		this.faceActionInfo = info;
	}
}
