/*
 * Detects faces in an ARGB_8888 bitmap and returns the first face's feature points as a flat x,y
 * array in the source bitmap's pixel coordinates. A second method draws such an array as yellow
 * dots onto a bitmap.
 */
package com.elnenor.faceswapapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import cn.garmevio.image.PocoFaceInfo;

import com.elnenor.tracker.PocoFaceTracker;

public class FaceDetect
{
	public static float[] detectFaceInfoSingle(Context context, Bitmap src)
	{
		float[] points = null;
		if(src != null && Bitmap.Config.ARGB_8888 == src.getConfig())
		{
			int w = src.getWidth();
			int h = src.getHeight();
			float scale = 1;
			// 缩小到短边不超过480再检测
			if(Math.min(w, h) > 480)
			{
				// Example: for a 1080x1920 bitmap the short side is 1080, so scale = 480 / 1080 ≈
				// 0.444 and detection runs on about 480x853.
				scale = 480.0f / Math.min(w, h);
			}
			Matrix m = new Matrix();
			m.setScale(scale, scale);
			Bitmap bmp = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
			PocoFaceInfo[] faces = PocoFaceTracker.getInstance().trackFaces2(bmp);
			// createBitmap can return src itself when nothing changes, so only a separate scaled
			// copy is recycled, which keeps the caller's bitmap usable.
			if(bmp != src)
			{
				bmp.recycle();
			}
			if (faces != null && faces.length > 0)
			{
				PocoFaceInfo faceInfo = faces[0];
				points = faceInfo.getFaceFeaturesAll();
				// The points are multiplied by the source width and height rather than the scaled
				// size, so results are in original pixels; for example, x 0.5 on a 1080-wide
				// source gives 540. The method returns null for a null or non-ARGB_8888 bitmap, or
				// when no face is found.
				for(int i=0; i<points.length/2; i++)
				{
					points[i*2] = points[i*2]*src.getWidth();
					points[i*2+1] = points[i*2+1]*src.getHeight();
				}
			}
		}

		return points;
	}

	public static Bitmap drawFacePoints(Bitmap src, float[] facePoint) {
		Canvas canvas = new Canvas(src);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.YELLOW);
		// Stroke width is 0.7% of the short side; for example, 1080 gives 7.56 px. Drawing happens
		// in place, so src must be mutable for Canvas.
		paint.setStrokeWidth(Math.min(src.getWidth(), src.getHeight())*0.007f);
		if (facePoint != null && facePoint.length > 0) {
			for(int i=0; i<facePoint.length/2; i++)
			{
				canvas.drawPoint(facePoint[i*2], facePoint[i*2+1], paint);
			}
		}
		return src;
	}


}
