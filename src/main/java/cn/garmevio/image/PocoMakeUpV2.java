/*
 * Applies makeup layers (brows, eye lines, lashes, shadow, coloured contacts, blush, lip colour,
 * lip highlights and foundation) to an ARGB bitmap, placed by face landmarks. Landmarks come from
 * faceInfo.getFaceFeaturesMakeUp() as interleaved normalized x,y values. The static Get*Pos
 * helpers pick the pairs each effect needs, and callers scale them by the bitmap width and height.
 * Most MakeUpV2 subclasses warp a mask so its own control points meet those landmarks, using
 * abswarp or abswarp_Tri, and then makeupCom rotates the result and composites it onto src. Blush
 * and the contact lenses draw their mask through a Matrix instead, and the lipstick entry points
 * pass lip points to native texture routines before layering LipstickHighLight masks; each
 * selfdraw returns the src it was given.
 */
package cn.garmevio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import java.util.Arrays;

import cn.garmevio.pocolibs.R;

/**
 * 美妆效果：根据人脸特征点绘制眉毛、眼线、睫毛、美瞳、腮红、唇彩等。
 */
public class PocoMakeUpV2
{
	/**
	 * Base for one makeup layer. m_ctrpts are x,y pairs in the mask's own pixel space, and abswarp
	 * mirrors them against the mask width. Subclasses clone m_ctrpts before warping, because the
	 * warp helpers overwrite the array they receive.
	 */
	public static abstract class MakeUpV2
	{
		/**
		 * Mask control points, interleaved x,y. Pairs 0 and 2 are the anchors whose distance and
		 * angle set the mask's scale and rotation in abswarp and abswarp_Tri.
		 */
		public int[] m_ctrpts;
		/**
		 * Read only by EyeLashUp, as two (factor, offset) pairs that turn m_com into the upper and
		 * lower lash opacities.
		 */
		public float[] m_alpha;
		/**
		 * Forwarded unchanged to the native composite call in makeupCom.
		 */
		public int m_comoperator;
		/**
		 * Strength as a percentage; makeupCom maps it to 0–255 as ncom*255/100. Blush.selfdraw and
		 * Lipstick.selfdraw overwrite this field, so after a call it no longer holds the
		 * constructor's value.
		 */
		public int m_com;
		public MakeUpV2(int[] ctrpts, float[] alpha, int comoperator, int com)
		{
			// The arrays are stored by reference, not copied.
			m_ctrpts = ctrpts;
			m_alpha = alpha;
			m_comoperator = comoperator;
			m_com = com;
		}
		/**
		 * 美妆基类
		 * @param src 源图
		 */
		abstract public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo);
	}

	/**
	 * Returns four brow points (8 floats) picked from the normalized landmark array. The left side
	 * takes pairs starting at indices 10, 8, 6, 12, and the right side takes 14, 16, 18, 20. The
	 * first three left pairs therefore run in reverse index order against the right; abswarp
	 * mirrors the mask points for the right side.
	 */
	public static float [] GetEyebrowPos(float[] features, boolean isRight){
		float[] browpos = new float[8];
		if(!isRight){
			browpos[0] = features[10];
			browpos[1] = features[11];
			browpos[2] = features[8];
			browpos[3] = features[9];
			browpos[4] = features[6];
			browpos[5] = features[7];
			browpos[6] = features[12];
			browpos[7] = features[13];
		}
		else{
			browpos[0] = features[14];
			browpos[1] = features[15];
			browpos[2] = features[16];
			browpos[3] = features[17];
			browpos[4] = features[18];
			browpos[5] = features[19];
			browpos[6] = features[20];
			browpos[7] = features[21];
		}
		return browpos;
	}

	/**
	 * Returns four eye points (8 floats): pairs 26, 24, 22, 28 for the left eye and 30, 32, 34, 36
	 * for the right. Pair 0 and pair 2 of the result are the corners that abswarp uses as anchors
	 * and that GetAntlersPos measures as eye width.
	 */
	public static float [] GetEyelashlineshadowPos(float[] features, boolean isRight){
		float[] eyepos = new float[8];
		if(!isRight){
			eyepos[0] = features[26];
			eyepos[1] = features[27];
			eyepos[2] = features[24];
			eyepos[3] = features[25];
			eyepos[4] = features[22];
			eyepos[5] = features[23];
			eyepos[6] = features[28];
			eyepos[7] = features[29];
		}
		else{
			eyepos[0] = features[30];
			eyepos[1] = features[31];
			eyepos[2] = features[32];
			eyepos[3] = features[33];
			eyepos[4] = features[34];
			eyepos[5] = features[35];
		    eyepos[6] = features[36];
			eyepos[7] = features[37];
		}
		return eyepos;
	}

	/**
	 * Returns one normalized point, from pair 82/83 for the left side or 84/85 for the right.
	 * GetAntlersPos treats these as pupil positions.
	 */
	public static float [] GetEyeContactPos(float[] features, boolean isRight){
		float[] contactpos = new float[2];
		if(!isRight){
			contactpos[0] = features[82];
			contactpos[1] = features[83];
		}
		else{
			contactpos[0] = features[84];
			contactpos[1] = features[85];
		}
		return contactpos;
	}

	/**
	 * Returns 16 lip pairs taken in order from indices 46–81, skipping pairs 60/61 and 68/69.
	 * Callers use result[0] and result[12] (features 46 and 58, x) as the horizontal extent, and
	 * result[7] and result[17] (features 53 and 65, y) as the vertical extent.
	 */
	public static float [] GetLipPos(float[] features){
		float[] lippos = new float[]{
				features[46], features[47], features[48], features[49], features[50], features[51],
				features[52], features[53], features[54], features[55], features[56], features[57],
				features[58], features[59], features[62], features[63], features[64], features[65],
				features[66], features[67], features[70], features[71], features[72], features[73],
				features[74], features[75], features[76], features[77], features[78], features[79],
				features[80], features[81]};
		return lippos;
	}

	/**
	 * Picks either 10 pairs (isDown false) or 8 pairs (isDown true). Both sets start with pair 58
	 * and have pair 46 third, so abswarp_Tri anchors the highlight mask on the same two points
	 * either way. The counts must match the length of the ctrpts given to LipstickHighLight: 20
	 * entries for up and 16 for down.
	 */
	public static float [] GetMouthPos(float[] features, boolean isDown){
		float[] lippos =null;
		if(!isDown){
			lippos =  new float[20];
			lippos[0] = features[58]; lippos[1] = features[59];
			lippos[2] = features[52]; lippos[3] = features[53];
			lippos[4] = features[46]; lippos[5] = features[47];
			lippos[6] = features[72]; lippos[7] = features[73];
			lippos[8] = features[56]; lippos[9] = features[57];
			lippos[10] = features[54]; lippos[11] = features[55];
			lippos[12] = features[50]; lippos[13] = features[51];
			lippos[14] = features[48]; lippos[15] = features[49];
			lippos[16] = features[70]; lippos[17] = features[71];
			lippos[18] = features[74]; lippos[19] = features[75];
		}
		else{
			lippos =  new float[16];
			lippos[0] = features[58]; lippos[1] = features[59];
			lippos[2] = features[78]; lippos[3] = features[79];
			lippos[4] = features[46]; lippos[5] = features[47];
			lippos[6] = features[64]; lippos[7] = features[65];
			lippos[8] = features[76]; lippos[9] = features[77];
			lippos[10] = features[80]; lippos[11] = features[81];
			lippos[12] = features[66]; lippos[13] = features[67];
			lippos[14] = features[62]; lippos[15] = features[63];
		}
		return lippos;
	}

	/**
	 * Returns three normalized blush points: pairs 0, 22, 46 on the left and 4, 30, 58 on the
	 * right. GetBlushpos and Blush.selfdraw treat pair 1 and pair 2 as the line that sets the
	 * blush's direction.
	 */
	public static float [] GetBlushPos2(float[] features, boolean isRight){
		float[] blushpos = new float[6];
		if(!isRight){
			blushpos[0] = features[0];
			blushpos[1] = features[1];
			blushpos[2] = features[22];
			blushpos[3] = features[23];
			blushpos[4] = features[46];
			blushpos[5] = features[47];

		}
		else{
			blushpos[0] = features[4];
			blushpos[1] = features[5];
			blushpos[2] = features[30];
			blushpos[3] = features[31];
			blushpos[4] = features[58];
			blushpos[5] = features[59];
		}
		return blushpos;
	}
	/**
	 * Computes the same blush centre as Blush.selfdraw and returns it normalized. Points are
	 * truncated to whole pixels first, so the result falls on pixel steps.
	 */
	public static float[] GetBlushpos(float[] features, int width, int height, boolean isRight){
		float[] blushCenter = new float[2];
		int[] blushpos = new int[6];
		float[] blushposf = GetBlushPos2(features,isRight);
		for(int i=0;i<3;i++){
			blushpos[2*i] = (int)(blushposf[2*i]*width);
			blushpos[2*i+1] = (int)(blushposf[2*i+1]*height);
		}
		// Eye reference points from pairs 26 and 34; their distance to blush pair 1 on the drawn
		// side sets eyewidth.
		int [] leyeInner = new int[]{(int)(features[26]*width),(int)(features[27]*height)};
		int [] reyeInner = new int[]{(int)(features[34]*width),(int)(features[35]*height)};

		double eyewidth;
		if(!isRight){
			eyewidth = Math.sqrt((blushpos[2] - leyeInner[0]) * (blushpos[2] - leyeInner[0]) + (blushpos[3]-leyeInner[1])*(blushpos[3]-leyeInner[1])); //颧骨离和同侧眼标长为所求腮红宽度1
		}else{
			eyewidth = Math.sqrt((blushpos[2] - reyeInner[0]) * (blushpos[2] - reyeInner[0]) + (blushpos[3]-reyeInner[1])*(blushpos[3]-reyeInner[1]));
		}
		double eyeangle = Math.atan2(reyeInner[1]-leyeInner[1],reyeInner[0]-leyeInner[0]);
		int [] drawcenters = new int[2];

		// X is the midpoint of blush pairs 0 and 1, pushed by |eyewidth/5·cos(eyeangle)|: toward
		// smaller x on the right side and larger x on the left. Example: pair 0 = (100,300), pair
		// 1 = (160,280), eyewidth 100, level eyes, left side → x = 130 + 20 = 150.
		if(true == isRight){
			drawcenters[0] = (int)((blushpos[0] + blushpos[2])/2f - Math.abs((eyewidth/5f)*Math.cos(eyeangle)) );
		}else{
			drawcenters[0] = (int)((blushpos[0] + blushpos[2])/2f + Math.abs((eyewidth/5f)*Math.cos(eyeangle)) );
		}
		// Y averages pair 1 with the midpoint of pairs 0 and 2. With pair 2 at y 360 and the
		// values above: ((300+360)/2 + 280)/2 = 305.
		drawcenters[1] = (int)(((blushpos[1]+blushpos[5])/2f+blushpos[3])/2f);
		blushCenter[0]=(float)drawcenters[0]/(float)width;
		blushCenter[1]=(float)drawcenters[1]/(float)height;

		return blushCenter;
	}

	/**
	 * 获取驯鹿的位置和大小
	 * @param features
	 * @param width show view 里人脸图片宽
	 * @param height show view 里人脸图片高
	 * @param mwidth 带鹿角的pose图片的宽
	 * @return 驯鹿的位置和大小
	 */
	public static float[] GetAntlersPos(float[] features, int width, int height, int mwidth){
		// Returns null for missing landmarks. Otherwise index 0–1 is a left point and 2–3 a right
		// point, both normalized, and index 4 is a scale of 1.3·pupil distance / mwidth.
		if (features == null) return null;

		float[] antlersPos = new float[5];

		//1、眼睛位置
		int[] leyepos = new int[8];
		int[] reyepos = new int[8];
		//2、眼睛瞳孔位置
		int[] lpupilpos = new int[2];
		int[] rpupilpos = new int[2];

		lpupilpos[0] = (int) (features[82] * width); //pupil x
		lpupilpos[1] = (int) (features[83] * height); //pupil y
		rpupilpos[0] = (int) (features[84] * width);
		rpupilpos[1] = (int) (features[85] * height);

		float[] leyeposf = GetEyelashlineshadowPos(features,false);
		float[] reyeposf = GetEyelashlineshadowPos(features,true);
		for(int i=0;i<4;i++){
			leyepos[2*i] = (int) (leyeposf[2*i] * width);
			leyepos[2*i+1] = (int)( leyeposf[2*i + 1] * height);
			reyepos[2*i] = (int) (reyeposf[2*i] * width);
			reyepos[2*i+1] = (int) (reyeposf[2*i + 1] * height);
		}

		// eyeDist and eyeDegree are the length and angle of the line from the left pupil to the
		// right pupil, in pixels.
		double eyeDist = Math.sqrt( (rpupilpos[0] - lpupilpos[0]) *(rpupilpos[0] - lpupilpos[0]) + (rpupilpos[1] - lpupilpos[1]) *(rpupilpos[1] - lpupilpos[1]) );

		double eyeDegree = Math.atan2( ((double)(rpupilpos[1] - lpupilpos[1])) ,  ((double)(rpupilpos[0]-lpupilpos[0])) );

		double leyewidth=Math.sqrt((leyepos[0]-leyepos[4])*(leyepos[0]-leyepos[4])+(leyepos[1]-leyepos[5])*(leyepos[1]-leyepos[5]));
		double reyewidth=Math.sqrt((reyepos[0]-reyepos[4])*(reyepos[0]-reyepos[4])+(reyepos[1]-reyepos[5])*(reyepos[1]-reyepos[5]));

		// Example: eye widths 40 and 60 give lscale 0.4 and rscale 0.6. The left corner then
		// weighs 0.6 and the right corner 0.4 in midPosition.
		double lscale= (leyewidth /(leyewidth+reyewidth) );
		double rscale=(1-lscale); //一边越长权重越小

		// 以两眼眼角按眼宽加权得到的中点为基准
		int [] midPosition= new int[]{(int) (  leyepos[0] * rscale+ reyepos[4] * lscale ),(int) (  leyepos[1] * rscale+ reyepos[5] * lscale )};
		// Both points move off the weighted midpoint perpendicular to the eye line: up by
		// 1.1·eyeDist and sideways by 0.9·eyeDist·sin. They then spread along the eye line by
		// 5·lscale·leftWidth and 5·rscale·rightWidth. Level eyes, eyeDist 100, widths 40/60 → left
		// at mid + (−80, −110), right at mid + (180, −110).
		antlersPos[0] = (float)(( midPosition[0] + 0.9*eyeDist*Math.sin(eyeDegree) -5* lscale*leyewidth*Math.cos(eyeDegree))/width);
		antlersPos[1] = (float)(( midPosition[1] - 1.1*eyeDist*Math.cos(eyeDegree)  -5* lscale*leyewidth*Math.sin(eyeDegree))/height);
		antlersPos[2] = (float)(( midPosition[0] + 0.9*eyeDist*Math.sin(eyeDegree) + 5* rscale*reyewidth*Math.cos(eyeDegree))/width);
		antlersPos[3] = (float)(( midPosition[1] - 1.1*eyeDist*Math.cos(eyeDegree) + 5* rscale*reyewidth*Math.sin(eyeDegree))/height);
		antlersPos[4] = (float)(1.3 * eyeDist/mwidth);
		return antlersPos;
	}

	/**
	 * Scales (and for the right side mirrors) the mask so that ctrpts pairs 0 and 2 lie as far
	 * apart as dstpts pairs 0 and 2, then natively warps the middle points onto the landmarks.
	 * Rotation is left to makeupCom through degree[0]. ctrpts is rewritten into warp-bitmap
	 * coordinates, and makeupCom reads it afterwards. Needs at least 3 pairs in both arrays, and 4
	 * in dstpts when ctrpts has 4. Returns null when the scale or the output size is out of range.
	 */
	public static Bitmap abswarp(Bitmap mask,boolean isRight, int []ctrpts,int []dstpts,float [] degree){
		Paint pt = new Paint();
		Matrix mx = new Matrix();
		Canvas cs = new Canvas();
		cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

		//compute angle
		float scale;
		double difagl;
		double eyedis, ctrdis, eyeagl,ctragl;
		int swidth, sheight,offsetx,offsety;
		int i, nlen = ctrpts.length;
		int tempv;
		int mwidth = mask.getWidth();
		int mheight = mask.getHeight();

		//mirror ctrpts to right
		if(true == isRight){
			// Mirroring maps each x to mwidth − x. Swapping pairs 0 and 2 afterwards keeps pair 0
			// tied to dstpts pair 0. The −1 scale about the mask centre flips the pixels to match.
			for(i=0; i < nlen/2;i++){
				ctrpts[2*i] = mwidth - ctrpts[2*i];
			}
			tempv = ctrpts[5]; ctrpts[5] = ctrpts[1]; ctrpts[1] = tempv;
			tempv = ctrpts[0]; ctrpts[0] = ctrpts[4]; ctrpts[4] = tempv;
			mx.postScale(-1, 1, mwidth/2f, mheight/2f);
		}
		// Example: dst pair 0 = (300,200) and pair 2 = (200,200) give eyedis 100. ctr pair 0 =
		// (240,50) and pair 2 = (40,50) give ctrdis 200, so scale is 0.5. If both angles are 180°,
		// difagl is 0.
		eyedis 	 = Math.sqrt((double)(dstpts[0] - dstpts[4]) * (dstpts[0] - dstpts[4]) + (dstpts[1]-dstpts[5])*(dstpts[1]-dstpts[5]));
		ctrdis 	 = Math.sqrt((double)(ctrpts[0] - ctrpts[4]) * (ctrpts[0] - ctrpts[4]) + (ctrpts[1]-ctrpts[5])*(ctrpts[1]-ctrpts[5]));
		eyeagl	 = Math.atan2(dstpts[1]-dstpts[5],dstpts[0]-dstpts[4]);
		ctragl	 = Math.atan2(ctrpts[1]-ctrpts[5],ctrpts[0]-ctrpts[4]);

		difagl	 = eyeagl - ctragl;
		degree[0] = (float)Math.toDegrees(difagl);//to degree

		scale  = (float)(eyedis/ctrdis);																//缩放倍数//也就是说，目标尺寸除以标准尺寸的scale

		swidth  = (int)(mwidth*scale+0.5f);
		sheight  = (int)(mheight*scale+0.5f);
		// The margin is a quarter of the unscaled mask on each side. Example: a 400×200 mask at
		// scale 0.5 → 200×100 plus 200×100 of margin → 400×200.
		offsetx = mwidth >> 2; offsety = mheight >> 2;//留出边距，保证旋转后内容完整
		swidth += offsetx * 2; sheight += offsety * 2;

		//----------------------------
		Bitmap warpbmp = null;

		// The cap of 4·1024·1024 pixels is 16 MiB at 4 bytes each for ARGB_8888. A null return
		// makes every caller skip compositing.
		if(scale < 0.001f || scale > 100f || swidth*sheight > (1024*1024*4)){
			return warpbmp;
		}
		//STEP1 create warpbmp
		warpbmp = Bitmap.createBitmap(swidth,sheight, Bitmap.Config.ARGB_8888);
		cs.setBitmap(warpbmp);
		// The matrix does mirror (if any), then scale from the origin, then translate by the
		// margin. The control points below get the same scale and offset, so they stay on the
		// drawn pixels.
		mx.postScale(scale,scale);
		mx.postTranslate(offsetx, offsety);

		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);
		cs.drawBitmap(mask, mx, pt); //按照比例放大mask到需要的大小,并且还有mirror的情况

		//STEP2 warp specified part
		int []alignpts = new int[nlen];

		for(i=0; i < nlen/2;i++){
			ctrpts[2*i] = (int)(scale*ctrpts[2*i]+offsetx); ctrpts[2*i+1] = (int)(scale*ctrpts[2*i+1]+offsety);
		}
		// Pairs 0 and 2 keep their scaled positions. Scaling already made their distance equal the
		// landmark distance, so only the middle points need to move.
		alignpts[0] = ctrpts[0];
		alignpts[1] = ctrpts[1];
		alignpts[4] = ctrpts[4];
		alignpts[5] = ctrpts[5];

		// 以ctrpts[4],ctrpts[5]为圆心，将目标点反向旋转difagl后的位置
		alignpts[2] = (int)(ctrpts[4] + (dstpts[2]-dstpts[4])*Math.cos(-1*difagl) - (dstpts[3]-dstpts[5])*Math.sin(-1*difagl));
		alignpts[3] = (int)(ctrpts[5] + (dstpts[2]-dstpts[4])*Math.sin(-1*difagl) + (dstpts[3]-dstpts[5])*Math.cos(-1*difagl));

		// A fourth pair is aligned only when ctrpts has four pairs, as with EyeBrow and EyeShadow.
		if(nlen/2 > 3)
		{
			alignpts[6] = (int)(ctrpts[4] + (dstpts[6]-dstpts[4])*Math.cos(-1*difagl) - (dstpts[7]-dstpts[5])*Math.sin(-1*difagl));
			alignpts[7] = (int)(ctrpts[5] + (dstpts[6]-dstpts[4])*Math.sin(-1*difagl) + (dstpts[7]-dstpts[5])*Math.cos(-1*difagl));
		}
		// The native call receives the drawn mask plus matching source and target point lists.
		PocoNativeFilter.pbwarp(warpbmp,ctrpts,alignpts);

		return warpbmp;
	}

	/**
	 * Works like abswarp but with separate x and y scales and alignment of every pair beyond the
	 * anchors; the result goes to pbwarpTri. xscale comes from pairs 0–2; with more than three
	 * pairs, yscale comes from the distance between pairs 1 and 3. ctrpts is rewritten into warp
	 * coordinates.
	 */
	public static Bitmap abswarp_Tri(Bitmap mask,boolean isRight, int []ctrpts,int []dstpts,float [] degree){
		Paint pt = new Paint();
		Matrix mx = new Matrix();
		Canvas cs = new Canvas();
		cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

		//compute angle
		float xscale,yscale;
		double difagl;
		double eyedis, ctrdis, eyeagl,ctragl;
		int swidth, sheight,offsetx,offsety;
		int i, nlen = ctrpts.length;

		int mwidth = mask.getWidth();
		int mheight = mask.getHeight();

		eyedis 	 = Math.sqrt((double)(dstpts[0] - dstpts[4]) * (dstpts[0] - dstpts[4]) + (dstpts[1]-dstpts[5])*(dstpts[1]-dstpts[5]));
		ctrdis 	 = Math.sqrt((double)(ctrpts[0] - ctrpts[4]) * (ctrpts[0] - ctrpts[4]) + (ctrpts[1]-ctrpts[5])*(ctrpts[1]-ctrpts[5]));
		eyeagl	 = Math.atan2(dstpts[1]-dstpts[5],dstpts[0]-dstpts[4]);
		ctragl	 = Math.atan2(ctrpts[1]-ctrpts[5],ctrpts[0]-ctrpts[4]);

		difagl	 = eyeagl - ctragl;
		degree[0] = (float)Math.toDegrees(difagl);//to degree

		xscale  = (float)(eyedis/ctrdis);																//缩放倍数
		yscale  = xscale;

		// Example: dst pairs 1–3 are 30 px apart and ctr pairs 1–3 are 60 px apart, so yscale is
		// 0.5 while xscale stays eyedis/ctrdis.
		if(nlen/2 > 3){
			double browheight = Math.sqrt((dstpts[2]-dstpts[6])*(dstpts[2]-dstpts[6])+(dstpts[3]-dstpts[7])*(dstpts[3]-dstpts[7]));
			double ctrheight = Math.sqrt((ctrpts[2]-ctrpts[6])*(ctrpts[2]-ctrpts[6])+(ctrpts[3]-ctrpts[7])*(ctrpts[3]-ctrpts[7]));
			yscale = (float)(browheight/ctrheight);
		}

		// Unlike abswarp, the bitmap size here is not checked before createBitmap.
		swidth = (int)(mwidth*xscale+0.5f);
		sheight = (int)(mheight*yscale+0.5f);

		offsetx = mwidth >> 2; offsety = mheight >> 2;//留出边距，保证旋转后内容完整
		swidth += offsetx * 2; sheight += offsety * 2;

		//STEP1 create warpbmp
		Bitmap warpbmp = Bitmap.createBitmap(swidth,sheight, Bitmap.Config.ARGB_8888);
		cs.setBitmap(warpbmp);
		mx.postScale(xscale,yscale);
		mx.postTranslate(offsetx, offsety);//stretch to the size close to the size of the warpping points.

		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);
		cs.drawBitmap(mask, mx, pt); //按照比例放大mask到需要的大小

		//STEP2 warp specified part
		int []alignpts = new int[nlen];

		for(i=0; i < nlen/2;i++){
			ctrpts[2*i] = (int)(xscale*ctrpts[2*i]+offsetx); ctrpts[2*i+1] = (int)(yscale*ctrpts[2*i+1]+offsety);
		}
		alignpts[0] = ctrpts[0];
		alignpts[1] = ctrpts[1];
		alignpts[4] = ctrpts[4];
		alignpts[5] = ctrpts[5];

		// 以ctrpts[4],ctrpts[5]为圆心，将目标点反向旋转difagl后的位置
		alignpts[2] = (int)(ctrpts[4] + (dstpts[2]-dstpts[4])*Math.cos(-1*difagl) - (dstpts[3]-dstpts[5])*Math.sin(-1*difagl));
		alignpts[3] = (int)(ctrpts[5] + (dstpts[2]-dstpts[4])*Math.sin(-1*difagl) + (dstpts[3]-dstpts[5])*Math.cos(-1*difagl));
		if(nlen/2 > 3)
		{
			// Starts at pair 3 and aligns every remaining pair. For a 10-pair lip mask that is 7
			// more pairs, besides pair 1 above.
			for(i=3; i < nlen/2; i++){
				alignpts[2*i] = (int) (ctrpts[4] + (dstpts[2 * i] - dstpts[4]) * Math.cos(-1 * difagl) - (dstpts[2 * i + 1] - dstpts[5]) * Math.sin(-1 * difagl));
				alignpts[2*i+1] = (int)(ctrpts[5] + (dstpts[2 * i] - dstpts[4]) * Math.sin(-1 * difagl) + (dstpts[2 * i + 1] - dstpts[5]) * Math.cos(-1 * difagl));
			}
		}

		PocoNativeFilter.pbwarpTri(warpbmp,ctrpts,alignpts);

		return warpbmp;
	}

	/**
	 * Rotates the warped mask by degree[0] into a new bitmap sized to the rotated box. It follows
	 * ctrpts pair 2 (already in warp coordinates) through the same matrix. Then it composites
	 * natively so that point lands on dstpts pair 2 in src. The rotated bitmap is recycled here;
	 * warp stays owned by the caller.
	 */
	public static void makeupCom(Bitmap src,Bitmap warp, float[] degree,int []ctrpts,int []dstpts,int comop,int ncom){
		Paint pt = new Paint();
		Matrix mx = new Matrix();
		Canvas cs = new Canvas();
		cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

		int wwidth = warp.getWidth();
		int wheight = warp.getHeight();

		//compute rotate image new size
		int srcX1 = 0, srcY1 = 0;
        // The four corners use inclusive coordinates, w−1 and h−1, before rotation.
        int srcX2 = srcX1 + wwidth - 1, srcY2 = srcY1;
		int	srcX3 = srcX1, srcY3 = srcY1 + wheight - 1;
		int srcX4 = srcX2, srcY4 = srcY3;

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

		// Example: a 100×50 warp at 30° has rotated corner spans of about 110.2 by 91.9, giving
		// outWidth 111 and outHeight 93 after +1.5 and truncation.
		int outWidth = (int) (Math.max(Math.abs(tranX4-tranX1), Math.abs(tranX3-tranX2))+1.5);
		int outHeight = (int) (Math.max(Math.abs(tranY4-tranY1), Math.abs(tranY3-tranY2))+1.5);

		Bitmap rotate = Bitmap.createBitmap(outWidth,outHeight, Bitmap.Config.ARGB_8888);
		// The pivot is the centre of the output bitmap. Because the anchor is mapped through this
		// same matrix, the offset given to composite includes the pivot's effect.
		mx.postRotate(degree[0],outWidth/2f,outHeight/2f);

		float []dstrotat = new float[2];
		float []srcrotat = new float[2];
		srcrotat[0] = ctrpts[4];
		srcrotat[1] = ctrpts[5];
		mx.mapPoints(dstrotat,srcrotat);
		cs.setBitmap(rotate);
		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);
		cs.drawBitmap(warp, mx, pt);
		// The offset moves the rotated anchor onto dstpts pair 2. ncom is turned from a percentage
		// into 0–255, e.g. 60 → 153.
		PocoNativeFilter.composite(src, rotate, (int)(dstpts[4]-dstrotat[0]), (int)(dstpts[5]-dstrotat[1]), outWidth, outHeight, 0, 0, outWidth, outHeight, 7, comop, (int)(ncom*255f/100f));
		rotate.recycle();
	}

	/**
	 * Eyebrow layer. Needs exactly 4 mask control points and a nonzero strength.
	 */
	public static class EyeBrow extends MakeUpV2{

		public EyeBrow(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		/**
		 * Scales the brow landmarks to pixels and runs the native brow pass on src with them. It
		 * then warps and composites the mask in place.
		 */
		public Bitmap  selfdraw(Bitmap src,Bitmap[] masks,boolean isRight, PocoFaceInfo faceInfo){
			if(src==null || masks[0]==null || m_ctrpts == null || 8 != m_ctrpts.length || faceInfo == null || m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int width = src.getWidth();
			int height = src.getHeight();
			int[] browpos = new int[8];

			float[] browposf = GetEyebrowPos(features,isRight);
			for(int i=0;i<4;i++){
				browpos[2*i] = (int) (browposf[2*i] * width);
				browpos[2*i+1] = (int) (browposf[2*i+1] * height);
			}
			PocoNativeFilter.eyebrow_resize(src,browpos,8);
			float[] degree = new float[]{0.0f};
			// 交换第3、4个控制点
                int [] t_ctrpts = m_ctrpts.clone();
                // abswarp takes pair 2 as the anchor for scale, angle and the composite position,
                // so this swap anchors the mask's fourth point on brow landmark pair 2. It works
                // on a clone because abswarp rewrites the array.
                int tempv = t_ctrpts[5]; t_ctrpts[5] = t_ctrpts[7]; t_ctrpts[7] = tempv;
			tempv = t_ctrpts[4]; t_ctrpts[4] = t_ctrpts[6]; t_ctrpts[6] = tempv;

			Bitmap warp = abswarp(masks[0], isRight, t_ctrpts, browpos, degree);
			if(warp != null){
				makeupCom(src, warp, degree, t_ctrpts, browpos,m_comoperator,m_com);
				warp.recycle();
			}
			return src;
		}
	}
	/**
	 * Coloured contact lens layer. The mask is drawn straight through a Matrix, and the control
	 * points are not used.
	 */
	public static class EyeContact extends MakeUpV2{

		public EyeContact(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		/**
		 * Asks the native code for a lens width. If it is positive, the lens is drawn on a copy of
		 * src and merged back inside the eye outline. A width of zero or less leaves src
		 * unchanged.
		 */
		@Override
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo) {
			if(src==null || masks[0]==null || faceInfo == null || m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int[] eyepos = new int[8];
			int width = src.getWidth();
			int height = src.getHeight();
			int mwidth = masks[0].getWidth();
			int mheight = masks[0].getHeight();
			float[] eyeposf = GetEyelashlineshadowPos(features, isRight);
			for (int i = 0; i < 4; i++) {
				eyepos[i * 2] = (int) (eyeposf[i * 2] * width);
				eyepos[i * 2 + 1] = (int) (eyeposf[i * 2 + 1] * height);
			}

			int[] eyecontactpos = new int[2];
			float[] leyecontactposf = GetEyeContactPos(features, false);
			float[] reyecontactposf = GetEyeContactPos(features, true);
			if(isRight){
				eyecontactpos[0] = (int) (reyecontactposf[0] * width);
				eyecontactpos[1] = (int) (reyecontactposf[1] * height);
			}
			else{
				eyecontactpos[0] = (int) (leyecontactposf[0] * width);
				eyecontactpos[1] = (int) (leyecontactposf[1] * height);
			}
			int scalewidth = PocoNativeFilter.eyeContactwidth(src,eyepos,eyecontactpos);
			if (scalewidth>0){
				Bitmap temp = src.copy(Bitmap.Config.ARGB_8888, true);
				// Example: scalewidth 40 on a 200 px mask gives scale 0.22, i.e. 10% wider than
				// the measured width.
				float scale = 1.1f*scalewidth/(float)mwidth;
				// The angle runs from the left to the right contact point in pixels, so the lens
				// tilts with the line between the eyes on both sides.
				double angle = Math.atan2((reyecontactposf[1]-leyecontactposf[1])*height, (reyecontactposf[0]-leyecontactposf[0])*width);

				Paint pt = new Paint();
				Matrix mx = new Matrix();
				Canvas cs = new Canvas();
				cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

				// Scale, mirror and rotate all pivot on the mask centre, and the translate then
				// moves that centre onto the contact point.
				mx.postScale(scale, scale, mwidth / 2f, mheight / 2f);
				if(true == isRight){
					mx.postScale(-1, 1, mwidth / 2f, mheight / 2f);
				}
				mx.postRotate((float) Math.toDegrees(angle), mwidth / 2f, mheight / 2f);
				cs.setBitmap(temp);
				pt.setAntiAlias(true);
				pt.setFilterBitmap(true);
				// Strength percentage to 0–255 paint alpha, e.g. 50 → 127.
				pt.setAlpha((int)(m_com*255/100f));
				mx.postTranslate(eyecontactpos[0]-mwidth/2f, eyecontactpos[1]-mheight/2f);
				cs.drawBitmap(masks[0], mx, pt);

				// The native merge takes the drawn copy and the four eye points.
				PocoNativeFilter.eyeContactCombine(src,temp,eyepos);
				temp.recycle();
			}
			return src;
		}
	}
	/**
	 * Same as EyeContact, but uses the alternate native width and enlarges the eye outline before
	 * merging.
	 */
	public static class EyeContact_ad extends MakeUpV2{

		public EyeContact_ad(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		@Override
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo) {
			if(src==null || masks[0]==null || faceInfo == null || m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int[] eyepos = new int[8];
			int width = src.getWidth();
			int height = src.getHeight();
			int mwidth = masks[0].getWidth();
			int mheight = masks[0].getHeight();
			float[] eyeposf = GetEyelashlineshadowPos(features, isRight);
			for (int i = 0; i < 4; i++) {
				eyepos[i * 2] = (int) (eyeposf[i * 2] * width);
				eyepos[i * 2 + 1] = (int) (eyeposf[i * 2 + 1] * height);
			}

			int[] eyecontactpos = new int[2];
			float[] leyecontactposf = GetEyeContactPos(features, false);
			float[] reyecontactposf = GetEyeContactPos(features, true);
			if(isRight){
				eyecontactpos[0] = (int) (reyecontactposf[0] * width);
				eyecontactpos[1] = (int) (reyecontactposf[1] * height);
			}
			else{
				eyecontactpos[0] = (int) (leyecontactposf[0] * width);
				eyecontactpos[1] = (int) (leyecontactposf[1] * height);
			}
			int scalewidth = PocoNativeFilter.eyeContactwidthAd(src,eyepos,eyecontactpos);
			if (scalewidth>0){
				Bitmap temp = src.copy(Bitmap.Config.ARGB_8888, true);
				float scale = 1.1f*scalewidth/(float)mwidth;
				double angle = Math.atan2((reyecontactposf[1]-leyecontactposf[1])*height, (reyecontactposf[0]-leyecontactposf[0])*width);

				Paint pt = new Paint();
				Matrix mx = new Matrix();
				Canvas cs = new Canvas();
				cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

				mx.postScale(scale, scale, mwidth / 2f, mheight / 2f);
				if(true == isRight){
					mx.postScale(-1, 1, mwidth / 2f, mheight / 2f);
				}
				mx.postRotate((float) Math.toDegrees(angle), mwidth / 2f, mheight / 2f);
				cs.setBitmap(temp);
				pt.setAntiAlias(true);
				pt.setFilterBitmap(true);
				pt.setAlpha((int)(m_com*255/100f));
				mx.postTranslate(eyecontactpos[0]-mwidth/2f, eyecontactpos[1]-mheight/2f);
				cs.drawBitmap(masks[0], mx, pt);

				// 扩大眼睛区域后再融合，并限制在图片范围内
				double dist = Math.sqrt((eyepos[0]-eyepos[4])*(eyepos[0]-eyepos[4]) + (eyepos[1]-eyepos[5])*(eyepos[1]-eyepos[5]));
				eyepos[4] = (int) Math.max(0.0, eyepos[4] - dist/6.0);
				eyepos[0] = (int) Math.min(width - 1, eyepos[0] + dist/6.0);
				eyepos[3] = (int) Math.max(0.0, eyepos[3] - dist/8.0);
				eyepos[7] = (int) Math.min(height - 1, eyepos[7] + dist/8.0);
				PocoNativeFilter.eyeContactCombine(src,temp,eyepos);
				temp.recycle();
			}
			return src;
		}
	}
	/**
	 * Lash layer built from two masks: masks[0] for the upper lashes and masks[1] for the lower.
	 * Needs 3 control pairs and four m_alpha values.
	 */
	public static class EyeLashUp extends MakeUpV2{

		public EyeLashUp(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		@Override
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo) {
			// Here strength must be positive, not just nonzero.
			if(src==null || masks[0]==null || masks[1]==null || m_ctrpts == null || 6 != m_ctrpts.length || faceInfo == null || m_alpha == null || 4 != m_alpha.length || m_com <= 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int width = src.getWidth();
			int height = src.getHeight();
			int[] eyepos = new int[6];
			float [] eyeposf = GetEyelashlineshadowPos(features,isRight);
			for(int i=0;i<3;i++){
				eyepos[2*i] = (int) (eyeposf[2*i] * width);
				eyepos[2*i+1] = (int) (eyeposf[2*i+1] * height);
			}
			int lwidth = masks[0].getWidth();
			int lheight = masks[0].getHeight();
			// The layer has masks[0]'s size; masks[1] is drawn at the same origin with no scaling.
			Bitmap lashlayer = Bitmap.createBitmap(lwidth, lheight, Bitmap.Config.ARGB_8888);
			// Each opacity is 255·(m_com·factor + offset)/100, clamped to 0–255. Example: m_com
			// 80, factor 1.0, offset 10 → 229.
			int alph1 = (int)(255f*(m_com*m_alpha[0]+m_alpha[1])/100f);
			int alph2 = (int)(255f*(m_com*m_alpha[2]+m_alpha[3])/100f);

			if(alph1 < 0){
				alph1 = 0;
			}
			else if(alph1 > 255){
				alph1 = 255;
			}
			if(alph2 < 0){
				alph2 = 0;
			}
			else if(alph2 > 255){
				alph2 = 255;
			}

			Paint pt = new Paint();
			Matrix mx = new Matrix();
			Canvas cs = new Canvas();
			cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
			cs.setBitmap(lashlayer);

			pt.setAntiAlias(true);
			pt.setFilterBitmap(true);
			pt.setAlpha(alph1);
			cs.drawBitmap(masks[0], mx, pt);//上眼睫毛

			pt.reset();
			pt.setAntiAlias(true);
			pt.setFilterBitmap(true);
			pt.setAlpha(alph2);
			cs.drawBitmap(masks[1], mx, pt);//下眼睫毛

			// Clone, since abswarp rewrites the points it is given.
			int [] t_ctrpts = m_ctrpts.clone();
			float[] degree = new float[]{0.0f};
			Bitmap warp = abswarp(lashlayer, isRight, t_ctrpts, eyepos, degree);
			if(warp != null){
				lashlayer.recycle();
				// 100% strength is passed because m_com is already in the layer's opacities.
				makeupCom(src, warp, degree, t_ctrpts, eyepos,m_comoperator,100);
				warp.recycle();
			}
			return src;
		}
	}
	/**
	 * Lower lash layer, warped on three eye points.
	 */
	public static class EyeLashDown extends MakeUpV2{

		public EyeLashDown(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		@Override
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo) {
			if(src==null || masks[0]==null || m_ctrpts == null || 6 != m_ctrpts.length || faceInfo == null || m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int[] eyepos = new int[8];
			int width = src.getWidth();
			int height = src.getHeight();
			float[] eyeposf = GetEyelashlineshadowPos(features, isRight);
			for (int i = 0; i < 4; i++) {
				eyepos[i * 2] = (int) (eyeposf[i * 2] * width);
				eyepos[i * 2 + 1] = (int) (eyeposf[i * 2 + 1] * height);
			}
			// The middle target becomes eye pair 3, so the 3-pair mask aligns to pairs 0, 3 and 2.
			// abswarp reads only the first six entries.
			eyepos[2] = eyepos[6]; eyepos[3] = eyepos[7];
			float[] degree = new float[]{0.0f};
			int [] t_ctrpts = m_ctrpts.clone();
			Bitmap warp = abswarp(masks[0], isRight, t_ctrpts, eyepos, degree);
			if(warp != null){
				makeupCom(src, warp, degree, t_ctrpts, eyepos,m_comoperator,m_com);
				warp.recycle();
			}
			return src;
		}
	}

	/**
	 * Upper eye-line layer. The mask's three control pairs go to eye landmark pairs 0, 1 and 2.
	 */
	public static class EyeLineUp extends MakeUpV2{

		public EyeLineUp(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		@Override
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo) {
			if(src==null || masks[0]==null || m_ctrpts == null || 6 != m_ctrpts.length || faceInfo == null || m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int[] eyepos = new int[6];
			int width = src.getWidth();
			int height = src.getHeight();
			float [] eyeposf = GetEyelashlineshadowPos(features,isRight);
			for(int i=0;i<3;i++){
				eyepos[2*i] = (int) (eyeposf[2*i] * width);
				eyepos[2*i+1] = (int) (eyeposf[2*i+1] * height);
			}
			int [] t_ctrpts = m_ctrpts.clone();
			float[] degree = {0.0f};
			Bitmap warp = abswarp(masks[0], isRight, t_ctrpts, eyepos, degree);
			if(warp != null){
				makeupCom(src, warp, degree, t_ctrpts, eyepos,m_comoperator,m_com);
				warp.recycle();
			}
			return src;
		}
	}

	/**
	 * Lower eye-line layer. Like EyeLashDown, it swaps in eye pair 3 as the middle target.
	 */
	public static class EyeLineDown extends MakeUpV2{

		public EyeLineDown(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo){
			if(src==null || masks[0]==null || m_ctrpts == null || 6 != m_ctrpts.length || faceInfo == null|| m_com == 0)
				return src;

			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}

			int[] eyepos = new int[8];
			int width = src.getWidth();
			int height = src.getHeight();
			float [] eyeposf = GetEyelashlineshadowPos(features,isRight);
			for(int i=0;i<4;i++){
				eyepos[2*i] = (int) (eyeposf[2*i] * width);
				eyepos[2*i+1] = (int) (eyeposf[2*i+1] * height);
			}
			eyepos[2] = eyepos[6]; eyepos[3] = eyepos[7];

			int [] t_ctrpts = m_ctrpts.clone();
			float[] degree = new float[]{0.0f};
			Bitmap warp = abswarp(masks[0], isRight, t_ctrpts, eyepos, degree);
			if(warp != null){
				makeupCom(src, warp, degree, t_ctrpts, eyepos,m_comoperator,m_com);
				warp.recycle();
			}
			return src;
		}
	}

	/**
	 * Eye-shadow layer. All four eye landmark pairs are targets for its four mask control pairs.
	 */
	public static class EyeShadow extends MakeUpV2{

		public EyeShadow(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		@Override
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo) {
			if(src==null || masks[0]==null || m_ctrpts == null || 8 != m_ctrpts.length || faceInfo == null || m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int[] eyepos = new int[8];
			int width = src.getWidth();
			int height = src.getHeight();
			float[] eyeposf = GetEyelashlineshadowPos(features, isRight);
			for (int i = 0; i < 4; i++) {
				eyepos[i * 2] = (int) (eyeposf[i * 2] * width);
				eyepos[i * 2 + 1] = (int) (eyeposf[i * 2 + 1] * height);
			}

			int [] t_ctrpts = m_ctrpts.clone();
			float[] degree = new float[]{0.0f};
			Bitmap warp = abswarp(masks[0], isRight, t_ctrpts, eyepos, degree);
			if(warp != null){
				makeupCom(src, warp, degree, t_ctrpts, eyepos,m_comoperator,m_com);
				warp.recycle();
			}
			return src;
		}
	}

	/**
	 * Blush layer drawn straight onto src through a Matrix. Canvas.setBitmap needs src to be
	 * mutable.
	 */
	public static class Blush extends MakeUpV2{

		public Blush(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		/**
		 * Puts the mask centre at the point GetBlushpos computes. Width is set from the centre's
		 * distance to the blush direction line, height from the eye-line distance, and the mask is
		 * turned so its vertical axis lies 90° off that direction.
		 */
		@Override
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks,boolean isRight, PocoFaceInfo faceInfo) {
			if(src == null || masks[0] == null || faceInfo == null|| m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int width = src.getWidth();
			int height = src.getHeight();
			int mwidth = masks[0].getWidth();
			int mheight = masks[0].getHeight();
			int[] blushpos = new int[6];
			float[] blushposf = GetBlushPos2(features,isRight);
			for(int i=0;i<3;i++){
				blushpos[2*i] = (int) (blushposf[2*i] * width);
				blushpos[2*i+1] = (int) ((blushposf[2*i+1] * height));
			}

			int [] leyeInner = new int[2];
			leyeInner[0] = (int) (features[13*2] * width);
			leyeInner[1] = (int) (features[13*2+1] * height);
			int [] reyeInner = new int[2];
			reyeInner[0] = (int) (features[17*2] * width);
			reyeInner[1] = (int) (features[17*2+1] * height);

			double eyewidth;
			if(!isRight){
				eyewidth = Math.sqrt((blushpos[2] - leyeInner[0]) * (blushpos[2] - leyeInner[0]) + (blushpos[3]-leyeInner[1])*(blushpos[3]-leyeInner[1])); //颧骨离和同侧眼标长为所求腮红宽度1
			}else{
				eyewidth = Math.sqrt((blushpos[2] - reyeInner[0]) * (blushpos[2] - reyeInner[0]) + (blushpos[3]-reyeInner[1])*(blushpos[3]-reyeInner[1]));
			}
			double eyeangle = Math.atan2(reyeInner[1]-leyeInner[1],reyeInner[0]-leyeInner[0]);
			// Slope of the eye line. ABE is the normalizer for the point-to-line distance used for
			// dheight; equal eye x values make the slope infinite.
			double kxieE = (double) (reyeInner[1]-leyeInner[1])/(reyeInner[0]-leyeInner[0]);
			double ABE = Math.sqrt(kxieE*kxieE+1);
			int [] drawcenters = new int[2];

			if(true == isRight){
				drawcenters[0] = (int)((blushpos[0] + blushpos[2])/2f - Math.abs( (eyewidth/5f)*Math.cos(eyeangle)) );
			}else{
				drawcenters[0] = (int)((blushpos[0] + blushpos[2])/2f + Math.abs( (eyewidth/5f)*Math.cos(eyeangle)) );
			}
			drawcenters[1] = (int)(((blushpos[1]+blushpos[5])/2f+blushpos[3])/2f);

			double angle3 = Math.atan2(blushpos[5]-blushpos[3],blushpos[4]-blushpos[2]);//预定义腮红方向
			double dwidth;

			// When blush pairs 1 and 2 share an x value, the direction line is vertical and the
			// width is the plain horizontal distance to pair 0.
			if(blushpos[4]==blushpos[2])
			{
				dwidth=Math.abs(drawcenters[0]-blushpos[0]);//目标腮红大小宽
			}
			else
			{
				// Distance from the centre to a line through pair 0 with the slope of pairs 1→2:
				// |dx·k − dy|/√(k²+1).
				double kxie3 = (double) (blushpos[5]-blushpos[3])/(blushpos[4]-blushpos[2]);
				double AB3 = Math.sqrt(kxie3*kxie3+1);
				dwidth = Math.abs((drawcenters[0]-blushpos[0])*kxie3-(drawcenters[1]-blushpos[1]))/AB3;//目标腮红大小宽
			}

			// Perpendicular distance from blush pair 0 to the line through pair 1 with the
			// eye-line slope.
			double dheight = Math.abs( (blushpos[0] - blushpos[2])*kxieE - (blushpos[1] - blushpos[3]))/ABE ;//目标腮红大小高

			double blushDegree = angle3-Math.PI/2f;
			// The mask is widened to 2.5 times the measured half-width, while its height matches
			// dheight.
			float xscale =  (float)(2.5*dwidth/(float)mwidth);
			float yscale =  (float)(dheight/(float)mheight );

			// Example: a ratio of 0.35 multiplies m_com by 0.5 + 0.5·0.35/0.7 = 0.75, so 80
			// becomes 60. The reduced value stays in the field for later calls.
			float scale = xscale/yscale;
			if(scale<0.7)
			{
				m_com = (int) (m_com*(0.5+0.5*scale/0.7));//根据scale降低腮红的混合程度。
			}

			Paint pt = new Paint();
			Matrix mx = new Matrix();
			Canvas cs = new Canvas();
			cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
			pt.setAntiAlias(true);
			pt.setFilterBitmap(true);


			// Scale, mirror and rotate all pivot on the mask centre, and the translate then puts
			// that centre on drawcenters.
			mx.postScale(xscale,yscale,mwidth/2f,mheight/2f);
			// 右侧腮红水平镜像
			if(isRight){
				mx.postScale(-1, 1,mwidth/2f,mheight/2f);
			}
			mx.postRotate((float)Math.toDegrees(blushDegree),mwidth/2f,mheight/2f);
			mx.postTranslate(drawcenters[0]-mwidth/2f,drawcenters[1]-mheight/2f );

			pt.setAlpha((int)(m_com*255/100f));
			cs.setBitmap(src);
			cs.drawBitmap(masks[0], mx, pt);
			return src;
		}
	}

	/**
	 * Lip colour from a square mask, passed to a native routine with 16 lip points.
	 */
	public static class Lipstick extends MakeUpV2{

		public Lipstick(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}

		/**
		 * Needs src and mask in ARGB_8888. m_com is turned into 0–255 and stored back, e.g. 60 →
		 * 153.
		 */
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isRight, PocoFaceInfo faceInfo) {
			if(src == null || masks[0] == null || src.getConfig()!= Bitmap.Config.ARGB_8888 || masks[0].getConfig()!= Bitmap.Config.ARGB_8888 || faceInfo == null || m_com == 0)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			m_com = (int)(m_com/100f*255f);
			int width = src.getWidth();
			int height = src.getHeight();
			int mwidth = masks[0].getWidth();
			int mheight = masks[0].getHeight();

			int[] lipPos = new int[32];
			float[] lipPosf = GetLipPos(features);

			for(int i=0;i<16;i++){
				lipPos[2*i] = (int) (lipPosf[2*i] * width);
				lipPos[2*i+1] = (int) (lipPosf[2*i+1] * height);
			}

			// The lip box spans pairs 0–6 across and pair 3 to pair 8 down. Boxes that are empty,
			// inverted or as large as the image return src unchanged.
			int mRectW = lipPos[12] - lipPos[0];
			int mRectH = lipPos[17] - lipPos[7];
			if(mRectW <= 0||mRectW >= src.getWidth() ||mRectH <= 0|| mRectH >= src.getHeight())
				return src;

			// The mask is expected to be square with side max(box) + 32. Example: a 120×60 box
			// needs 152. Any other size is resampled to that square before the native call.
			if(Math.max(mRectW,mRectH)+32 != mwidth)//正常情况下应该不会出现这个问题
			{
				int newSize = Math.max(mRectW,mRectH)+32;
				Bitmap lipRe = Bitmap.createBitmap(newSize,newSize, Bitmap.Config.ARGB_8888);
				Paint pt = new Paint();
				Matrix mx = new Matrix();
				Canvas cs = new Canvas();
				cs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
				cs.setBitmap(lipRe);

				mx.postScale((float)newSize/mwidth,(float)newSize/mheight);

				pt.setAntiAlias(true);
				pt.setFilterBitmap(true);
				cs.drawBitmap(masks[0], mx, pt); //按照比例放大mask到需要的大小
				PocoNativeFilter.lipstick_imga(src, lipRe, m_com, lipPos);
				lipRe.recycle();
			}
			else
			{
				PocoNativeFilter.lipstick_imga(src, masks[0], m_com, lipPos);
			}
			return src;
		}

	}

	/**
	 * Lip highlight. isDown picks the lower (8-pair) or upper (10-pair) mouth points, and m_ctrpts
	 * must have the same length.
	 */
	public static class LipstickHighLight extends MakeUpV2{
		public LipstickHighLight(int[] ctrpts, float[] alpha, int comoperator, int com) {
			super(ctrpts, alpha, comoperator, com);
		}
		/**
		 * No strength check is made here. The mask is warped with separate x and y scales via
		 * abswarp_Tri, then composited at m_com percent.
		 */
		public Bitmap selfdraw(Bitmap src, Bitmap[] masks, boolean isDown, PocoFaceInfo faceInfo) {
			if (src == null || masks[0] == null || src.getConfig()!= Bitmap.Config.ARGB_8888 || masks[0].getConfig()!= Bitmap.Config.ARGB_8888 || faceInfo == null)
				return src;
			float[] features = faceInfo.getFaceFeaturesMakeUp();
			if (features == null)
			{
				return src;
			}
			int width = src.getWidth();
			int height = src.getHeight();
			int[] lipPos;
			float[] lipPosf = GetMouthPos(features,isDown);
			lipPos = new int[lipPosf.length];
			for(int i=0;i<lipPosf.length/2;i++){
				lipPos[2*i] = (int) (lipPosf[2*i] * width);
				lipPos[2*i+1] = (int) (lipPosf[2*i+1] * height);
			}
			float[] degree = new float[]{0.0f};
			int [] t_ctrpts = m_ctrpts.clone();
			// false is passed, so no mirroring is requested.
			Bitmap warp = abswarp_Tri(masks[0], false, t_ctrpts, lipPos, degree);
			if(warp != null){
				makeupCom(src, warp, degree, t_ctrpts, lipPos,m_comoperator,m_com);
				warp.recycle();
			}
			return src;
		}
	}


	/**
	 * Native foundation pass on the whole face. The face rectangle (10 values) and 86 feature
	 * values are turned into pixels with the bitmap size. With no faceInfo, zeroed arrays are
	 * passed instead.
	 */
	public static Bitmap MakeUp_Foundation(Bitmap destBmp, PocoFaceInfo faceInfo, int color, int val)
	{
		if (destBmp == null || Bitmap.Config.ARGB_8888 != destBmp.getConfig()
				|| val == 0) return destBmp;
		int[] facePoint = new int[10];
		int[] feature = new int[86];
		if (faceInfo == null)
		{
			Arrays.fill(facePoint, 0);
			Arrays.fill(feature, 0);
		} else {
			float[] facePointRel = faceInfo.getFaceRect();
			float[] featureRel = faceInfo.getFaceFeaturesMakeUp();
			filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, facePoint.length);
			filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, feature.length);
		}

		// val == 0 returns earlier, so this runs only with a nonzero strength.
		PocoNativeFilter.makeupFundataion(destBmp, facePoint, feature, color, val, 1);
		return destBmp;
	}
	///@function 唇彩
	public static Bitmap ShuuemuraLipstick(Bitmap src,Context txt,int color,PocoFaceInfo faceInfo,int alpha)
	{
		// Single-colour lip texture: decodes the texture resource and passes it with 16 lip points
		// and alpha scaled to 0–255 to the native routine. Returns src unchanged when the lip box
		// check fails.
		if(src==null || src.getConfig()!= Bitmap.Config.ARGB_8888 ||  faceInfo == null || alpha == 0)
			return src;
		float[] features = faceInfo.getFaceFeaturesMakeUp();
		if (features == null)
		{
			return src;
		}
		// Percentage to 0–255, e.g. 40 → 102.
		int per = (int)(alpha * 255/100f);//透明度
		int width = src.getWidth();
		int height = src.getHeight();

		int[] lipPos = new int[32];
		float[] lipPosf = GetLipPos(features);

		for(int i=0;i<16;i++){
			lipPos[2*i] = (int) (lipPosf[2*i] * width);
			lipPos[2*i+1] = (int) (lipPosf[2*i+1] * height);
		}

		// Same lip box check as Lipstick; it must pass before the texture is decoded.
		int mRectW = lipPos[12] - lipPos[0];
		int mRectH = lipPos[17] - lipPos[7];
		if(mRectW <= 0||mRectW >= src.getWidth() ||mRectH <= 0|| mRectH >= src.getHeight())
			return src;
		Bitmap mask = filter.decodeBmpARGB(txt, R.drawable.lipstick_fogtexture);
		PocoNativeFilter.MakeUpLipsTexture(src, mask, new int[]{color}, lipPos, 4, 41, per);
		mask.recycle();
		return src;
	}

	//双色唇彩，带高光
	public static Bitmap BenefitDoubleLipstick(Bitmap src,Context txt,int[] color,PocoFaceInfo faceInfo,int alpha)
	{
		// Two-colour lip texture (color holds every colour passed), then a lower-lip highlight
		// warped from the highlight mask.
		if(src==null || src.getConfig()!= Bitmap.Config.ARGB_8888 ||  faceInfo == null || alpha == 0)
			return src;
		float[] features = faceInfo.getFaceFeaturesMakeUp();
		if (features == null)
		{
			return src;
		}
		int per = (int)(alpha * 255/100f);//透明度
		int width = src.getWidth();
		int height = src.getHeight();
		int [] lipPos = new int[32];
		float[] lipPosf = GetLipPos(features);
		for(int i=0;i<16;i++)
		{
			lipPos[2*i] = (int) (lipPosf[2*i] * width);
			lipPos[2*i+1] = (int) (lipPosf[2*i+1] * height);
		}
		int mRectW = lipPos[12] - lipPos[0];
		int mRectH = lipPos[17] - lipPos[7];
		if(mRectW <= 0||mRectW >= src.getWidth() ||mRectH <= 0|| mRectH >= src.getHeight())
			return src;
		Bitmap mask = filter.decodeBmpARGB(txt,R.drawable.benefit_texture);
        PocoNativeFilter.MakeUpBenefitLips(src, mask, color, lipPos, 2, 46, per);
		mask.recycle();

		// Highlight mask control points, 8 pairs to match GetMouthPos(features, true). Pairs 0 and
		// 2 anchor on landmark pairs 58 and 46.
		int [] mouthParamD=new int[ ]{
				306, 70,
				201, 86,
				104, 62,
				202, 138,
				245, 73,
				163, 72,
				153, 134,
				236, 135} ;

		Bitmap LipsMask = filter.decodeBmpARGB(txt, R.drawable.benefit_highlight);
		// alpha goes in as the percentage strength; the point array is cloned inside selfdraw, so
		// this table is not changed.
		MakeUpV2 makeupUp = new LipstickHighLight(mouthParamD,null,45,alpha);
		src = makeupUp.selfdraw(src,new Bitmap[]{LipsMask},true,faceInfo);
		LipsMask.recycle();
		return src;
	}

	//韩国口红
	public static Bitmap TheFaceShopLipstick(Bitmap src,Context txt,int color,PocoFaceInfo faceInfo,int alpha)
	{
		// One-colour lip texture, then a lower-lip highlight, then an upper-lip highlight, each
		// composited onto the previous result.
		if(src==null || src.getConfig()!= Bitmap.Config.ARGB_8888 ||  faceInfo == null || alpha == 0)
			return src;
		float[] features = faceInfo.getFaceFeaturesMakeUp();
		if (features == null)
		{
			return src;
		}
		int per = (int)(alpha * 255/100f);//透明度
		int width = src.getWidth();
		int height = src.getHeight();

		int [] lipPos = new int[32];
		float[] lipPosf = GetLipPos(features);

		for(int i=0;i<16;i++){
			lipPos[2*i] = (int) (lipPosf[2*i] * width);
			lipPos[2*i+1] = (int) (lipPosf[2*i+1] * height);
		}
		int mRectW = lipPos[12] - lipPos[0];
		int mRectH = lipPos[17] - lipPos[7];
		if(mRectW <= 0||mRectW >= src.getWidth() ||mRectH <= 0|| mRectH >= src.getHeight())
			return src;
		Bitmap mask = filter.decodeBmpARGB(txt, R.drawable.thefaceshop_texture);
		PocoNativeFilter.MakeUpLipsTexture(src, mask, new int[]{color}, lipPos, 0, 46, per);
		mask.recycle();

		// 8 mask pairs for the lower highlight (isDown true).
		int [] mouthParamD = new int[]{
				234, 138,
				154, 134,
				73, 120,
				139, 178,
				184, 137,
				120, 129,
				108, 167,
				177, 178 };

		Bitmap LipsMask = filter.decodeBmpARGB(txt, R.drawable.thefaceshop_lipd);
		MakeUpV2 makeupUp = new LipstickHighLight(mouthParamD,null,45,alpha);
		src = makeupUp.selfdraw(src, new Bitmap[]{LipsMask}, true,faceInfo);
		LipsMask.recycle();

		// 10 mask pairs for the upper highlight, matching GetMouthPos(features, false).
		int [] mouthParamU=new int[ ]{
				217, 145,
				140, 117,
				54, 127,
				134, 140,
				188, 125,
				165, 113,
				118, 108,
				89, 118,
				107, 136,
				170, 142};

		Bitmap LipsMask1 = filter.decodeBmpARGB(txt, R.drawable.thefaceshop_lipu);
		MakeUpV2 makeupUp1 = new LipstickHighLight(mouthParamU,null,45,alpha);
		src = makeupUp1.selfdraw(src, new Bitmap[]{LipsMask1}, false,faceInfo);
		LipsMask1.recycle();
		return src;
	}
	//amani口红
	public static Bitmap AmaniLipstick(Bitmap src,Context txt,int color,PocoFaceInfo faceInfo,int alpha)
	{
		// One-colour lip texture followed by a lower-lip highlight. The highlight uses composite
		// operator 1 instead of 45.
		if(src==null || src.getConfig()!= Bitmap.Config.ARGB_8888 ||  faceInfo == null || alpha == 0)
			return src;
		float[] features = faceInfo.getFaceFeaturesMakeUp();
		if (features == null)
		{
			return src;
		}
		int per = (int)(alpha * 255/100f);//透明度
		int width = src.getWidth();
		int height = src.getHeight();

		int [] lipPos = new int[32];
		float[] lipPosf = GetLipPos(features);

		for(int i=0;i<16;i++){
			lipPos[2*i] = (int) (lipPosf[2*i] * width);
			lipPos[2*i+1] = (int) (lipPosf[2*i+1] * height);
		}
		int mRectW = lipPos[12] - lipPos[0];
		int mRectH = lipPos[17] - lipPos[7];
		if(mRectW <= 0||mRectW >= src.getWidth() ||mRectH <= 0|| mRectH >= src.getHeight())
			return src;
		Bitmap mask = filter.decodeBmpARGB(txt, R.drawable.oyg2);
		PocoNativeFilter.MakeUpLipsTexture(src, mask, new int[]{color}, lipPos, 4, 41, per);
		mask.recycle();

		// 8 mask pairs for the lower highlight, anchored on landmark pairs 58 and 46.
		int [] mouthParamD = new int[]{
				226, 135,
				144, 140,
				60, 119,
				138, 184,
				171, 140,
				118, 134,
				107, 178,
				167, 185 };

		Bitmap LipsMask = filter.decodeBmpARGB(txt, R.drawable.liphld2);
		MakeUpV2 makeupUp = new LipstickHighLight(mouthParamD,null,1,alpha);
		src = makeupUp.selfdraw(src, new Bitmap[]{LipsMask}, true,faceInfo);
		LipsMask.recycle();
		return src;
	}
}
