/*
 * Applies brush-stroke painting effects to an ARGB_8888 destination bitmap one touch point at a
 * time, using texture masks decoded from drawable resources. initOilMaskBitmap must run for a
 * style before that style's OilsMask_* method, because those methods read the shared static mask
 * or mask group it fills; releaseOilMaskBitmap recycles both and then calls
 * PocoNativeFilter.clearPoints. Six styles scale and rotate the single mask and pass it to a
 * PocoNativeFilter painter. Splash and Sketches03 instead draw randomly chosen group masks onto a
 * Canvas at points from PocoNativeFilter.getPoints1, using the source pixel colour at each point.
 * Every painter draws into destBmp and returns that same object.
 */
package cn.garmevio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import java.util.Random;

import cn.garmevio.pocolibs.R;

public class PocoOilMask {
	/**
	 * Single mask shared by the one-mask styles. initOilMaskBitmap recycles the previous mask
	 * before replacing it, and the painters read this field without a null check.
	 */
	private static Bitmap OilMask_mask;
	/**
	 * Masks for Splash or Sketches03. The array's length is the count for whichever of those two
	 * styles was loaded last, while each painter draws a random index below its own style's count.
	 */
	private static Bitmap[] OilMask_maskGroup;
	/**
	 * Group sizes for Splash and Sketches03. Each painter draws its random index below these
	 * values, so they must equal the number of resources loaded for that style.
	 */
	private static int NumberOfOilMask_Splash = 11; // 泼洒
	private static int NumberOfOilMask_Sketches03 = 3; // 线描3
	
	/**
	 * Style codes passed to initOilMaskBitmap and compared there with ==. They are mutable
	 * statics, so reassigning one changes which branch a code selects.
	 */
	public static int Vangogh = 0; // 梵高
	public static int Crayon = 1; // 蜡
	public static int Charcoal = 2; // 炭条
	public static int Splash = 3; // 泼洒
	public static int Sketches01 = 4; // 线描1
	public static int Sketches02 = 5; // 线描2
	public static int Sketches03 = 6; // 线描3
	public static int Sketches04 = 7; // 线描4


	/**
	 * 不缩放读取资源图片并转为ARGB_8888
	 * 
	 * @param txt
	 *            application的上下文
	 * @param id
	 *            要读取图片的id
	 * @return 读出的Bitmap
	 */
	public static Bitmap decodeBmpARGB(Context txt, int id) {

		// Turning off inScaled decodes the resource at its own pixel size instead of scaling it
		// for screen density. The decoded image is copied to a mutable ARGB_8888 bitmap and the
		// original is recycled, so callers receive only the copy.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		Bitmap pic = BitmapFactory.decodeResource(txt.getResources(), id, opts);
		opts.inScaled = true;
		Bitmap bmp = pic.copy(Bitmap.Config.ARGB_8888, true);
		pic.recycle();
		return bmp;
	}
	
	//---------------- 读取mask图片 --------------

	/**
	 * 按效果初始化mask图片
	 * 
	 * @param txt
	 *            上下文
	 * @param style
	 *            效果类型
	 */
	public static void initOilMaskBitmap(Context txt, int style) {
		// Single-mask styles recycle the previous mask before replacing it, while the group styles
		// allocate a fresh array sized for their style. A style code that matches no branch loads
		// nothing and leaves both fields unchanged.
		if (style == Vangogh) {
			if(OilMask_mask != null){
				OilMask_mask.recycle();
			}
			OilMask_mask = decodeBmpARGB(txt, R.drawable.oilmask_fangao);
		} else if (style == Crayon) {
			if(OilMask_mask != null){
				OilMask_mask.recycle();
			}
			OilMask_mask = decodeBmpARGB(txt, R.drawable.oilmask_labi);
		} else if (style == Charcoal) {
			if(OilMask_mask != null){
				OilMask_mask.recycle();
			}
			OilMask_mask = decodeBmpARGB(txt, R.drawable.oilmask_tantiao);
		} else if (style == Splash) {
			// Eleven resources fill indices 0–10, matching NumberOfOilMask_Splash, so the random
			// index in OilsMask_Splash always hits a loaded entry.
			OilMask_maskGroup = new Bitmap[NumberOfOilMask_Splash];
			OilMask_maskGroup[0] = decodeBmpARGB(txt, R.drawable.oilmask_posa0);
			OilMask_maskGroup[1] = decodeBmpARGB(txt, R.drawable.oilmask_posa1);
			OilMask_maskGroup[2] = decodeBmpARGB(txt, R.drawable.oilmask_posa2);
			OilMask_maskGroup[3] = decodeBmpARGB(txt, R.drawable.oilmask_posa3);
			OilMask_maskGroup[4] = decodeBmpARGB(txt, R.drawable.oilmask_posa4);
			OilMask_maskGroup[5] = decodeBmpARGB(txt, R.drawable.oilmask_posa5);
			OilMask_maskGroup[6] = decodeBmpARGB(txt, R.drawable.oilmask_posa6);
			OilMask_maskGroup[7] = decodeBmpARGB(txt, R.drawable.oilmask_posa7);
			OilMask_maskGroup[8] = decodeBmpARGB(txt, R.drawable.oilmask_posa8);
			OilMask_maskGroup[9] = decodeBmpARGB(txt, R.drawable.oilmask_posa9);
			OilMask_maskGroup[10] = decodeBmpARGB(txt, R.drawable.oilmask_posa10);
		} else if (style == Sketches01) {
			if(OilMask_mask != null){
				OilMask_mask.recycle();
			}
			OilMask_mask = decodeBmpARGB(txt, R.drawable.oilmask_sk01);
		} else if (style == Sketches02) {
			if(OilMask_mask != null){
				OilMask_mask.recycle();
			}
			OilMask_mask = decodeBmpARGB(txt, R.drawable.oilmask_sk02);
		} else if (style == Sketches03) {
			OilMask_maskGroup = new Bitmap[NumberOfOilMask_Sketches03];
			OilMask_maskGroup[0] = decodeBmpARGB(txt, R.drawable.oilmask_sk3_1);
			OilMask_maskGroup[1] = decodeBmpARGB(txt, R.drawable.oilmask_sk3_2);
			OilMask_maskGroup[2] = decodeBmpARGB(txt, R.drawable.oilmask_sk3_3);		
		} else if (style == Sketches04) {
			if(OilMask_mask != null){
				OilMask_mask.recycle();
			}
			OilMask_mask = decodeBmpARGB(txt, R.drawable.oilmask_sk04);
		}

	}

	/**
	 * 释放图片空间
	 */
	public static void releaseOilMaskBitmap() {
		// Each field is set to null after recycling, so a repeat call skips the bitmaps, and the
		// group null check in OilsMask_Splash then sees no group.
		if (OilMask_mask != null) {
			OilMask_mask.recycle();
			OilMask_mask = null;
		}
		if (OilMask_maskGroup != null) {
			int numbers = OilMask_maskGroup.length;
			for (int i = 0; i < numbers; i++) {
				if(OilMask_maskGroup[i] != null){
					OilMask_maskGroup[i].recycle();
					OilMask_maskGroup[i] = null;
				}
			}
			OilMask_maskGroup = null;
		}

		// 清除手指路径
		PocoNativeFilter.clearPoints();
	}

	/**
	 * 梵高效果
	 * 
	 * @param destBmp
	 *            处理完的图片
	 * @param srcBmp
	 *            原始图片
	 * @return 返回值
	 */
	public static Bitmap OilsMask_Vangogh(Bitmap destBmp, Bitmap srcBmp, int x,
			int y, int maskSize) {
		// All single-mask painters follow this pattern. The mask is scaled so its size tracks the
		// destination's longer side by a factor that grows with maskSize, then rotated and baked
		// into a temporary bitmap. That bitmap goes to PocoNativeFilter with an offset, a spacing
		// and a strength value, and is then recycled. A null or non-ARGB_8888 destination is
		// returned untouched.
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
			int mwidth = OilMask_mask.getWidth();
			int mheight = OilMask_mask.getHeight();

			int dmaxside = Math.max(width, height);
			int mmaxside = Math.max(mwidth, mheight);
			// Example: a 2048-pixel destination side, a 256-pixel mask and maskSize 50 give a
			// divisor of 20 − 6.5 = 13.5, so scale = 2048 / (13.5 × 256) ≈ 0.59. The divisor
			// reaches zero near maskSize 154.
			float scale = (float) dmaxside / ((20 - 0.13F * maskSize) * mmaxside);
			// 获得角度
			int angle = PocoNativeFilter.OilmaskgetAngle(x, y);
			// 得到变换矩阵
			Matrix matrix = new Matrix();
			// 设置矩阵的缩放
			matrix.postScale(scale, scale);
			// 设置矩阵的旋转角度
			matrix.postRotate(angle);
			Bitmap masktemp = Bitmap.createBitmap(OilMask_mask, 0, 0, mwidth,
					mheight, matrix, true);

			// With maskSize 50, offset = (int)(1.0 + 0.5) + 2 = 3 and spacingPara = (int)(2 × 20 +
			// 0.5) = 40 for a 2048-pixel side, so spacing grows with image size relative to 1024.
			int offset = (int) (maskSize/50.0+0.5) + 2;
			int spacingPara = (int) (dmaxside/1024.0f*(10+0.2*maskSize)+0.5); // 控制笔刷粗细
			PocoNativeFilter.PaintingMask01(destBmp, srcBmp, masktemp, x, y,
					offset, spacingPara, 100);
			masktemp.recycle();
		}
			
		return destBmp;
	}
	

	/**
	 * 蜡效果
	 * 
	 * @param srcBmp
	 *            图片
	 * @return
	 */
	public static Bitmap OilsMask_Crayon(Bitmap destBmp,Bitmap srcBmp, int x, int y,
			int maskSize) {
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
			int mwidth = OilMask_mask.getWidth();
			int mheight = OilMask_mask.getHeight();
			
			int dmaxside = Math.max(width, height);
			int mmaxside = Math.max(mwidth, mheight);
			// The divisor 21 − 0.08 × maskSize shrinks more slowly than Vangogh's as maskSize
			// grows. The angle that follows is random rather than taken from OilmaskgetAngle, so
			// the mask's rotation does not depend on (x, y).
			float scale = (float) dmaxside / ((21 - 0.08F * maskSize) * mmaxside);
			// 获得随机角度
			int angle = new Random().nextInt(360); 
			// 得到变换矩阵
			Matrix matrix = new Matrix();
			// 设置矩阵的缩放
			matrix.postScale(scale, scale);
			// 设置矩阵的旋转角度
			matrix.postRotate(angle);
			Bitmap masktemp = Bitmap.createBitmap(OilMask_mask, 0, 0, mwidth,
					mheight, matrix, true);

			// With maskSize 50, offset = (int)(2.5 + 0.5) + 1 = 4, and spacingPara on a 2048-pixel
			// side = (int)(2 × 11 + 0.5) = 22.
			int offset = (int) (maskSize / 20.0 + 0.5) + 1;
			int spacingPara = (int) (dmaxside / 1024.0f * (7 + 0.08 * maskSize) + 0.5);// 控制笔刷粗细

			PocoNativeFilter.PaintingMask01(destBmp, srcBmp, masktemp, x, y,
					offset, spacingPara, 255);
			masktemp.recycle();
		}
			
		return destBmp;
	}
	
	/**
	 * 炭条效果
	 * 
	 */
	public static Bitmap OilsMask_Charcoal(Bitmap destBmp, Bitmap srcBmp, int x, int y,
			int maskSize) {
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
			int mwidth = OilMask_mask.getWidth();
			int mheight = OilMask_mask.getHeight();
			
			int dmaxside = Math.max(width, height);
			int mmaxside = Math.max(mwidth, mheight);
			float scale = (float) dmaxside / ((25 - 0.15F * maskSize) * mmaxside);
			// 获得角度
			int angle = PocoNativeFilter.OilmaskgetAngle(x, y);
			// 得到变换矩阵
			Matrix matrix = new Matrix();
			// 设置矩阵的缩放
			matrix.postScale(scale, scale);
			// 设置矩阵的旋转角度
			matrix.postRotate(angle);
			Bitmap masktemp = Bitmap.createBitmap(OilMask_mask, 0, 0, mwidth,
					mheight, matrix, true);

			// Charcoal passes no offset and a fixed strength of 150. With maskSize 50 on a
			// 2048-pixel side, spacingPara = (int)(2 × 11.5 + 0.5) = 23.
			int offset = 0;
			int spacingPara = (int) (dmaxside / 1024.0f*(6+maskSize*0.11)+0.5);// 控制笔刷粗细

			PocoNativeFilter.PaintingMask01(destBmp, srcBmp, masktemp, x, y,
					offset, spacingPara, 150);
			masktemp.recycle();
		}
			
		return destBmp;
	}

	/**
	 * 泼洒 
	 * 
	 */
	public static Bitmap OilsMask_Splash(Bitmap destBmp,Bitmap srcBmp, int x, int y,
			int maskSize) {
		// PocoNativeFilter.getPoints1 supplies points spaced by spacingPara. Each point is
		// jittered, and points that land outside destBmp are skipped. The colour is read from
		// srcBmp at destination coordinates, so srcBmp must be at least as large as destBmp.
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();

			int dmaxside = Math.max(width, height);
			// For a 2048-pixel side, offsetW is 143. The jitter below is (int)(−71 + r × 144) for
			// r in [0, 1), so each axis moves by −71 to 72 pixels.
			int offsetW = dmaxside * 7 / 100; // 笔触的中心可以偏移的范围
			int spacingPara = (int) (dmaxside / 1024.0f * (25 + maskSize * 0.4) + 0.5); // 控制笔刷粗细

			// positions holds interleaved coordinates, with x at even indices and y at odd ones. A
			// null result draws nothing.
			int[] positions = PocoNativeFilter.getPoints1(x, y, spacingPara);
			if (positions != null) {
				int maskNumber = positions.length / 2;
				for (int i = 0; i < maskNumber; i++) {
					int randW = (int) (-offsetW / 2 + Math.random()
							* (offsetW + 1)); //-offsetW/2~offsetW/2
					int randH = (int) (-offsetW / 2 + Math.random()
							* (offsetW + 1)); 
					int newx, newy;
					newx = positions[i * 2] + randW;
					newy = positions[i * 2 + 1] + randH;
					if ((newx >= 0) && (newx <= width - 1) && (newy >= 0)
							&& (newy <= height - 1)) {
						int argb = srcBmp.getPixel(newx, newy);
						int r = Color.red(argb);
						int g = Color.green(argb);
						int b = Color.blue(argb);
						// A random group entry is copied before PocoNativeFilter.PaintingMask
						// receives the colour. This way each stamp starts from the mask as loaded
						// and the cached group entry is not passed on. The copy is recycled after
						// drawing.
						int num = new Random()
								.nextInt(NumberOfOilMask_Splash);
						Bitmap maskBmp = null;
						if (OilMask_maskGroup != null)
							maskBmp = OilMask_maskGroup[num].copy(
									Bitmap.Config.ARGB_8888, true);

						if (maskBmp != null) {
							int mwidth = maskBmp.getWidth();
							int mheight = maskBmp.getHeight();
							
							int mmaxside = Math.max(mwidth, mheight);
							// The divisor 15 − 0.1 × maskSize gives 10 at maskSize 50, so a
							// 256-pixel mask on a 2048-pixel image is scaled by 0.8.
							float scale = (float) dmaxside / ((15 - 0.1F * maskSize) * mmaxside);
							PocoNativeFilter.PaintingMask(maskBmp, r, g, b);
							
							Matrix matrix = new Matrix();
							Paint pt = new Paint();
							// A new Canvas on destBmp for each stamp draws straight into the
							// destination. The draw filter sets anti-aliasing and bitmap filtering
							// on every draw.
							Canvas cs = new Canvas(destBmp);
							cs.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
							float centerX = mwidth / 2;
							float centerY = mheight / 2;
							// 获得随机角度
							int angle = new Random().nextInt(360);
							// Rotation and scaling both pivot on the mask centre, which keeps that
							// centre fixed. The final translation by (newx − centerX, newy −
							// centerY) therefore places the centre exactly on the jittered point.
							matrix.postRotate(angle, centerX, centerY);// 在中心点旋转图片
							matrix.postScale(scale, scale, centerX, centerY);// 设置缩放倍数,根据某中心点
							matrix.postTranslate(newx - centerX, newy - centerY);// 在画的点上把图片中心移到点上
		
							pt.setAlpha(255);
							pt.setAntiAlias(true);
							pt.setFilterBitmap(true);
							cs.drawBitmap(maskBmp, matrix, pt);
							maskBmp.recycle();
						}
					}
				}
			}
		}
		
		return destBmp;
	}

	/**
	 * 线描素描1
	 * 
	 * @param srcBmp
	 *            图片
	 * @return
	 */
	public static Bitmap OilsMask_sketches01(Bitmap destBmp,Bitmap srcBmp, int x, int y,
			int maskSize) {
		// The divisor is 21 − 0.1 × maskSize. With maskSize 50, offset = (int)(2.5 + 0.5) + 3 = 6,
		// and spacingPara on a 2048-pixel side = (int)(2 × 5.5 + 0.5) = 11.
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
			int mwidth = OilMask_mask.getWidth();
			int mheight = OilMask_mask.getHeight();
	   	        
			int dmaxside = Math.max(width, height);
			int mmaxside = Math.max(mwidth, mheight);
			float scale = (float) dmaxside / ((21 - 0.1F * maskSize) * mmaxside);
			// 获得角度
			int angle = PocoNativeFilter.OilmaskgetAngle(x, y);
			// 得到变换矩阵
			Matrix matrix = new Matrix();
			// 设置矩阵的缩放
			matrix.postScale(scale, scale);
			// 设置矩阵的旋转角度
			matrix.postRotate(angle);
			Bitmap masktemp = Bitmap.createBitmap(OilMask_mask, 0, 0, mwidth,
					mheight, matrix, true);

			int offset = (int) (0.05*maskSize+0.5) + 3;
			int spacingPara = (int) (dmaxside / 1024.0f*(4+0.03*maskSize)+0.5); // 控制笔刷粗细

			PocoNativeFilter.PaintingMask01(destBmp, srcBmp, masktemp, x, y,
					offset, spacingPara, 255);
			masktemp.recycle();
		}

		return destBmp;
	}
	
	/**
	 * 线描素描2
	 * 
	 * @param srcBmp
	 *            图片
	 * @return
	 */
	public static Bitmap OilsMask_sketches02(Bitmap destBmp,Bitmap srcBmp, int x, int y,
			int maskSize) {
		// This style uses PaintingMask02, with a strength that grows with maskSize: alpha =
		// maskSize + 120, so 50 gives 170. Its divisor, 50 − 0.35 × maskSize, is 32.5 at maskSize
		// 50, which makes its mask the smallest of these styles at that size.
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
			int mwidth = OilMask_mask.getWidth();
			int mheight = OilMask_mask.getHeight();
	    
			int dmaxside = Math.max(width, height);
			int mmaxside = Math.max(mwidth, mheight);
			float scale = (float) dmaxside / ((50 - 0.35F * maskSize) * mmaxside);
			// 获得角度
			int angle = PocoNativeFilter.OilmaskgetAngle(x, y);
			// 得到变换矩阵
			Matrix matrix = new Matrix();
			// 设置矩阵的缩放
			matrix.postScale(scale, scale);
			// 设置矩阵的旋转角度
			matrix.postRotate(angle);
			Bitmap masktemp = Bitmap.createBitmap(OilMask_mask, 0, 0, mwidth,
					mheight, matrix, true);

			int offset = (int) (maskSize*0.06+0.5) + 5;
			int spacingPara = (int) (dmaxside/1024.0f*(5+0.12*maskSize)+0.5); // 控制笔刷粗细
			int alpha = (int)(maskSize*1.0+0.5)+120;
			PocoNativeFilter.PaintingMask02(destBmp, srcBmp, masktemp, x, y,
					offset, spacingPara, alpha);
			masktemp.recycle();
		}

		return destBmp;
	}

	/**
	 * 线描素描3
	 * 
	 * @param srcBmp
	 *            图片
	 * @return
	 */
	public static Bitmap OilsMask_sketches03(Bitmap destBmp,Bitmap srcBmp, int x, int y,
			int maskSize) {
		// This uses the same stamping scheme as OilsMask_Splash, but with the Sketches03 group.
		// OilMask_maskGroup must already hold the Sketches03 masks, because it is indexed directly
		// here.
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
	  
			int dmaxside = Math.max(width, height);
			// The cast covers only the bracketed factor. For example, maskSize 50 gives (int)(5 +
			// 1.67 + 0.5) = 7, then 7 × 2048 / 100 = 143 pixels of jitter range.
			int offsetW = (int) (5+maskSize / 30.0+0.5) * dmaxside / 100; // 笔触的中心可以偏移的范围
			int spacingPara = (int) (dmaxside / 1024.0f*(8+maskSize*0.16)+0.5); // 控制笔刷粗细

			int[] positions = PocoNativeFilter.getPoints1(x, y, spacingPara);
			if (positions != null) {
				int maskNumber = positions.length / 2;
				for (int i = 0; i < maskNumber; i++) {
					int randW = (int) (-offsetW / 2 + Math.random()
							* (offsetW + 1)); // -offsetW/2~offsetW/2
					int randH = (int) (-offsetW / 2 + Math.random()
							* (offsetW + 1)); 
					int newx, newy;
					newx = positions[i * 2] + randW;
					newy = positions[i * 2 + 1] + randH;
					if ((newx >= 0) && (newx <= width - 1) && (newy >= 0)
							&& (newy <= height - 1)) {
						// 获得随机角度
						int angle = new Random().nextInt(360);
						int argb = srcBmp.getPixel(newx, newy);
						int r = Color.red(argb);
						int g = Color.green(argb);
						int b = Color.blue(argb);
						int num = new Random()
								.nextInt(NumberOfOilMask_Sketches03);
						Bitmap maskBmp = OilMask_maskGroup[num].copy(
								Bitmap.Config.ARGB_8888, true);
						int mwidth = maskBmp.getWidth();
						int mheight = maskBmp.getHeight();
						
						int mmaxside = Math.max(mwidth, mheight);
						// The divisor 16 − 0.1 × maskSize gives 11 at maskSize 50, so a 256-pixel
						// mask on a 2048-pixel image scales by about 0.73.
						float scale = (float) dmaxside / ((16 - 0.1F * maskSize) * mmaxside);
						PocoNativeFilter.PaintingMask(maskBmp, r, g, b);

						Matrix matrix = new Matrix();
						Paint pt = new Paint();
						Canvas cs = new Canvas(destBmp);
						cs.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
						float centerX = mwidth / 2;
						float centerY = mheight / 2;
						matrix.postRotate(angle, centerX, centerY);// 在中心点旋转图片
						matrix.postScale(scale, scale, centerX, centerY);// 设置缩放倍数,根据某中心点
						matrix.postTranslate(newx - centerX, newy - centerY);// 在画的点上把图片中心移到点上

						pt.setAlpha(255);
						pt.setAntiAlias(true);
						pt.setFilterBitmap(true);
						cs.drawBitmap(maskBmp, matrix, pt);
						maskBmp.recycle();
					}
				}
			}
		}

		return destBmp;
	}

	/**
	 * 线描素描4
	 * 
	 * @param srcBmp
	 *            图片
	 * @return
	 */
	public static Bitmap OilsMask_sketches04(Bitmap destBmp,Bitmap srcBmp, int x, int y,
			int maskSize) {
		if (destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
			int mwidth = OilMask_mask.getWidth();
			int mheight = OilMask_mask.getHeight();

			int dmaxside = Math.max(width, height);
			int mmaxside = Math.max(mwidth, mheight);
			float scale = (float) dmaxside / ((17 - 0.06F * maskSize) * mmaxside);
			// 获得角度
			int angle = PocoNativeFilter.OilmaskgetAngle(x, y);
			
			// This adds a jitter to the angle from OilmaskgetAngle. Because the cast truncates
			// toward zero, the result is in practice −8 to 9 degrees, and 0 comes up twice as
			// often as any other value.
			int N = (int) (-9 + Math.random() * 19); //-9~9
			angle += N;
			// 得到变换矩阵
			Matrix matrix = new Matrix();
			// 设置矩阵的缩放
			matrix.postScale(scale, scale);
			// 设置矩阵的旋转角度
			matrix.postRotate(angle);
			Bitmap masktemp = Bitmap.createBitmap(OilMask_mask, 0, 0, mwidth,
					mheight, matrix, true);

			// With maskSize 50, offset = (int)(2.0 + 0.5) + 3 = 5, and spacingPara on a 2048-pixel
			// side = (int)(2 × 6.5 + 0.5) = 13.
			int offset = (int)(0.04*maskSize+0.5)+ 3;
			int spacingPara = (int) (dmaxside / 1024.0f * (4 + maskSize * 0.05) + 0.5); // 控制笔刷粗细

			PocoNativeFilter.PaintingMask01(destBmp, srcBmp, masktemp, x, y,
					offset, spacingPara, 200);
			masktemp.recycle();
		}

		return destBmp;
	}
	/**
	 * 纹理效果算法
	 * 
	 * @param destBmp
	 *            目标Bitmap
	 * @param maskBmp
	 *            纹理Bitmap
	 * @param mask
	 *            遮幅Bitmap，输入的destBmp可以直接用次Bitmap最为参数，也可以使用遮幅中选取的区域
	 * @return
	 */
	public static Bitmap oilsMask_Texture(Bitmap destBmp, Bitmap maskBmp, Bitmap mask) {
		// A blank ARGB_8888 bitmap is sized so its longer side is one fifteenth of destBmp's
		// longer side. For example, a 600×400 texture on a 3000-pixel image becomes 200×133. That
		// bitmap is filled from maskBmp by filter.resizeBitmap and passed with mask to
		// PaintingTextureMask. If destBmp's longer side is under 15, the size rounds to 0 and
		// Bitmap.createBitmap throws.
		if (destBmp != null && maskBmp != null
				&& destBmp.getConfig() == Bitmap.Config.ARGB_8888
				&& maskBmp.getConfig() == Bitmap.Config.ARGB_8888) {
			int width = destBmp.getWidth();
			int height = destBmp.getHeight();
			int mwidth = maskBmp.getWidth();
			int mheight = maskBmp.getHeight();
			int maxSide = Math.max(width, height);
			int mmaxSide = Math.max(mwidth, mheight);
			
			float scale = (float)maxSide/(mmaxSide*15);
			int newWidth = (int)(mwidth*scale);
			int newHeight = (int)(mheight*scale);
			
			Bitmap masktemp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
			filter.resizeBitmap(masktemp, maskBmp);
			
			PocoNativeFilter.PaintingTextureMask(destBmp, mask, masktemp);
			
			masktemp.recycle();
		}
		
		return destBmp;
	}
}
