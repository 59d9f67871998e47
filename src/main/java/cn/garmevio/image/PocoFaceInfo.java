/*
 * Holds one tracked face as landmark points, a ten-float face box and yaw, pitch and roll angles,
 * and converts between the full point array and a fixed 43-point makeup layout. The tracker type
 * chooses the conversion: types 0 and 3 use the first 43 points directly, while types 1, 2 and 4
 * go through landmarkIndices into a larger array. Points must already be allocated, for instance
 * by initFaceinfo, before setMakeUpFeatures writes into them.
 */
package cn.garmevio.image;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elnenor.face.FaceInfo;

import java.util.Arrays;

public class PocoFaceInfo extends FaceInfo
{
	/**
	 * Defaults to 0, the direct 43-point layout; also decides whether getFaceFeaturesAll returns
	 * anything.
	 */
	private int trackerType;

	/**
	 * Either null or ten floats, since setFaceRect and getFaceRect accept and return only that
	 * length.
	 */
	protected float[] faceRect;
	
	public PocoFaceInfo()
	{
		trackerType = 0;
		faceRect = null;
		this.points = null;
		this.pointsCount = 0;
		this.yaw = 0.0f;
		this.pitch = 0.0f;
		this.roll= 0.0f;
	}
	
	/**
	 * Deep copy: the face box, the rect and every point go into new objects, so later edits to one
	 * face do not reach the other. Angles come through the getters, so a source with null points
	 * gives zero angles.
	 */
	public PocoFaceInfo(PocoFaceInfo faceinfo)
	{
		trackerType = faceinfo.getTrackerType();
		float[] temp = faceinfo.getFaceRect();
		if(temp != null && temp.length > 0)
		{
			this.faceRect = new float[temp.length];
			for(int i=0; i<temp.length; ++i)
			{
				this.faceRect[i] = temp[i];
			}
		}
		// Points are copied for every tracker type; a source without points leaves pointsCount at
		// its default.
		if(faceinfo.points != null)
		{
			int count = faceinfo.pointsCount;
			this.pointsCount = count;
			this.points = new PointF[count];
			for(int i=0; i<count; ++i)
			{
				this.points[i] = new PointF(faceinfo.points[i].x, faceinfo.points[i].y);
			}
		}
		
		if(faceinfo.rect != null){
			this.rect = new RectF(faceinfo.rect);
		}
		
		this.yaw = faceinfo.getYawParam();
		this.pitch = faceinfo.getPitchParam();
		this.roll = faceinfo.getRollParam();
	}
	
	/**
	 * Interleaves x and y per point; for example 106 points give 212 floats. Any other tracker
	 * type, or null points, yields null.
	 */
	public float[] getFaceFeaturesAll()
	{
		float []ret = null;
		// only tracker types 2, 4 and 1 provide the full point set
		if(trackerType == 2 || trackerType == 4 || trackerType == 1)
		{
			if(this.points != null)
			{
				ret = new float[this.pointsCount*2];
				for(int i=0; i<this.pointsCount; ++i)
				{
					ret[i*2] 	= this.points[i].x;
					ret[i*2+1] 	= this.points[i].y;
				}
			}
		}
		return ret;
	}
	
	public float[] getFaceFeaturesMakeUp()
	{
		float[] facefeatures = null;						// 获取人脸特征点（只需要前43个点），不支持接口失败
		float[] temp = null;
		// Needs at least 43 points; the indexed layouts read up to point 105. Unknown tracker
		// types also return null.
		boolean invalid = this.points == null || this.pointsCount < 43; 
		if(!invalid)
		{
			temp = new float[43*2];
			if(this.trackerType == 3 || this.trackerType == 0)
			{
				for(int i=0; i<43; ++i)
				{
					temp[i*2]	= this.points[i].x;
					temp[i*2+1]	= this.points[i].y;
				}
				facefeatures = temp;
			}
			else if(this.trackerType == 4)
			{
				for (int i = 0; i < 43; i++)
				{
					int j = landmarkIndices[i];
					temp[i * 2] = this.points[j].x;
					temp[i * 2 + 1] = this.points[j].y;
				}
				facefeatures = temp;
			}
			else if(this.trackerType == 2 
					|| this.trackerType == 1){
				for (int i = 0; i < 43; i++) {
					int j = landmarkIndices[i];
					temp[i * 2] = this.points[j].x;
					temp[i * 2 + 1] = this.points[j].y;
				}
				facefeatures = temp;
			}
		}
		return facefeatures;
	}
	
	/**
	 * Returns a fresh copy, so callers cannot change the stored box; null unless ten floats are
	 * stored.
	 */
	public float[] getFaceRect()
	{
		float[] ret = null;
		if(this.faceRect != null && this.faceRect.length == 10)
		{
			ret = new float[10];
			for(int i=0; i<10;++i)
			{
				ret[i] = this.faceRect[i];
			}
		}
		return ret;
	}
	
	/**
	 * Like the yaw and roll getters, reports 0 while no points are set, whatever angle is stored.
	 */
	public float getPitchParam()
	{
		return this.points == null ? 0:this.pitch;
	}
	
	public float getRollParam()
	{
		return this.points ==null ? 0:this.roll;
		
	}
	
	public int getTrackerType()
	{
		return trackerType;
	}
	
	public float getYawParam()
	{
		return this.points == null ? 0:this.yaw;	
	}
	
	/**
	 * Sets up a zeroed type-0 face: a ten-float box and 43 points, enough for setMakeUpFeatures in
	 * the direct layout.
	 */
	public void initFaceinfo()
	{
		trackerType = 0;
		this.faceRect = new float[10];
		Arrays.fill(this.faceRect, 0f);
		this.pointsCount = 43;
		this.points = new PointF[this.pointsCount];
		for(int i=0; i<this.pointsCount; ++i)
		{
			this.points[i] = new PointF();
			this.points[i].x = 0f;
			this.points[i].y = 0f;
		}
	}
	
	public void resetAll()
	{
		this.faceRect = null;
		this.points = null;
		this.pointsCount = 0;
		this.trackerType = 0;
		this.yaw = 0.0f;
		this.pitch = 0.0f;
		this.roll = 0.0f;
	}
	
	/**
	 * Arrays of any other length are ignored; an existing buffer is reused, so values are copied,
	 * not shared.
	 */
	public void setFaceRect(float[] array)
	{
		if(array != null && array.length == 10)
		{
			if(this.faceRect == null)
			{
				this.faceRect = new float[10];
			}
			for(int i=0; i<10; ++i)
			{
				this.faceRect[i] = array[i];
			}
		}
	}

	/**
	 * Inverse of getFaceFeaturesMakeUp: writes 86 floats back into existing points. Points must be
	 * non-null with enough entries for the layout; other array lengths or tracker types change
	 * nothing.
	 */
	public void setMakeUpFeatures(float[] array)
	{
		if(array != null && array.length == 43*2)
		{
			//检测类型
			if(this.trackerType == 3 || this.trackerType == 0)
			{
				for(int i=0; i<43; ++i)
				{
					this.points[i].x = array[i*2];
					this.points[i].y = array[i*2+1];
				}
			}
			else if(this.trackerType == 4)
			{
				for (int i = 0; i < 43; i++){
					int j = landmarkIndices[i];
					this.points[j].x = array[i * 2];
					this.points[j].y = array[i * 2 + 1];
				}
			}
			else if(this.trackerType == 2 
					|| this.trackerType == 1){
				for (int i = 0; i < 43; i++) {
					int j = landmarkIndices[i];
					this.points[j].x = array[i * 2];
					this.points[j].y = array[i * 2 + 1];
				}
			}
		}
	}
	
	public void setTrackerType(int trackerType)
	{
		this.trackerType = trackerType;
	}
	
	/**
	 * Maps makeup slot i to a point index for tracker types 1, 2 and 4; for example slot 0 is
	 * point 7 and slot 42 is point 105.
	 */
	private final int[] landmarkIndices = {7,16,25, 33,35,67,65,42,40,68,70,52,72,55,73,61,75,58,76,46,82, 49,83,84,85,86,87,88,89,90,91,92,93, 94,95,97,98,99,101,102,103,104,105};
}
