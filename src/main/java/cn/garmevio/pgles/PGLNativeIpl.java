/*
 * Declares the Java entry points of the PocoGLES native library, which the static initializer
 * loads when the class is first used. Every method is static and native, so the class holds no
 * state and all behaviour lives in the library. PGLTexture.bind(Bitmap) calls genNbindTexture and
 * keeps the returned int as its GL texture name. Each of the other methods hands back the int it
 * gets from the native side without any change on the Java side.
 */
package cn.garmevio.pgles;

import android.graphics.Bitmap;

public class PGLNativeIpl {

	static {
		// Runs once, at class initialization; if the library cannot be found or linked,
		// loadLibrary throws UnsatisfiedLinkError, the class fails to initialize and none of the
		// methods below can be called.
		System.loadLibrary("PocoGLES");
	}

	/**
	 * PGLTexture.bind(Bitmap) may recycle the bitmap right after this returns, so the native side
	 * has to finish reading its pixels before returning; the result is later passed to
	 * glDeleteTextures, so it must be a texture name of the GL context current on the calling
	 * thread.
	 */
	public native static int genNbindTexture(Bitmap bitmap);

	public native static void nativeBindBeautyTexture(int id, int lut);

	/**
	 * Both strings go straight to the native library; nothing on the Java side checks them for
	 * null or emptiness.
	 */
	public native static int loadProgrambyname(String vertex, String frag);

	/**
	 * Native methods are bound by name and parameter signature, so renaming any of these loaders,
	 * changing its arguments or moving the class to another package breaks the link to PocoGLES,
	 * and the call fails with UnsatisfiedLinkError.
	 */
	public static native int loadBeautyProgram(); //美颜大图
	public static native int loadBeautyProgramByTexture(); //美颜大图
	public static native int loadNormalProgram(); //普通显示大图
	public static native int loadMouthProgram(); //嘴唇
	public static native int loadBasicProgram(); //没有组合模式


	public static native int loadEyefilterProgram(); //眼部滤镜组合模式
	public static native int loadFaceMaskProgram(); //脸部滤镜mask
	public static native int loadChinMaskProgram(); //脸部滤镜mask
	public static native int loadChinCombineProgram(); //脸部滤镜mask
	public static native int loadChinShapeProgram(); //脸部滤镜mask
	public static native int loadManSmoothProgram(); //获取磨皮shader
	public static native int loadManBlurProgram(); //磨皮取脸模糊模型
	public static native int loadSkinAdjustProgram();//肤色调节
	public static native int loadSmoothProgram();
	public static native int loadBlushProgram();


	public static native int loadBeautyProgramV1(); //美颜大图2.0 磨皮
	public static native int loadBeautyProgramV1OppoT1(); //美颜大图2.0 校正
	public static native int loadBeautyProgramV1OppoT2(); //美颜大图2.0 妆容
	/**
	 * The only loader here that takes input: the byte array crosses into native code as is, and
	 * its expected length and layout are defined there, not in Java.
	 */
	public static native int loadBeautyColorByteId(byte[] byteForColor); //美颜大图2.0 校正
	public static native int loadBeautyGrayId(); //美颜大图2.0 妆容

	public static native int loadStiker3dProgram(); //3dtexture 渲染，async image Displayer
	public static native int loadStikerBeautyProgram(); //3dtexture 渲染，async image Displayer
	public static native int loadStikerBeautyProgramV2(); //3dtexture 渲染，async image Displayer
	public static native int loadStikerBeautyProgramV3(); //3dtexture 渲染，async image Displayer
	public static native int loadStikerCompositeProgram(); //3dTexture渲染  组合模式 ---3d制作大批出售的那种
	public static native int loadStikerCompositeProgramV2(); //3dTexture渲染  组合模式 ---3d制作大批出售的那种

	public static native int loadStikerCloverProgram(); //3d贴纸 组合模式
	public static native int loadStikerPeachProgram(); //3d贴纸 组合模式
	public static native int loadStikerTulipProgram(); //3d贴纸 组合模式
	public static native int loadStikerLilacProgram(); //3d贴纸 组合模式
	public static native int loadStikerLavenderProgram(); //3d贴纸 组合模式
	public static native int loadStikerRoseProgram(); //3d贴纸 组合模式
	public static native int loadStikerJasmineProgram(); //3d贴纸 组合模式
	public static native int loadStikerDandelionProgram(); //3d贴纸 组合模式
	public static native int loadStikerSunflowerProgram(); //3d贴纸 组合模式
	public static native int loadStikerCamelliaProgram(); //3d贴纸 组合模式

	public static native int loadColorProgram(); //由输入颜色来决定
	/**
	 * Each plain/V2 pair has an identical Java signature, so the compiler cannot catch one being
	 * swapped for the other; only the native side tells them apart.
	 */
	public static native int loadHardlightProgram();
	public static native int loadHardlightProgramV2();
	public static native int loadMultiplyProgram();
	public static native int loadMultiplyProgramV2();
	public static native int loadColorBurnProgram();
	public static native int loadColorBurnProgramV2();
	public static native int loadColorDodgeProgram();
	public static native int loadColorDodgeProgramV2();
	public static native int loadLinearDodgeProgram();
	public static native int loadLinearDodgeProgramV2();
	public static native int loadSoftLightProgram();
	public static native int loadSoftLightProgramV2();
	public static native int loadOverlayProgram();
	public static native int loadOverlayProgramV2();
	public static native int loadVividLightProgram();
	public static native int loadVividLightProgramV2();
	public static native int loadLinearLightProgram();
	public static native int loadLinearLightProgramV2();
	public static native int loadLightenProgram();
	public static native int loadLightenProgramV2();
	public static native int loadDarkenProgram();
	public static native int loadDarkenProgramV2();
	public static native int loadScreenProgram();
	public static native int loadScreenProgramV2();
	public static native int loadExclusionProgram();
	public static native int loadExclusionProgramV2();
	public static native int loadDifferenceProgram();
	public static native int loadDifferenceProgramV2();
	public static native int loadNormalProgramV2();
	public static native int loadVarianceProgram();
	public static native int loadArmaniProgram();

	public static native int loadLookUp64Program();

	public static native int loadScaleBlurFilterProgram();
	public static native int loadScaleBlurFilterProgram1();
	public static native int loadScaleBlurFilterProgram2();
	public static native int loadBlurProgram();
	public static native int loadCircleBlurProgram();
	public static native int loadShrinkNoseProgram();

	public static native int loadShapeNaturalProgram();
	public static native int loadShapeBigeyeProgram();
	public static native int loadShapeFatfaceProgram();
	public static native int loadShapeSadnessfaceProgram();
	public static native int loadShapeGourdfaceProgram();
	public static native int loadShapeMosaicProgram();
	public static native int loadShapeUpdownstrechProgram();
	public static native int loadShapeFaceExtrusionProgram();
	public static native int loadShapeSnakefaceProgram();
	public static native int loadShapeBigeyeFatFaceProgram();
	public static native int loadShapeBigeyeSlightFaceProgram();
	public static native int loadShapePalmFaceProgram();
	public static native int loadShapeBigmouthProgram();
	public static native int loadEyeSmileShapeProgramV2();
	public static native int loadManBeautyProgram();
	public static native int loadLipsHighLightProgram();
	public static native int loadWhitenTeethProgram();
	public static native int loadSmallFaceProgram();
	public static native int loadSmallFaceBigEyeProgram();
	public static native int loadCrazyShapeProgram();

	public static native int loadSuperCrazyShapeProgram();
	public static native int loadSuperCrazyShapeProgramV2();

	public static native int loadFilterDownloadProgram();
	public static native int loadFilterDownloadProgramV2();

	public static native int loadCompositeProgram(); //多种文理合成


}
