package cn.garmevio.image;

import android.graphics.PointF;

/**
 * Face action checks on the 106-point landmarks (normalised to 0..1) and the head pose angles
 * (radians). Blinking is a change between two calls, so one instance follows one face.
 */
public class PocoFaceActionUtils {

	private static final int MIN_POINTS = 106;

	// landmark indices of the 106-point layout
	private static final int FACE_TOP = 43;       // between the eyebrows
	private static final int CHIN = 16;
	private static final int LEFT_EYE_TOP = 72;
	private static final int LEFT_EYE_BOTTOM = 73;
	private static final int RIGHT_EYE_TOP = 75;
	private static final int RIGHT_EYE_BOTTOM = 76;
	private static final int LEFT_BROW = 35;
	private static final int RIGHT_BROW = 40;
	private static final int NOSE_TIP = 46;
	private static final int MOUTH_UPPER_INNER = 98;
	private static final int MOUTH_LOWER_INNER = 102;

	/** Mouth opening over face height. */
	private static final float OPEN_MOUTH_RATIO = 0.12f;
	/** Eye opening over face height. */
	private static final float OPEN_EYE_RATIO = 0.035f;
	/** Brow to nose tip over face height. */
	private static final float RAISED_BROW_RATIO = 0.42f;
	/** Head angle, in radians, that counts as a nod, a raise or a turn. */
	private static final float HEAD_ANGLE = 0.25f;

	private boolean mEyesWereClosed;

	private static float dist(PointF[] p, int a, int b, int w, int h) {
		// Points are 0..1, so they are scaled to pixels to keep ratios right on non-square frames.
		// A dx of 0.1 on a 1280 wide frame is 128 px.
		float dx = (p[a].x - p[b].x) * w;
		float dy = (p[a].y - p[b].y) * h;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private static boolean valid(PointF[] points) {
		// Fewer than 106 points, or a null last point, count as no face: every check returns
		// false.
		return points != null && points.length >= MIN_POINTS && points[MIN_POINTS - 1] != null;
	}

	private static float faceHeight(PointF[] p, int w, int h) {
		return dist(p, FACE_TOP, CHIN, w, h);
	}

	public boolean isOpenMouth(PointF[] points, int w, int h) {
		if (!valid(points)) {
			return false;
		}
		float face = faceHeight(points, w, h);
		// A zero face height returns false instead of dividing. A 400 px face with a 60 px mouth
		// gap gives 0.15 > 0.12, which is open.
		return face > 0 && dist(points, MOUTH_UPPER_INNER, MOUTH_LOWER_INNER, w, h) / face > OPEN_MOUTH_RATIO;
	}

	public boolean isTiaoMei(PointF[] points, int w, int h) {
		if (!valid(points)) {
			return false;
		}
		float face = faceHeight(points, w, h);
		if (face <= 0) {
			return false;
		}
		float brow = (dist(points, LEFT_BROW, NOSE_TIP, w, h) + dist(points, RIGHT_BROW, NOSE_TIP, w, h)) / 2f;
		// The two brow-to-nose distances are averaged. A 400 px face with 180 px gives 0.45 >
		// 0.42, which is raised.
		return brow / face > RAISED_BROW_RATIO;
	}

	public boolean isOpenEye(PointF[] points, int w, int h) {
		if (!valid(points)) {
			return false;
		}
		float face = faceHeight(points, w, h);
		if (face <= 0) {
			return false;
		}
		float eye = (dist(points, LEFT_EYE_TOP, LEFT_EYE_BOTTOM, w, h) + dist(points, RIGHT_EYE_TOP, RIGHT_EYE_BOTTOM, w, h)) / 2f;
		// A 400 px face with a 12 px eye gap gives 0.03, below 0.035, which counts as closed.
		return eye / face > OPEN_EYE_RATIO;
	}

	/**
	 * True when the eyes open again after having been closed at the previous call.
	 */
	public boolean isZhayan(PointF[] points, int w, int h) {
		if (!valid(points)) {
			// Losing the face clears the state, so a blink never spans frames without valid
			// points.
			mEyesWereClosed = false;
			return false;
		}
		boolean open = isOpenEye(points, w, h);
		boolean blink = open && mEyesWereClosed;
		// Updated on every valid call, so the first call can never report a blink.
		mEyesWereClosed = !open;
		return blink;
	}

	public boolean isNodHead(float pitch) {
		// Strictly beyond 0.25 rad, about 14.3 degrees; an angle equal to the limit does not
		// count. Negative pitch is a nod and positive pitch a raise.
		return pitch < -HEAD_ANGLE;
	}

	public boolean isRaisedHead(float pitch) {
		return pitch > HEAD_ANGLE;
	}

	public boolean isTurnLeft(float yaw) {
		// Negative yaw is a turn to the left and positive yaw a turn to the right, with the same
		// strict limit.
		return yaw < -HEAD_ANGLE;
	}

	public boolean isTurnRight(float yaw) {
		return yaw > HEAD_ANGLE;
	}
}
