/*
 * Computes the outline that joins two circles into one stretched shape. Two points are placed on
 * each circle, spread symmetrically about the line of centres. They are linked by two quadratic
 * curves and two straight chords to form a closed Path. Where the second centre lies relative to
 * the first picks one of eight branches: four axis-aligned and four diagonal, each with its own
 * sign pattern. The curves' control points are midpoints of the shape's diagonals, which pull both
 * curves toward the centre line and give the joint a narrowed waist.
 */
package com.elnenor.kidscamera.refresh.container;

import android.graphics.Path;

/**
 * 功能点：计算画仿QQ拖拽需要的贝塞尔曲线参数
 */
public class Adhesion
{
	/**
	 * Builds the closed outline joining two circles: four tangent-ish points, two on each circle,
	 * linked by two quadratic curves. spreadAngle1 and spreadAngle2 are angles in degrees,
	 * measured from the line of centres, that set how far apart each circle's pair of points
	 * spreads.
	 */
	public static Path drawAdhesionBody(float cx1, float cy1, float r1, float spreadAngle1,
	                                    float cx2, float cy2, float r2, float spreadAngle2)
	{
		// Points 2 and 4 lie on circle 2, and points 1 and 3 on circle 1. One curve joins 1 to 2
		// and the other joins 4 to 3.
		float x1, y1, x2, y2, x3, y3, x4, y4;//两端的粘连点坐标
		// This is the acute angle of the centre line from the horizontal, from 0 to 90 degrees,
		// and only the diagonal branches use it. With equal x the float division yields infinity,
		// and atan then gives 90.
		float angle = (float) Math.toDegrees(Math.atan(Math.abs(cy2 - cy1) / Math.abs(cx2 - cx1)));
		// Screen y grows downward, so here circle 1 sits directly below circle 2. Circle 2's
		// points go on its lower side and circle 1's on its upper side, shifted sideways by
		// sin(spread) times the radius.
		if (cx1 - cx2 == 0 && cy1 - cy2 > 0)
		{
			//y轴正方向
			x2 = cx2 - (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			y2 = cy2 + (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			x4 = cx2 + (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			y4 = cy2 + (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			x1 = cx1 - (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
			y1 = cy1 - (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
			x3 = cx1 + (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
			y3 = cy1 - (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
		}else if(cx1 - cx2 == 0 && cy1 - cy2 < 0)
		{
			//y轴负方向
			x2 = cx2 - (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			y2 = cy2 - (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			x4 = cx2 + (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			y4 = cy2 - (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			x1 = cx1 - (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
			y1 = cy1 + (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
			x3 = cx1 + (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
			y3 = cy1 + (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
		}else if((cx1 - cx2 > 0 && cy1 - cy2 == 0))
		{
			//x轴正方向
			x2 = cx2 + (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			// Example: circle 1 at (100,0) with r1=20 and circle 2 at (0,0) with r2=10, both
			// spreads 30. Circle 2 gets (8.66,5) and (8.66,-5); circle 1 gets (82.68,10) and
			// (82.68,-10). All four lie on the sides facing each other.
			y2 = cy2 + (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			x4 = cx2 + (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			y4 = cy2 - (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			x1 = cx1 - (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
			y1 = cy1 + (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
			x3 = cx1 - (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
			y3 = cy1 - (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
		}else if((cx1 - cx2 < 0 && cy1 - cy2 == 0))
		{
			//x轴负方向
			x2 = cx2 - (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			y2 = cy2 + (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			x4 = cx2 - (float) Math.cos(Math.toRadians(spreadAngle2)) * r2;
			y4 = cy2 - (float) Math.sin(Math.toRadians(spreadAngle2)) * r2;
			x1 = cx1 + (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
			y1 = cy1 + (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
			x3 = cx1 + (float) Math.cos(Math.toRadians(spreadAngle1)) * r1;
			y3 = cy1 - (float) Math.sin(Math.toRadians(spreadAngle1)) * r1;
		}else if((cx1 - cx2 > 0 && cy1 - cy2 > 0))
		{
			//第一象限
			x2 = cx2 - (float) Math.cos(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			// In the diagonal branches, negated cos(180−s−angle) equals cos(angle+s). So circle
			// 2's points sit at angle±spread around its direction toward circle 1, and circle 1's
			// points take the same offsets around the opposite direction.
			y2 = cy2 + (float) Math.sin(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			x4 = cx2 + (float) Math.cos(Math.toRadians(angle - spreadAngle2)) * r2;
			y4 = cy2 + (float) Math.sin(Math.toRadians(angle - spreadAngle2)) * r2;
			x1 = cx1 - (float) Math.cos(Math.toRadians(angle - spreadAngle1)) * r1;
			y1 = cy1 - (float) Math.sin(Math.toRadians(angle - spreadAngle1)) * r1;
			x3 = cx1 + (float) Math.cos(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
			y3 = cy1 - (float) Math.sin(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
		}else if((cx1 - cx2 < 0 && cy1 - cy2 < 0))
		{
			//第3象限
			x2 = cx2 - (float) Math.cos(Math.toRadians(angle - spreadAngle2)) * r2;
			y2 = cy2 - (float) Math.sin(Math.toRadians(angle - spreadAngle2)) * r2;
			x4 = cx2 + (float) Math.cos(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			y4 = cy2 - (float) Math.sin(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			x1 = cx1 - (float) Math.cos(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
			y1 = cy1 + (float) Math.sin(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
			x3 = cx1 + (float) Math.cos(Math.toRadians(angle - spreadAngle1)) * r1;
			y3 = cy1 + (float) Math.sin(Math.toRadians(angle - spreadAngle1)) * r1;
		}else if((cx1 - cx2 < 0 && cy1 - cy2 > 0))
		{
			//第2象限
			x2 = cx2 - (float) Math.cos(Math.toRadians(angle - spreadAngle2)) * r2;
			y2 = cy2 + (float) Math.sin(Math.toRadians(angle - spreadAngle2)) * r2;
			x4 = cx2 + (float) Math.cos(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			y4 = cy2 + (float) Math.sin(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			x1 = cx1 - (float) Math.cos(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
			y1 = cy1 - (float) Math.sin(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
			x3 = cx1 + (float) Math.cos(Math.toRadians(angle - spreadAngle1)) * r1;
			y3 = cy1 - (float) Math.sin(Math.toRadians(angle - spreadAngle1)) * r1;
		}else
		{
			//第4象限
			x2 = cx2 - (float) Math.cos(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			// This branch is reached when cx1 > cx2 and cy1 < cy2, so on screen circle 1 is right
			// of and above circle 2.
			y2 = cy2 - (float) Math.sin(Math.toRadians(180.0f - spreadAngle2 - angle)) * r2;
			x4 = cx2 + (float) Math.cos(Math.toRadians(angle - spreadAngle2)) * r2;
			y4 = cy2 - (float) Math.sin(Math.toRadians(angle - spreadAngle2)) * r2;
			x1 = cx1 - (float) Math.cos(Math.toRadians(angle - spreadAngle1)) * r1;
			y1 = cy1 + (float) Math.sin(Math.toRadians(angle - spreadAngle1)) * r1;
			x3 = cx1 + (float) Math.cos(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
			y3 = cy1 + (float) Math.sin(Math.toRadians(180.0f - spreadAngle1 - angle)) * r1;
		}

		float startX = 0,startY = 0,endX = 0,endY = 0;//两条弧线的控制点坐标
		// Which diagonal midpoint steers which curve depends on which radius is larger. Equal
		// radii take the else order.
		if(r1 > r2)
		{
			// In the example above r1 > r2, so the curve from (82.68,10) to (8.66,5) is pulled
			// toward (45.67,-2.5). The curve from (8.66,-5) to (82.68,-10) is pulled toward
			// (45.67,2.5), which narrows the middle.
			startX = (x2 + x3) / 2.0f;
			startY = (y2 + y3) / 2.0f;
			endX = (x1 + x4) / 2.0f;
			endY = (y1 + y4) / 2.0f;
		}else
		{
			startX = (x1 + x4) / 2.0f;
			startY = (y1 + y4) / 2.0f;
			endX = (x2 + x3) / 2.0f;
			endY = (y2 + y3) / 2.0f;
		}

		Path path = new Path();
		path.reset();
		// The order traced is 1, curve to 2, chord across circle 2 to 4, curve to 3, chord across
		// circle 1 back to 1. Each chord runs through the inside of its circle.
		path.moveTo(x1,y1);
		path.quadTo(startX,startY, x2, y2);//第一条弧线
		path.lineTo(x4, y4);
		path.quadTo(endX,endY, x3, y3);//第二条弧线
		path.lineTo(x1,y1);

        return path;
	}
}
