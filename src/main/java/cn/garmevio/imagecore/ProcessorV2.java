package cn.garmevio.imagecore;

/**
 * Geometry helpers for the picture editors.
 */
public class ProcessorV2
{
	/**
	 * Whether the point (x, y) lies inside a w by h rectangle drawn with the given 3x3 matrix
	 * (the nine values of android.graphics.Matrix.getValues). The point is mapped back through
	 * the inverse matrix and tested against 0..w, 0..h; a matrix that cannot be inverted selects
	 * nothing.
	 */
	public static boolean IsSelectTarget(float[] m, float w, float h, float x, float y)
	{
		if(m == null || m.length < 9)
		{
			return false;
		}
		// affine part: x' = a x + b y + c, y' = d x + e y + f
		float a = m[0], b = m[1], c = m[2];
		float d = m[3], e = m[4], f = m[5];
		// Determinant of the 2x2 part; zero means the matrix flattens the rectangle to a line or a
		// point.
		float det = a * e - b * d;
		if(det == 0)
		{
			return false;
		}
		// Only the first six values are read, so perspective terms have no effect.
		float px = x - c;
		float py = y - f;
		float sx = (e * px - b * py) / det;
		float sy = (-d * px + a * py) / det;
		// Edges count as inside, so a point exactly on the border selects the target.
		return sx >= 0 && sx <= w && sy >= 0 && sy <= h;
	}
}
