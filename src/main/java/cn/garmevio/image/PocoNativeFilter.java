/*
 * Exposes a native image library to Java through a class whose members are all static native
 * methods except Init and one compositeImageRectChannel overload. The static block runs Bug.Init
 * and then loads the library, so any first use of the class, including the empty Init method,
 * makes the native methods callable. Bitmaps, primitive arrays, Strings and a Context are passed
 * straight through, and the only Java logic unpacks two Rect objects into plain ints for its
 * native twin. CrazyDeformationInit returns a long that releaseDeformation, the crazy shaping
 * methods right after it and CrazyShapeBitmap take as a parameter; the class itself stores no
 * state.
 */
package cn.garmevio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import cn.garmevio.mybug.Bug;

/**
 * The class has no fields and creates no instances. Each Bitmap, array or String argument goes to
 * the library as given, with no null, size or range checks on the Java side.
 */
public class PocoNativeFilter {

	static{
		// Bug.Init runs before the library loads. If it throws, loadLibrary is never reached and
		// the class fails to initialize.
		Bug.Init();
		// loadLibrary maps the name to the platform library file, libPocoImage.so on Android. If
		// the file cannot be found it throws UnsatisfiedLinkError, class initialization fails, and
		// later uses of the class get NoClassDefFoundError. The load happens once per class
		// loader, before any static method here runs.
		System.loadLibrary("PocoImage");
	}

	/**
	 * Calling any static method forces class initialization, so this empty method runs the static
	 * block at a moment the caller chooses. A second call does nothing, because a class is
	 * initialized only once.
	 */
	public static void Init(){

	}

	public static native int calcOpacity(Bitmap bitmap);

	/**
	 * After the bitmap, faces array and srcIndex come eleven separate int settings in a fixed
	 * order. Because all of them are int, swapping two still compiles, so callers must keep the
	 * order shown.
	 */
	public static native int shapeAll(Bitmap src,int[] faces,int srcIndex,int big_eye,int cloest_mouth,int big_mouth,int nose_shrink,int nose_wing,int chin_down,int cheek_shrink,int cheek_up,int face_beauty,int eye_beauty,int eye_spacing);//美型
	public static native int shrink(Bitmap src,int startX,int startY,int endX,int endY,int offsetX,int offsetY,int srcX,int srcY,int channel,int mode,int opacity);

	public static native int eyebrow_resize(Bitmap vSrcImg,int[] faces,int cur_x_in_img);//眉毛
	public static native int Eyebrow(Bitmap vSrcImg,Bitmap mask,int[] Landmark);

	/**
	 * The returned long has the same type as the first parameter of releaseDeformation and the
	 * crazy shaping calls below, and as the deformation parameter of CrazyShapeBitmap. Nothing in
	 * this class keeps a copy of it, so the caller must hold it between calls.
	 */
	public static native long CrazyDeformationInit(int width, int height);
	/**
	 * The class keeps no record of values from CrazyDeformationInit, so pairing each one with a
	 * single call here is up to the caller.
	 */
	public static native void releaseDeformation(long crazyNative);
	/**
	 * Unlike the int-based shaping calls that follow, this one takes face data as a float array
	 * and an overlay Bitmap, along with seven float settings.
	 */
	public static native int crazyFaceShape(long crazyNative, float[] oldFaceBuf,int panelIndex,int faceIndex, float changeValueX, float changeValueY, float reduceValue, float faceLeftRightValue, float cheekProtuberanceX, float cheekProtuberanceY, float eyeValue, Bitmap overlay);//美型重构
	/**
	 * Here and in several calls below, dstTriPts is a single int, while ShapeTriMask further down
	 * takes dstTriPts as int[]. The same name carries different types.
	 */
	public static native int crazyHeadAndChinTri(long crazyNative,int[] faces,int dstTriPts,int panelIndex,int faceIndex,float faceLongFat,float cloestMouth,float chinSmooth);//大头和大脸
	public static native int crazyHeadTri(long crazyNative,int[] faces,int panelIndex,int faceIndex,float changeValueX);//大头和大脸
	public static native int crazyNoseShrinkTri(long crazyNative,int[] faces,int dstTriPts,int change_index,float change_value);//瘦鼻和鹰钩鼻
	public static native int crazyCheekboneTri(long crazyNative,int[] faces,int dstTriPts,int change_index,float change_value,float faceLeftRightValue);//艺术骨
	public static native int crazyMouthTri(long crazyNative,int[] faces,int panelIndex,int faceIndex,float mouth_change_k,float mouth_temple_change_value);//嘴和搞怪表情(戴帽子和大脸带帽子)
	public static native int crazyNoseRoundTri(long crazyNative,int[] faces,int dstTriPts,int change_index,float change_value,float faceLeftRightValue);//圆鼻和方鼻
	public static native int crazyChinTri(long crazyNative,int [] faces,int panelIndex,int faceIndex,float chinValue,float faceLeftRightValue);//下巴(鞭炮下巴)
	public static native int crazyEyeSmileShape(long crazyNative,int [] faces,int eyes_index,int face_index, float leftBigValueX,float leftBigValueY,float rightBigValueX, float rightBigValueY, float leftSmileValue, float rightSmileValue);//搞怪脸型(闭眼，大笑)
	public static native int crazyEyeTri(long crazyNative,int[] faces,int eyes_index,int face_index,float eyeScaleX,float eyeScaleY);//小眼
	public static native int PaintingTextureMask(Bitmap src,Bitmap bitmap1,Bitmap texture);//用纹理、pips添加滤镜

	public static native int blendBmp(Bitmap src,Bitmap bitmap2,int opacity);

	public static native int different(Bitmap src,Bitmap bitmap2);

	/**
	 * star_v, star_oval, star_circle, star_square and star_goldenT share one twelve-argument
	 * signature, so a caller can switch among them without changing arguments. star_goldenB drops
	 * the trailing srcRatio and adds a faces array and cur_x_in_img.
	 */
	public static native int star_v(Bitmap src,int channel,int compisiteMode,int opacity,int dstX,int dstY,int dstWidth,int dstHeight,int dstRatio,int srcX,int srcY,int srcRatio);

	public static native int star_oval(Bitmap src,int channel,int compisiteMode,int opacity,int dstX,int dstY,int dstWidth,int dstHeight,int dstRatio,int srcX,int srcY,int srcRatio);

	public static native int star_circle(Bitmap src,int channel,int compisiteMode,int opacity,int dstX,int dstY,int dstWidth,int dstHeight,int dstRatio,int srcX,int srcY,int srcRatio);

	public static native int star_square(Bitmap src,int channel,int compisiteMode,int opacity,int dstX,int dstY,int dstWidth,int dstHeight,int dstRatio,int srcX,int srcY,int srcRatio);

	public static native int star_goldenT(Bitmap src,int channel,int compisiteMode,int opacity,int dstX,int dstY,int dstWidth,int dstHeight,int dstRatio,int srcX,int srcY,int srcRatio);

	public static native int star_goldenB(Bitmap src, int channel,int compisiteMode,int opacity,int dstX,int dstY,int dstWidth,int dstHeight,int dstRatio,int srcX,int srcY,int[] faces,int cur_x_in_img);
	//瘦脸
	public static native int AutoShrinkFace(Bitmap bitmap, int[] faceInfo, int cur_x_in_img);//重构，手动自动

	/**
	 * The ellipse variant on the next line replaces the single rad with hradius and vradius and
	 * adds a rotate int before strength.
	 */
	public static native int BigHeadCircle(Bitmap bitmap,int cur_x_src_img, int cur_y_src_img, int rad, int strength);//大头
	public static native int BigHeadEllipse(Bitmap bitmap,int cur_x_src_img, int cur_y_src_img, int hradius, int vradius, int rotate, int strength);//大头带帽子
	/**
	 * bigeye and brightEye take the same six arguments in the same order, ending with nMode.
	 */
	public static native int bigeye(Bitmap src,int cur_x_src_img, int cur_y_src_img, int rad, int smrstrth,int nMode);//美眼
	public static native int brightEye(Bitmap src,int cur_x_src_img, int cur_y_src_img, int rad, int strength,int nMode);

	/**
	 * This call works on landmark data and two ints alone, with no Bitmap, unlike the two mask
	 * calls after it.
	 */
	public static native int liveGetMouthMaskId(int strHandFlag,int FaceNum, int[] p_Landmark);
	public static native int liveGetTeethMask(Bitmap vSrcImg,int[] Landmark);
	public static native int liveGetMouthMask(Bitmap vSrcImg,int[] Landmark);
	//嘴唇
	public static native int MakeUpLipsColor(Bitmap vSrcImg,int[] faces,int[] Landmark,int r,int g,int b);
	public static native int MakeUpLipsTexture(Bitmap vSrcImg,Bitmap mask,int[] faces,int[] Landmark,int R,int G,int B);//纹理
	public static native int MakeUpLipsMask(Bitmap vSrcImg,Bitmap maskMat,int[] landmark,int facebuteflag,int strength);
	public static native int MakeUpBenefitLips(Bitmap src,Bitmap maskBmp,int[] landmark,int[] rect,int width,int height,int strength);//美唇，缩小mask算法（传bitmap）
	//整理
	public static native int[] getPoints1(int left,int top,int angle);
	/**
	 * getPoints1 above returns a new int array from native code, while this call takes a
	 * caller-supplied points array and returns an int.
	 */
	public static native int getPoints(int[] points,int leftEyePro,int rightEyePro,int minWidth);//整理（五官位置）
	/**
	 * It takes no arguments and the class holds no fields, so any state it acts on lives inside
	 * the native library.
	 */
	public static native int clearPoints();
	//闭眼
	public static native int closeEye(Bitmap src, int[] faces, int face_index);
	public static native int closeSingleEye(Bitmap src, int[] faces, int face_index, int eye_index);

	public static native int getCpuCoreCount();
	//六边形模糊
	public static native int circleBlurComposite(Bitmap bmpSrc, Bitmap bmpBlur);
	public static native int circleBlurCompositeV2(Bitmap src,int[] polygon,int num);

	public static native int lipstick_imga(Bitmap vSrcImg,Bitmap Mask, int lipstickindex,int[] Landmark);
	//滤镜
	public static native int PaintingMask(Bitmap srcBitmap,int Facebeauteflag,int width,int height);
	public static native int SkethPaintFilter(Bitmap srcBitmap, Bitmap mask);
	public static native int oilPaintFilter(Bitmap srcBitmap);
	public static native int eyeContactCombine(Bitmap srcBitmap,Bitmap mat_2,int[] Landmark);

	public static native int liquefy(Bitmap src, int srcX, int srcY, int dstX, int dstY, int startX, int startY);
	/**
	 * Inputs come as parallel int arrays, and length is a separate int that Java never checks
	 * against their sizes. Keeping length consistent with the arrays is the caller's job.
	 */
	public static native int liquefyContinuous(Bitmap src, int[] radius, int[] offset, int[] start, int[] end, int length);

	public static native int manualThinBody(Bitmap src, int value, int radius, int cur_x_src_img, int cur_y_src_img, int nMode);
	/**
	 * This follows the same pattern as liquefyContinuous: three arrays plus a separate length,
	 * with no size check in Java.
	 */
	public static native int manualThinBodyContinuous(Bitmap src, int[] value, int[] center, int[] radius, int length);

	/**
	 * Point data arrives as float[] and scale as float, unlike the int[] Landmark arrays most
	 * other calls here use.
	 */
	public static native int shrinkNose(Bitmap src, float[] nose, float scale);

	public static native int cheekUp(Bitmap src, int strength, int radius, int channel, int compisiteMode, int opacity, int srcX, int srcY);

	public static native int smile(Bitmap src, int rad, int strength, int start_x, int start_y, int angle, int ratio, int nMode);
	//美牙
	public static native int whiteTeeth(Bitmap srcBitmap,Bitmap roiBitmap,int sly_x,int sly_y,int width,int height,int[] LandMark,int strenth);

	/**
	 * The mask is a raw byte array rather than a Bitmap. Its expected size and layout are not
	 * checked here.
	 */
	public static native int	CameraSkinBeauty(Bitmap src,byte[] MaskBuf,int strenth);

	public static native int autoRemoveBlemsh(Bitmap bitmap,int []faceInfo,int []Landmark);

	/**
	 * It takes no arguments and nothing in this class calls it, not even the static block, so it
	 * runs only when a caller invokes it.
	 */
	public static native int InitImgPro();

	/**
	 * In NV21, the Android camera preview format, width*height luma bytes are followed by
	 * width*height/2 interleaved chroma bytes. A 640x480 frame is therefore 307200 + 153600 =
	 * 460800 bytes. The Java side does not compare data.length with width and height.
	 */
	public static native int NV21data2Bitmap(byte[] data, int width, int height,Bitmap resSmallJpg);

	public static native int NV21data2BitmapCamera(byte[] data, int width, int height,Bitmap resSmallJpg);

	/**
	 * The target is an int array rather than a Bitmap. mirror is an int flag, as in the
	 * five-argument NV21data2Bitmap.
	 */
	public static native int NV21data2Rgba(byte[] data, int width, int height,int[] rgbaData,int mirror);

	/**
	 * This overloads the four-argument NV21data2Bitmap above. Java picks the overload by argument
	 * count, and JNI links each overload to its own native symbol, so passing the extra mirror int
	 * reaches a different native function.
	 */
	public static native int NV21data2Bitmap(byte[] data, int width, int height,Bitmap bitmap,int mirror);

	public static native int remove_blemish(Bitmap src, int cur_x_src_img, int cur_y_src_img, int rad);

	public static native int remove_circle(Bitmap bitmap, int cur_x_src_img, int cur_y_src_img, int radius, int strength, int beginC);

	public static native int remove_blemish_continuous(Bitmap src, int[] radius, int[] offset, int length);

	/**
	 * Each Rect is unpacked into left, top, width and height, in that order, for the native
	 * overload below: sr2 fills the src arguments and dstRect the dst ones. For example, sr2 =
	 * Rect(10, 20, 110, 70) becomes srcX 10, srcY 20, srcWidth 100, srcHeight 50. A null Rect
	 * throws NullPointerException here, before native code runs.
	 */
	public static int compositeImageRectChannel(Bitmap src,Bitmap bitmap2, Rect sr2, Rect dstRect, int channel, int mode,int opacity) {
		// width() is right minus left and height() is bottom minus top. A Rect with right below
		// left therefore yields a negative size, which is passed on unchanged.
		return compositeImageRectChannel(src,bitmap2,sr2.left,sr2.top,sr2.width(),sr2.height(),dstRect.left,dstRect.top,dstRect.width(),dstRect.height(),channel,mode,opacity);
	}
	public static native int composite(Bitmap bmpSrc, Bitmap backBmp, int back_s_x, int back_s_y, int back_w, int back_h,int chan, int mode, int opac, int fgX, int fgY, int fgW, int fgH);//合成（叠加模式）
	public static native int compositefun(Bitmap bmpSrc,Bitmap bmp, int width, int height, int opacity);//帖纸
	public static native int compositeImageRectChannel(Bitmap bmpSrc,Bitmap bmp, int srcX, int srcY, int srcWidth, int srcHeight,int dstX, int dstY, int dstWidth, int dstHeight,int channel, int mode, int opac);//裁剪合成
	/**
	 * It has the same thirteen-argument signature as composite above, so the two can be swapped
	 * without changing the call's arguments.
	 */
	public static native int compositeNoMaskAlpha(Bitmap bmpSrc,Bitmap bmp, int back_s_x, int back_s_y, int back_w, int back_h,int chan, int mode, int opac, int fgX, int fgY, int fgW, int fgH);//合成（裁剪）
	/**
	 * The first thirteen arguments follow composite's order, with the first rectangle named fore_
	 * instead of back_. The three trailing ints carry red, green and blue.
	 */
	public static native int compositeColorByMask(Bitmap bmpSrc, Bitmap backBmp,int fore_s_x,int fore_s_y,int fore_w,int fore_h,int chan,int mode,
														int opac,int fgX,int fgY,int fgW,int fgH,int red,int green,int blue);
	public static native int darkCornerComposite(Bitmap bmpSrc, Bitmap mask);
	//美妆
	public static native int moreBeauteCosmetics(Bitmap src, Bitmap makeFile, int makeType, int angletop, int angleleft, int colort,int colorl, int centerleft, int centertop, int width, int height);//美妆总函数

	public static native int moreBeauteWBColor(Bitmap src);
	public static native int moreBeauteSweetFile(Bitmap bitmap, String path);
	public static native int moreBeauteSexyColorFile(Bitmap bitmap, String path);
	public static native int moreBeauteNormalFile(Bitmap bitmap, String path);
	public static native int moreBeauteMoonColor(Bitmap bitmap, Bitmap bitmap1);
	public static native int moreBeauteMoonlightFile(Bitmap bitmap, String path);
	/**
	 * The arguments have the same shape as the neighbouring File calls, but the String is named
	 * bits rather than path. This class reads neither, so only the native code decides how it is
	 * used.
	 */
	public static native int moreBeauteMiddFile(Bitmap bitmap, String bits);
	public static native int moreBeauteLittleFile(Bitmap bitmap, String path);
	public static native int moreBeauteCountryFile(Bitmap bitmap, String path);
	public static native int moreBeauteCandyColor(Bitmap bitmap);

	public static native int moreBeauteClearColor(Bitmap bitmap);
	public static native int moreBeauteAbsColor(Bitmap bitmap);
	public static native int moreBeauteNivea2(Bitmap bitmap, int left, int top, int width, int height, int input, int light, int black, int white, int kernal2, int skin_effect, int skin_radius);
	public static native int moreBeauteMicroAdjust(Bitmap bitmap, Bitmap bitmap1, int type, String bossInfo, int[] faceInfo, int[] Landmark, int soaftLevel);//微整形
	public static native int moreBeauteUser(Bitmap src, int type, int soaftLevel, int skin_effect);
	public static native int moreBeauteUserFile(Bitmap bitmap, int width, int height, int type, String bossInfo, String parms);
	public static native int smoothSkinFile(Bitmap bitmap, String path);

	//龟裂脸谱
	public static native int fakeGlass(Bitmap src, int isPart, int deviation);//假面
	public static native int fakeGlassBeauty(Bitmap bitmap, int isPart, int deviation);
	//龟裂美颜
	public static native int crazyBeautyFilter01(Bitmap src, Bitmap bitmap1);
	public static native int crazyBeautyFilter02(Bitmap src, Bitmap mask);
	public static native int crazyBeautyFilter03(Bitmap src);//低反差
	public static native int crazyBeautyFilter04(Bitmap bitmap);
	public static native int crazyBeautyFilter05(Bitmap srcBmp, Bitmap bmp1, Bitmap bmp2);//黑白电影
	public static native int crazyBeautyFilter06(Bitmap bitmap);
	public static native int crazyBeautyFilter07(Bitmap src, Bitmap makeFile, Bitmap makeFile1);
	public static native int crazyBeautyFilter10(Bitmap srcBitmap, Bitmap overlay);
	public static native int crazyBeautyFilter09(Bitmap bitmap);	//数码
	public static native int crazyBeautyFilter08(Bitmap bitmap);
	/**
	 * Height comes before width here, in realtimeBeautyDefault and in realtimeBeautyV2, while
	 * crazyBeautyMicroAdjust on the next line takes width then height. Since both are int, a
	 * swapped pair compiles without error.
	 */
	public static native int crazyBeautyDefault(Bitmap bitmap, String bits, String path1, int[] faceInfo, int[] Landmark, int mHeight, int mWidth);//默认美妆
	public static native int crazyBeautyMicroAdjust(Bitmap bitmap, Bitmap bitmap1, int type, String path, int[] faceInfo, int[] Landmark, int width, int height);
	public static native int crazyBeautyFilter11(Bitmap bitmap);	//文摘
	public static native int crazyBeautyFilter12(Bitmap bitmap);	//影城
	public static native int crazyBeautyFilter13(Bitmap bitmap);	//蓝调

	public static native int realtimeBeautyDefault(Bitmap bitmap, String bits, String path1, int[] faceInfo, int[] Landmark, int mHeight, int mWidth);
	public static native int realtimeBeautyDefaultNoCache(Bitmap bitmap, int[] faceInfo, int[] Landmark, int mHeight, int mWidth);
	/**
	 * Like crazyBeautyMicroAdjust, this takes width before height, the reverse of the
	 * realtimeBeautyDefault calls around it.
	 */
	public static native int realtimeBeautyMicroAdjust(Bitmap bitmap, Bitmap bitmap1, int type, String path, int[] faceInfo, int[] Landmark, int width, int height);
	public static native int realtimeBeautyV2(Bitmap bitmap, String bits, String path1, int[] faceInfo, int[] Landmark, int mHeight, int mWidth, int level);
	public static native int realtimeDefault(Bitmap bitmap, int[] faceInfo, int[] Landmark, int level);
	public static native int realtimeMicroAdjust(Bitmap bitmap, Bitmap bitmap1, int type, int[] faceInfo, int[] Landmark, int level);
	public static native int RealtimeBigEye(Bitmap bitmap, int[] Landmark, int strength, int faceIndex);
	public static native int RealtimeSmallFace(Bitmap bitmap, int[] Landmark, int strength, int faceIndex);

	public static native int testArithmetic2(Bitmap bitmap, Bitmap bitmap1);
	public static native int Vivo(Bitmap bitmap, Bitmap makeFile);
	public static native int printAdjust(Bitmap bitmap, int flag, int value1, int value2);//打印调色

	public static native int OilmaskgetAngle(int height,int halfHeight);
	public static native int detectFace_camera(Bitmap bitmap,int[] subInfo,int[] fail_k,String path,String bmp2_src);
	public static native int PaintingMask01(Bitmap bmp, Bitmap Mask_Paint, Bitmap Mask_Bmp, int Paint_w,int Paint_h,int a_w,int a_h,int a_arg);
	public static native int PaintingMask02(Bitmap bitmap, Bitmap bitmap1, Bitmap bitmap2, int Paint_w, int Paint_h, int a_w, int a_h, int a_arg);

	//大眼
	public static native int eyeContactwidth(Bitmap srcBitmap,int[] Landmark,int[] ham);
	public static native int eyeContactwidthAd(Bitmap srcBitmap,int[] Landmark,int[] ham);
	/**
	 * Most xxxAndroid calls here take faces and Landmark arrays plus a system_level int. Each
	 * xxxAndroidF partner instead takes path Strings, s_int and ks_src_int arrays and a flag. Only
	 * some F variants add bmp2_path, and userAndroid and moonAndroid add their own extra
	 * arguments, so partners cannot be swapped by argument list.
	 */
	public static native int absAndroid(Bitmap src, int[] faces,int[] Landmark,int system_level);//自动美颜
	public static native int absAndroidF(Bitmap src,String Image_path,String beautyparms_path,String bmp2_path,int[] s_int,int[] ks_src_int,int flag);//美颜
	public static native int middAndroid(Bitmap src,int[] faces,int[] Landmark,int system_level);
	public static native int middAndroidF(Bitmap src,String Image_path,String beautyparms_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int littleAndroid(Bitmap src,int[] faces,int[] Landmark,int system_level);
	//美妆
	public static native int littleAndroidF(Bitmap src,String Image_path,String beautyparms_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int countryAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);
	public static native int countryAndroidF(Bitmap src,String Image_path,String beautyparms_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int sweetAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);
	public static native int sweetAndroidF(Bitmap src,String Image_path,String beautyparms_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int sexyAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);
	public static native int sexyAndroidF(Bitmap src,String Image_path,String beautyparms_path,String bmp2_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int hofnAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);//豪放
	public static native int hofnAndroidF(Bitmap src,String Image_path,String beautyparms_path,String bmp2_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int normalAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);
	public static native int normalAndroidF(Bitmap src,String Image_path,String beautyparms_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int moonlightAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);
	public static native int moonlightAndroidF(Bitmap src,String Image_path,String beautyparms_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int userAndroid(Bitmap src,int level,int skin_effect,int sharp_level,int[] faces,int[] Landmark,int face_index);
	public static native int userAndroidF(Bitmap src,int level,int skin_effect,int sharp_level,String Image_path,String beautyparms_path,String bmp2_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int advertiseAveo(Bitmap bitmap, Bitmap bitmap1);

	public static native int clearAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);
	public static native int clearAndroidF(Bitmap src,String Image_path,String beautyparms_path,String bmp2_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int candyAndroid(Bitmap src, int[] faces, int[] Landmark, int system_level);
	public static native int candyAndroidF(Bitmap src,String Image_path,String beautyparms_path,String bmp2_path,int[] s_int,int[] ks_src_int,int flag);
	public static native int moonAndroid(Bitmap src, Bitmap makeFile, int[] faces, int[] Landmark, int system_level);//明亮
	public static native int moonAndroidF(Bitmap src,Bitmap bmp1,String Image_path,String beautyparms_path,String bmp2_path,int[] s_int,int[] ks_src_int,int flag);

	//广告海报滤镜
	public static native int testArithmetic(Bitmap bitmap);
	//龟裂
	public static native int CrazyShapeBitmap(Bitmap bitmap, long deformation);

	/**
	 * It returns a new int array from native code. The int[] type matches the triPoints parameter
	 * of ShapeTriMask and pbwarpTriByArray.
	 */
	public static native int[] DelaunayTriPoints(int stride,int height);
	public static native int TriangleFilter(Bitmap src,Bitmap mask,Bitmap mySkinImage);
	public static native int ShapeTriMask(Bitmap src,Bitmap mask,int[] srcTriPts,int[] dstTriPts,int[] triPoints);

	public static native int pbwarp(Bitmap vSrcImg, int[] LandMark, int[] dstLandMark);
	public static native int pbwarpTri(Bitmap vSrcImg, int[] LandMark, int[] dstLandMark);
	/**
	 * This takes the same arguments as pbwarpTri plus a triPoints array, so the caller supplies
	 * that data, for example an array returned by DelaunayTriPoints.
	 */
	public static native int pbwarpTriByArray(Bitmap vSrcImg, int[] srcLandMark, int[] dstLandMark, int[] triPoints);

	public static native int BaseHno(Bitmap bitmap, int left, int top, int width, int height, int baseLevel, int skinEffect, int sharpLevel);

	public static native int LightEffectAvoidFace(Bitmap bitmap, Bitmap bitmap2, int[] FaceBuf, int effect_index);

	public static native int diffuse(Bitmap bitmap, int type, int left, int top, int level);

	public static native int makeupFundataion(Bitmap bitmap, int[] faces, int[] Landmark, int _R, int _G, int _B);

	public static native int MosaicEffect(Bitmap bitmap, int level);

	/**
	 * There is no count argument, so the native side sees each array's own length. Java does not
	 * check that masks, params and opacities line up in size.
	 */
	public static native int LoadfilterWithMask(Bitmap src, Bitmap filter, Bitmap[] masks, int[] params, int[] opacities);
	public static native int LoadfilterWithNoMask(Bitmap src, Bitmap filter);

	public static native int studio(Bitmap bitmap);
	public static native int trudirect(Bitmap bitmap);
	public static native int vale(Bitmap bitmap);

	/**
	 * These three build Strings in native code from a Context. None is cached here, so each call
	 * goes back to the library.
	 */
	public static native String getLru(Context context);
	public static native String getTerces(Context context);
	public static native String getYek(Context context);
}
