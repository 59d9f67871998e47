/*
 * Classifies a face's in-plane rotation into one of four orientations from the two eye points, and
 * maps a point between the rotated frame and the upright one for that orientation.
 */
package cn.garmevio.image;

import android.graphics.PointF;

public class PocoFaceOrientation
{
	public static final int PORSFaceOrientationUp = 1;
	public static final int PORSFaceOrientationLeft = 2;
	public static final int PORSFaceOrientationRight = 3;
	public static final int PORSFaceOrientationDown = 4;
	
	public static int enquirySimilarityFaceOrientation(PointF ptRE, PointF ptLE)
	{
		float rotationRadian;
		float rotationDegree;
		
		float deltaX = ptLE.x - ptRE.x;
		float deltaY = ptLE.y - ptRE.y;
		
		// Angle of the line from right eye to left eye, shifted into 0 to 360 degrees; a left eye
		// 10 units to the right gives 0°, Up, and 10 units below (larger y) gives 90°, Left.
		rotationRadian = (float) Math.atan2(deltaY, deltaX);
		if (rotationRadian < 0.0)
		{
			//处理负数
			rotationRadian = (float) (rotationRadian + 2*Math.PI );
		}
	
		rotationDegree = (float) (rotationRadian / (2*Math.PI) *360);
		
	
		int compassLeft = 45;
		int compassRight = 360 - compassLeft;
	
		int orientation = 1;
		
		// Quarters of 90° centred on 0, 90, 180 and 270; a value exactly on 45 or 135 counts as
		// Left, and one on 225 or 315 as Right.
		if ((rotationDegree < compassLeft) || (rotationDegree > compassRight)) //朝上
		{
			orientation = 1;// PORSFaceOrientationUp
		}
		else if ((rotationDegree >= compassLeft) && (rotationDegree <= (180 - compassLeft))) //朝左
		{
			orientation = 2;// PORSFaceOrientationLeft
		}
		else if ((rotationDegree > (180 - compassLeft)) && (rotationDegree < (180 + compassLeft))) // 朝下
		{
			orientation = 4;// PORSFaceOrientationDown
		}
		else if ((rotationDegree >= (180 + compassLeft)) && (rotationDegree <= compassRight))// 朝右
		{
			orientation = 3;// PORSFaceOrientationRight
		}
		return orientation;
	}
	
	/**
	 * Swaps and mirrors coordinates using width and height; for example Left with height 100 sends
	 * (10, 20) to (80, 10). Unknown orientation values return an unchanged copy.
	 */
	public static PointF rotatePointToFitFaceOrientation(PointF src, float width, float height, int entation)
	{
		PointF dst = new PointF(src.x, src.y);
		switch (entation)
		{
		case PORSFaceOrientationUp:
			break;
		case PORSFaceOrientationLeft://up -> left 逆时针 --> x = height - y;   y = x
			dst.x = height - src.y;
			dst.y = src.x;
			break;
        case PORSFaceOrientationRight: //down -> right 逆时针-->x = y;    y = width - x
        	dst.x = src.y;
        	dst.y = width - src.x;
            break;
       
        case PORSFaceOrientationDown: // up->down // x = width - x;  y = height - y
        	dst.x = width - src.x;
        	dst.y = height - src.y;
            break;
		default:
			break;
		}
		return dst;
	}
}
