/*
 * Applies lipstick and blush to an ARGB_8888 photo in place. It uses face landmarks from
 * PocoFaceInfo, which are normalized to 0–1 and multiplied here by the image width and height. The
 * getter methods pick fixed landmark indices into flat x,y arrays, and MakeUpLipstick and
 * MakeUpBlush scale those to pixels for the native filters. For highlight and blush masks, a warp
 * method scales the mask to the face, moves its key points onto de-rotated landmarks and writes
 * the tilt to degree[0]. A composite method then rotates the result by that angle and blends it so
 * control point 2 lands on landmark point 2; because the warp overwrites its control-point array,
 * callers pass a clone and hand that same clone to the composite step.
 */
package cn.garmevio.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class PocoMakeUpV3 {

	// 口红效果参数封装
	public static final int LIPMOIST = 0;//唇釉口红综合类型
	public static final int LIPFOG = 1;//雾面口红
	public static final int LIPGRADIENT = 2;//渐变口红
	public static final int LIPFLASH = 3;//闪光口红
	public static final int LIPGEXING = 4;//个性口红


	/**
	 * Copies 16 landmark points (32 floats, x then y) into the order the native lip filters take,
	 * skipping the pairs at 60–61 and 68–69. Values stay normalized, and features needs at least
	 * 82 entries.
	 */
	public static float[] GetLipPos(float[] features){
		float[] lippos = new float[]{
				features[46],features[47],
				features[48],features[49],
				features[50],features[51],
				features[52],features[53],
				features[54],features[55],
				features[56],features[57],
				features[58],features[59],
				features[62],features[63],
				features[64],features[65],
				features[66],features[67],
				features[70],features[71],
				features[72],features[73],
				features[74],features[75],
				features[76],features[77],
				features[78],features[79],
				features[80],features[81]
		};
		return lippos;
	}

	/**
	 * Returns the target points for a highlight mask: ten upper-lip points when isDown is false,
	 * eight lower-lip points when true. Both lists put pairs 58 and 46 in slots 0 and 2, because
	 * the warp takes scale and angle from points 0 and 2 and rotates about point 2.
	 */
	public static float[] GetMouthPos(float[] features , boolean isDown){
		float[] lippos ;
		if(!isDown)//必须先画上唇、再画下唇
		{
			lippos = new float[]
					{
							features[58],features[59],
							features[52],features[53],
							features[46],features[47],
							features[72],features[73],
							features[56],features[57],
							features[54],features[55],
							features[50],features[51],
							features[48],features[49],
							features[70],features[71],
							features[74],features[75]
					};

		}
		else
		{
			lippos = new float[]
					{
							features[58],features[59],
							features[78],features[79],
							features[46],features[47],
							features[64],features[65],
							features[76],features[77],
							features[80],features[81],
							features[66],features[67],
							features[62],features[63],

					};
		}
		return lippos;
	}

	//自由变形
	public static Bitmap abswarp_Tri(Bitmap mask , boolean isRight , int[] ctrpts , int[] dstpts , float[] degree) {

		// Fits a mask to target points. Control points 0 and 2 set a uniform scale from their
		// distance ratio and a rotation from their angle difference, which is written to degree[0]
		// in degrees. With more than three points, points 1 and 3 set a separate vertical scale.
		// ctrpts is overwritten with scaled, padded coordinates, and the returned bitmap belongs
		// to the caller.
		Paint pt = new Paint();
		Matrix mx = new Matrix();
		Canvas cs = new Canvas();
		cs.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		int nlen = ctrpts.length;

		//基础变换
		int mwidth = mask.getWidth();
		int mheight = mask.getHeight();

		// Distance between points 0 and 2 on each side: a target distance of 150 over a mask
		// distance of 100 gives xscale 1.5.
		double eyedis = Math.sqrt((double)(dstpts[0] - dstpts[4]) * (dstpts[0] - dstpts[4]) + (dstpts[1] - dstpts[5]) * (dstpts[1] - dstpts[5]));
		double ctrdis = Math.sqrt((double)(ctrpts[0] - ctrpts[4]) * (ctrpts[0] - ctrpts[4]) + (ctrpts[1] - ctrpts[5]) * (ctrpts[1] - ctrpts[5]));

		// The difference of the two atan2 angles is the tilt that makeupCom applies later, so the
		// warp itself works on an upright mask.
		double eyeagl = Math.atan2(dstpts[1] - dstpts[5] , dstpts[0] - dstpts[4]);
		double ctragl = Math.atan2(ctrpts[1] - ctrpts[5] , ctrpts[0] - ctrpts[4]);
		double difagl = eyeagl - ctragl;
		degree[0] = (float)Math.toDegrees(difagl);

		float xscale = (float)(eyedis / ctrdis);
		float yscale = xscale;

		if(nlen / 2 > 3)
		{
			double browheight = Math.sqrt((dstpts[2] - dstpts[6]) * (dstpts[2] - dstpts[6]) + (dstpts[3] - dstpts[7]) * (dstpts[3] - dstpts[7]));
			double ctrheight = Math.sqrt((ctrpts[2] - ctrpts[6]) * (ctrpts[2] - ctrpts[6]) + (ctrpts[3] - ctrpts[7]) * (ctrpts[3] - ctrpts[7]));
			yscale = (float)(browheight / ctrheight);
		}

		int swidth = (int)(mwidth * xscale + 0.5f);
		int sheight = (int)(mheight * yscale + 0.5f);
		// A quarter of the unscaled mask size is added on each side as margin. For a 200x100 mask
		// at scale 1.5, 300x150 plus 50 and 25 per side gives a 400x200 bitmap.
		int offsetx = mwidth >> 2;
		int offsety = mheight >> 2;
		swidth += offsetx * 2;
		sheight += offsety * 2;
		Bitmap warpbmp = Bitmap.createBitmap(swidth, sheight, Bitmap.Config.ARGB_8888);

		cs.setBitmap(warpbmp);
		// The mask is scaled first and then shifted by the margin; the loop below gives the
		// control points the same scale and offset so they stay on the drawn mask.
		mx.postScale(xscale, yscale);
		mx.postTranslate(offsetx,offsety);
		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);
		cs.drawBitmap(mask, mx, pt);

		int alignpts[] = new int[nlen];
		//透视变换贴图
		for(int i = 0 ; i < nlen / 2 ; i ++)
		{
			// Truncation to int can leave each point up to a pixel short of the drawn mask.
			ctrpts[i * 2 + 0] = (int)(ctrpts[i * 2 + 0] * xscale + offsetx);
			ctrpts[i * 2 + 1] = (int)(ctrpts[i * 2 + 1] * yscale + offsety);
		}

		//对齐

		alignpts[0] = ctrpts[0];
		alignpts[1] = ctrpts[1];
		// Points 0 and 2 stay put. Each other target point is taken relative to target point 2,
		// rotated by -difagl to undo the tilt and placed relative to control point 2. The offsets
		// are not scaled, because the scale is already in the bitmap.
		alignpts[2] = (int)(ctrpts[4] + (dstpts[2] - dstpts[4]) * Math.cos( - 1.0f * difagl) - (dstpts[3] - dstpts[5]) * Math.sin( - 1.0f * difagl));
		alignpts[3] = (int)(ctrpts[5] + (dstpts[2] - dstpts[4]) * Math.sin( - 1.0f * difagl) + (dstpts[3] - dstpts[5]) * Math.cos( - 1.0f * difagl));
		alignpts[4] = ctrpts[4];
		alignpts[5] = ctrpts[5];

		if(nlen / 2 > 3)
		{
			for(int i = 3 ; i < nlen / 2 ; i ++)
			{
				alignpts[i * 2] = (int)(ctrpts[4] + (dstpts[i * 2] - dstpts[4]) * Math.cos( - 1.0f * difagl) - (dstpts[i * 2 + 1] - dstpts[5]) * Math.sin( - 1.0f * difagl));
				alignpts[i * 2 + 1] = (int)(ctrpts[5] + (dstpts[i * 2] - dstpts[4]) * Math.sin( - 1.0f * difagl) + (dstpts[i * 2 + 1] - dstpts[5]) * Math.cos( - 1.0f * difagl));
			}
		}

		PocoNativeFilter.pbwarpTri(warpbmp ,ctrpts ,alignpts);

		return warpbmp;
	}

	/**
	 * Rotates the warped mask by degree[0] into a new bitmap sized to the rotated bounds. It maps
	 * control point 2, already in warp coordinates, through the same rotation and blends into src
	 * at the offset that puts it on target point 2. ncom is a percentage converted to 0–255, so 50
	 * gives 127. The temporary bitmap is recycled here, and warp is left to the caller.
	 */
	public static void makeupCom(Bitmap src ,Bitmap warp ,float[] degree ,int[] ctrpts ,int[] dstpts ,int comop ,int ncom) {

		Paint pt = new Paint();
		Matrix mx = new Matrix();
		Canvas cs = new Canvas();
		cs.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		int wwidth = warp.getWidth();
		int wheight = warp.getHeight();

		int srcX1 = 0;
		int srcY1 = 0;

		int srcX2 = wwidth - 1;
		int srcY2 = 0;

		int srcX3 = 0;
		int srcY3 = wheight - 1;

		int srcX4 = wwidth - 1;
		int srcY4 = wheight - 1;

		double fSin = Math.sin(Math.toRadians(degree[0]));
		double fCos = Math.cos(Math.toRadians(degree[0]));

		double tranX1 = srcX1 * fCos + srcY1 * fSin;
		double tranY1 =-srcX1 * fSin + srcY1 * fCos;

		double tranX2 = srcX2 * fCos + srcY2 * fSin;
		double tranY2 =-srcX2 * fSin + srcY2 * fCos;

		double tranX3 = srcX3 * fCos + srcY3 * fSin;
		double tranY3 =-srcX3 * fSin + srcY3 * fCos;

		double tranX4 = srcX4 * fCos + srcY4 * fSin;
		double tranY4 =-srcX4 * fSin + srcY4 * fCos;

		// The output size is the largest corner-to-corner extent after rotation. For a 400x200
		// warp at 90 degrees the corners span x 0..199 and y 0..-399, so 199+1.5 and 399+1.5
		// truncate to a 200x400 bitmap.
		int outWidth = (int)(Math.max(Math.abs(tranX4 - tranX1),Math.abs(tranX3 - tranX2)) + 1.5f);
		int outHeight = (int)(Math.max(Math.abs(tranY4 - tranY1),Math.abs(tranY3 - tranY2)) + 1.5f);
		Bitmap rotate = Bitmap.createBitmap(outWidth ,outHeight ,Bitmap.Config.ARGB_8888);

		// The rotation is centred on the output bitmap, and mapping control point 2 through the
		// same matrix gives its position after rotation.
		mx.postRotate(degree[0] ,outWidth / 2.0f ,outHeight / 2.0f);
		float[] srcrotat = new float[2];
		srcrotat[0] = ctrpts[4];
		srcrotat[1] = ctrpts[5];
		float[] dstrotat = new float[2];
		mx.mapPoints(dstrotat ,srcrotat);

		cs.setBitmap(rotate);
		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);
		cs.drawBitmap(warp, mx, pt);

		PocoNativeFilter.composite(src ,rotate ,(int)(dstpts[4] - dstrotat[0]),(int)(dstpts[5] - dstrotat[1]) ,outWidth ,outHeight ,0 ,0 ,outWidth ,outHeight ,255 ,comop ,(int)(ncom * 255 / 100.0f));

		rotate.recycle();
	}

	/**
	 * Draws one lip highlight onto src in place and returns that same object, doing nothing unless
	 * both bitmaps are ARGB_8888 and face features exist. points are mask control points in
	 * GetMouthPos order. They are cloned because abswarp_Tri overwrites them, and makeupCom then
	 * reads the warped coordinates from that clone.
	 */
	public static Bitmap LipstickHighLight(Bitmap src, Bitmap masks, int points[] ,int Comop ,int alpha ,PocoFaceInfo faceInfo ,boolean isDown) {

		if(src == null || masks == null || src.getConfig() != Bitmap.Config.ARGB_8888 || masks.getConfig() != Bitmap.Config.ARGB_8888 || faceInfo == null) {
			return src;
		}

		float[] features = faceInfo.getFaceFeaturesMakeUp();
		if(features == null) {
			return src;
		}

		int width = src.getWidth();
		int height = src.getHeight();
		float[] lipPosf = GetMouthPos(features,isDown);
		int[] lipPos = new int[lipPosf.length];
		for(int i = 0 ; i < lipPosf.length / 2 ; i ++)
		{
			// Normalized value times size, truncated: x 0.5 on a 1000-wide image gives pixel 500.
			lipPos[i * 2 + 0] = (int)(lipPosf[i * 2 + 0] * width);
			lipPos[i * 2 + 1] = (int)(lipPosf[i * 2 + 1] * height);
		}

		float degree[] = new float[]{0.0f};
		int t_ctrpts[] = points.clone();
		Bitmap warp = abswarp_Tri(masks ,false ,t_ctrpts ,lipPos ,degree);
		if(warp != null)
		{
			makeupCom(src ,warp ,degree ,t_ctrpts ,lipPos ,Comop ,alpha);

			warp.recycle();
		}

		return src;
	}

	public static Bitmap MakeUpLipstick(Bitmap src ,Bitmap colorTable ,int colorTable_param[] ,int colorCom ,int alpha ,Bitmap textureMask ,int textureCom ,int textureAlpha ,Bitmap lipHighlightUp ,int u_ctrpts[] ,int u_comop ,int u_alpha ,Bitmap lipHighlightDown ,int d_ctrpts[] ,int d_comop ,int d_alpha ,PocoFaceInfo faceInfo ,int lipType)
	{
		// Lipstick is built from up to four layers on src: colour, texture mask, upper highlight
		// and lower highlight. Each layer is skipped when its input is null, and alpha 0 returns
		// src untouched.
		if(src == null || src.getConfig() != Bitmap.Config.ARGB_8888 || alpha == 0 || faceInfo == null) {
			return src;
		}

		float[] features = faceInfo.getFaceFeaturesMakeUp();
		if(features == null) {
			return src;
		}
		
		// Converts the percentage to 0–255, so 100 gives 255 and 40 gives 102. Only the
		// colour-table path receives this value; the plain colour path receives the raw
		// percentage.
		int opacity = (int)(alpha * 255 / 100.0f);
		int width = src.getWidth();
		int height = src.getHeight();
		int[] lipPos = new int[32];
		float[] lipPosf = GetLipPos(features);
		for(int i = 0 ; i < 16 ; i ++)
		{
			lipPos[i * 2 + 0] = (int)(lipPosf[i * 2 + 0] * width);
			lipPos[i * 2 + 1] = (int)(lipPosf[i * 2 + 1] * height);
		}

		// The width is x of lip point 6 minus x of point 0, and the height is y of point 8 minus y
		// of point 3. If either is zero or negative, or reaches the image size, every layer is
		// skipped.
		int mRectW = lipPos[12] - lipPos[0];
		int mRectH = lipPos[17] - lipPos[7];
		if(mRectW > 0 && mRectW < src.getWidth() && mRectH > 0 && mRectH < src.getHeight())
		{
			if(colorTable_param != null)
			{
				if(colorTable == null)
				{
					PocoNativeFilter.MakeUpLipsColor(src ,colorTable_param ,lipPos ,lipType ,colorCom ,alpha);
				}
				else
				{
					PocoNativeFilter.MakeUpLipsTexture(src ,colorTable ,colorTable_param ,lipPos ,lipType ,colorCom ,opacity);
				}
			}

			if(textureMask != null)
			{
				if(textureAlpha > 0)
				{
					int mwidth = textureMask.getWidth();
					int mheight = textureMask.getHeight();
					// The texture is fitted to a square 32 px larger than the longer side of the
					// lip box, so a 120x60 box gives 152x152. Only the mask width is compared, so
					// a mask already 152 wide is used as-is whatever its height.
					int dstSize = Math.max(mRectW,mRectH) + 32;
					if(dstSize != mwidth) {
						Bitmap lipRe = Bitmap.createBitmap(dstSize, dstSize, Bitmap.Config.ARGB_8888);
						//缩放NxN & 图像拷贝
						Paint pt = new Paint();
						Matrix mx = new Matrix();
						Canvas cs = new Canvas();
						cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

						cs.setBitmap(lipRe);
						// Separate x and y factors stretch a non-square mask to the square.
						mx.postScale((float) dstSize / mwidth, (float) dstSize / mheight);

						pt.setAntiAlias(true);
						pt.setFilterBitmap(true);
						cs.drawBitmap(textureMask, mx, pt);

						PocoNativeFilter.MakeUpLipsMask(src, lipRe, lipPos, textureCom, textureAlpha);
						// The scaled copy is local and recycled right after use; textureMask stays
						// with the caller.
						lipRe.recycle();
					}
					else
					{
						PocoNativeFilter.MakeUpLipsMask(src ,textureMask ,lipPos ,textureCom ,textureAlpha);
					}
				}
			}

			if(lipHighlightUp != null)
			{
				// Highlight strength is scaled by alpha in integer math, so u_alpha 80 with alpha
				// 50 gives 40. The upper lip is drawn before the lower one.
				src = LipstickHighLight(src ,lipHighlightUp ,u_ctrpts ,u_comop ,u_alpha*alpha/100  ,faceInfo ,false);
			}
			if(lipHighlightDown != null)
			{
				src = LipstickHighLight(src ,lipHighlightDown ,d_ctrpts ,d_comop ,d_alpha*alpha/100 ,faceInfo ,true);
			}
		}
		
		return src;
	}



	// 腮红效果参数封装
	public class BlushType
	{
		/**
		 * Values for the blushType argument of MakeUpBlush; any other value draws nothing.
		 */
		public final static int  BlushEffectOnlyMask = 0;//效果类型 纯mask去贴图
		public final static int  BlushEffectMaskAndColor = 1;//效果类型 mask+color mask区域加颜色
	}

	/**
	 * Returns six landmark points (12 floats) for one cheek, the left one when isRight is false.
	 * Slots 0 and 2 drive scale and angle, with slot 2 as the rotation centre, and slots 1 and 3
	 * set the vertical scale. The right side reads different landmark pairs rather than mirrored
	 * values.
	 */
	public static float[] GetBlushBXPos(float[] features , boolean isRight)
	{
		float[]  blushpos = new float[12];
		//腮红坐标
		if(isRight == false)//左脸
		{
			blushpos[0] = features[26];
			blushpos[1] = features[27];
			blushpos[2] = features[28];
			blushpos[3] = features[29];
			blushpos[4] = features[22];
			blushpos[5] = features[23];
			blushpos[6] = features[0];
			blushpos[7] = features[1];
			blushpos[8] = features[46];
			blushpos[9] = features[47];
			blushpos[10] = features[40];
			blushpos[11] = features[41];
		}
		else
		{
			blushpos[0] = features[30];
			blushpos[1] = features[31];
			blushpos[2] = features[36];
			blushpos[3] = features[37];
			blushpos[4] = features[34];
			blushpos[5] = features[35];
			blushpos[6] = features[4];
			blushpos[7] = features[5];
			blushpos[8] = features[58];
			blushpos[9] = features[59];
			blushpos[10] = features[44];
			blushpos[11] = features[45];
		}
		return  blushpos;
	}

	/**
	 * Holds 14 triangles of three vertex indices each, over vertices 0–9. Vertices 0–5 are the
	 * cheek points and 6–9 are the corners that abswarp_blush appends. The right table differs
	 * because its points are mirrored and points 0 and 2 are swapped.
	 */
	public static int[] getBlushTriParam(Boolean isRight)
	{
		int[] triParam;
		if(isRight == false)
		{
			triParam = new int[]{
					0,1,8,
					1,2,8,
					2,6,8,
					2,3,6,
					1,2,3,
					1,3,5,
					0,1,5,
					0,5,8,
					5,8,9,
					5,4,9,
					3,4,5,
					3,6,7,
					3,4,7,
					4,7,9
			};
		}
		else
		{
			triParam = new int[]{
					0,1,6,
					1,2,6,
					0,6,8,
					0,3,8,
					1,0,3,
					1,3,5,
					2,1,5,
					5,6,7,
					3,8,9,
					5,4,7,
					3,4,5,
					5,2,6,
					3,4,9,
					4,7,9
			};
		}

		return  triParam;
	}

	/**
	 * A blush version of abswarp_Tri. It can mirror the mask for the right cheek, keeps the
	 * uniform scale when mask points 1 and 3 coincide, moves every point except 0 and 2, and warps
	 * with an explicit triangle list after pinning the bitmap corners. ctrpts is rewritten, and
	 * the caller owns the result.
	 */
	public static Bitmap abswarp_blush(Bitmap mask, boolean isRight, int[] ctrpts, int[] dstpts, float[] degree , int[] triArr)
	{

		Paint pt = new Paint();
		Matrix mx = new Matrix();
		Canvas cs = new Canvas();
		cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		int nlen = ctrpts.length;

		//基础变换
		int mwidth = mask.getWidth();
		int mheight = mask.getHeight();

		// For the right cheek, x becomes mwidth - x (30 on a 200-wide mask becomes 170) and points
		// 0 and 2 are swapped. The matrix starts with a flip about the mask centre so the drawn
		// mask matches; the later scale and translate are applied after it.
		if(true == isRight)
		{
			for (int i = 0; i < nlen / 2; i++) {
				ctrpts[i * 2] = mwidth - ctrpts[i * 2];
			}

			int tempv = ctrpts[5];
			ctrpts[5] = ctrpts[1];
			ctrpts[1] = tempv;

			tempv = ctrpts[0];
			ctrpts[0] = ctrpts[4];
			ctrpts[4] = tempv;

			mx.postScale(-1.0f, 1.0f, mwidth / 2.0f, mheight / 2.0f);
		}

		double eyedis = Math.sqrt((double)(dstpts[0] - dstpts[4]) * (dstpts[0] - dstpts[4]) + (dstpts[1] - dstpts[5]) * (dstpts[1] - dstpts[5]));
		double ctrdis = Math.sqrt((double)(ctrpts[0] - ctrpts[4]) * (ctrpts[0] - ctrpts[4]) + (ctrpts[1] - ctrpts[5]) * (ctrpts[1] - ctrpts[5]));

		double eyeagl = Math.atan2(dstpts[1] - dstpts[5] , dstpts[0] - dstpts[4]);
		double ctragl = Math.atan2(ctrpts[1] - ctrpts[5] , ctrpts[0] - ctrpts[4]);
		double difagl = eyeagl - ctragl;
		degree[0] = (float)Math.toDegrees(difagl);

		float xscale = (float)(eyedis / ctrdis);
		float yscale = xscale;

		if(nlen / 2 > 3)
		{
			double browheight = Math.sqrt((dstpts[2] - dstpts[6]) * (dstpts[2] - dstpts[6]) + (dstpts[3] - dstpts[7]) * (dstpts[3] - dstpts[7]));
			double ctrheight = Math.sqrt((ctrpts[2] - ctrpts[6]) * (ctrpts[2] - ctrpts[6]) + (ctrpts[3] - ctrpts[7]) * (ctrpts[3] - ctrpts[7]));
			// A zero mask height leaves yscale at the horizontal factor instead of dividing by
			// zero.
			if(ctrheight > 0.0) {
				yscale = (float)(browheight / ctrheight);
			}
		}

		int swidth = (int)(mwidth * xscale + 0.5f);
		int sheight = (int)(mheight * yscale + 0.5f);
		int offsetx = mwidth >> 2;
		int offsety = mheight >> 2;
		swidth += offsetx * 2;
		sheight += offsety * 2;
		Bitmap warpbmp = Bitmap.createBitmap(swidth, sheight, Bitmap.Config.ARGB_8888);

		cs.setBitmap(warpbmp);
		mx.postScale(xscale, yscale);
		mx.postTranslate(offsetx,offsety);
		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);
		cs.drawBitmap(mask, mx, pt);

		int alignpts[] = new int[nlen];
		//透视变换贴图
		for(int i = 0 ; i < nlen / 2 ; i ++)
		{
			ctrpts[i * 2 + 0] = (int)(ctrpts[i * 2 + 0] * xscale + offsetx);
			ctrpts[i * 2 + 1] = (int)(ctrpts[i * 2 + 1] * yscale + offsety);
		}

		//对齐
		//左颧骨点，下颚骨点，右颧骨点。 用右眼角做旋转中心
		alignpts[0] = ctrpts[0];
		alignpts[1] = ctrpts[1];

		alignpts[4] = ctrpts[4];
		alignpts[5] = ctrpts[5];

		// Every point except 0 and 2, point 1 included, is its target offset from point 2 rotated
		// by -difagl and placed from control point 2.
		for(int i = 0 ; i < nlen / 2 ; i ++)
		{
			if( i != 2 && i != 0)
			{
				alignpts[i * 2] = (int)(ctrpts[4] + (dstpts[i * 2] - dstpts[4]) * Math.cos( - 1.0f * difagl) - (dstpts[i * 2 + 1] - dstpts[5]) * Math.sin( - 1.0f * difagl));
				alignpts[i * 2 + 1] = (int)(ctrpts[5] + (dstpts[i * 2] - dstpts[4]) * Math.sin( - 1.0f * difagl) + (dstpts[i * 2 + 1] - dstpts[5]) * Math.cos( - 1.0f * difagl));
			}
		}
		// Four points, identical in both arrays, are appended: (0,0), (0,h-1), (w-1,0) and
		// (w-1,h-1) of warpbmp. With six key points these become vertices 6–9 of getBlushTriParam,
		// so the corners stay fixed while the inner points move.
		int ctrpts_ext[] = new int[ctrpts.length + 8];
		int alignpts_ext[] = new int[alignpts.length + 8];
		for(int i = 0 ;i < ctrpts.length; i++)
		{
			ctrpts_ext[i] = ctrpts[i];
			alignpts_ext[i] = alignpts[i];
		}
		ctrpts_ext[ctrpts.length + 1] = 0; alignpts_ext[alignpts.length + 1] = 0;
		ctrpts_ext[ctrpts.length + 0] = 0; alignpts_ext[alignpts.length + 0] = 0;
		ctrpts_ext[ctrpts.length + 2] = 0; alignpts_ext[alignpts.length + 2] = 0;
		ctrpts_ext[ctrpts.length + 3] = warpbmp.getHeight() -1; alignpts_ext[alignpts.length + 3] =  warpbmp.getHeight() -1;
		ctrpts_ext[ctrpts.length + 4] = warpbmp.getWidth() -1; alignpts_ext[alignpts.length + 4] = warpbmp.getWidth() -1;
		ctrpts_ext[ctrpts.length + 5] = 0; alignpts_ext[alignpts.length + 5] = 0;
		ctrpts_ext[ctrpts.length + 6] = warpbmp.getWidth() -1; alignpts_ext[alignpts.length + 6] = warpbmp.getWidth() -1;
		ctrpts_ext[ctrpts.length + 7] = warpbmp.getHeight() -1; alignpts_ext[alignpts.length + 7] = warpbmp.getHeight() -1;
		PocoNativeFilter.pbwarpTriByArray(warpbmp, ctrpts_ext, alignpts_ext, triArr);

		return warpbmp;
	}

	/**
	 * Uses the same rotation and placement as makeupCom, but tints src with a solid colour through
	 * the rotated mask; ncom is converted from 0–100 to 0–255.
	 */
	public static void makeupCom_blush(Bitmap src, Bitmap warp, int color, float[] degree, int[] ctrpts, int[] dstpts, int comop, int ncom) {

		Paint pt = new Paint();
		Matrix mx = new Matrix();
		Canvas cs = new Canvas();
		cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		int wwidth = warp.getWidth();
		int wheight = warp.getHeight();

		int srcX1 = 0;
		int srcY1 = 0;

		int srcX2 = wwidth - 1;
		int srcY2 = 0;

		int srcX3 = 0;
		int srcY3 = wheight - 1;

		int srcX4 = wwidth - 1;
		int srcY4 = wheight - 1;

		double fSin = Math.sin(Math.toRadians(degree[0]));
		double fCos = Math.cos(Math.toRadians(degree[0]));

		double tranX1 = srcX1 * fCos + srcY1 * fSin;
		double tranY1 = -srcX1 * fSin + srcY1 * fCos;

		double tranX2 = srcX2 * fCos + srcY2 * fSin;
		double tranY2 = -srcX2 * fSin + srcY2 * fCos;

		double tranX3 = srcX3 * fCos + srcY3 * fSin;
		double tranY3 = -srcX3 * fSin + srcY3 * fCos;

		double tranX4 = srcX4 * fCos + srcY4 * fSin;
		double tranY4 = -srcX4 * fSin + srcY4 * fCos;

		int outWidth = (int)(Math.max(Math.abs(tranX4 - tranX1), Math.abs(tranX3 - tranX2)) + 1.5f);
		int outHeight = (int)(Math.max(Math.abs(tranY4 - tranY1), Math.abs(tranY3 - tranY2)) + 1.5f);
		Bitmap rotate = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);

		mx.postRotate(degree[0], outWidth / 2.0f, outHeight / 2.0f);
		float[] srcrotat = new float[2];
		srcrotat[0] = ctrpts[4];
		srcrotat[1] = ctrpts[5];
		float[] dstrotat = new float[2];
		mx.mapPoints(dstrotat, srcrotat);

		cs.setBitmap(rotate);
		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);
		cs.drawBitmap(warp, mx, pt);

		// Splits the colour as 0xRRGGBB and ignores the top byte, so 0xFF3366 gives R 255, G 51, B
		// 102.
		int R = (color >> 16) & 0xff;
		int G = (color >> 8) & 0xff;
		int B = (color) & 0xff;

		PocoNativeFilter.compositeColorByMask(src,rotate,R,G,B,(int)(dstpts[4] - dstrotat[0]),(int)(dstpts[5] - dstrotat[1]),outWidth,outHeight,0,0,outWidth,outHeight,255,comop ,(int)(ncom * 255 / 100.0f));
		rotate.recycle();
	}

	/**
	 * Applies blush to one cheek of src in place and returns that same object. It returns early
	 * for a non-ARGB_8888 bitmap, missing face data or bAlpha 0. mKeyPoints are cloned because the
	 * warp mirrors and rescales them, and the composite step reads the warped points from that
	 * clone.
	 */
	public static Bitmap MakeUpBlush(Bitmap src ,Bitmap mask ,int mKeyPoints[] ,int color ,PocoFaceInfo faceInfo ,int MaskComope ,int bAlpha ,boolean isRight , int blushType)
	{
		if(src == null ||  Bitmap.Config.ARGB_8888 != src.getConfig() || mask == null || Bitmap.Config.ARGB_8888 != mask.getConfig()  || faceInfo == null || bAlpha ==0 ) {
			return src;
		}
		float[] features = faceInfo.getFaceFeaturesMakeUp();
		if(features == null) {
			return src;
		}

		int width = src.getWidth();//先获得源图像的宽
		int height = src.getHeight();//再获得源图像高

		float[]  blushposf = GetBlushBXPos(features,isRight);
		int[]  blushpos = new int[blushposf.length];
		for(int i = 0 ; i < blushposf.length / 2 ; i ++)
		{
			blushpos[i * 2 + 0] = (int)(blushposf[i * 2 + 0] * width);
			blushpos[i * 2 + 1] = (int)(blushposf[i * 2 + 1] * height);
		}

		float degree[] = new float[]{0.0f};
		int[] triParam = getBlushTriParam(isRight);

		int m_ctrpts_temp[] = mKeyPoints.clone();
		Bitmap warp = abswarp_blush(mask ,isRight ,m_ctrpts_temp ,blushpos ,degree ,triParam);

		if(warp != null)
		{
			// An unmatched blushType composites nothing, but the warp is still recycled.
			switch (blushType)
			{
				case BlushType.BlushEffectOnlyMask:
					PocoMakeUpV2.makeupCom(src ,warp ,degree ,m_ctrpts_temp ,blushpos ,MaskComope ,bAlpha);
					break;
				case BlushType.BlushEffectMaskAndColor:
					makeupCom_blush(src ,warp ,color,degree ,m_ctrpts_temp ,blushpos ,MaskComope ,bAlpha);
					break;

			}
			warp.recycle();
		}
		return src;
	}
}
