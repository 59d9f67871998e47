/*
 * Stand-in for the maker's closed image filter library (libPocoImage.so). Every filter returns at
 * once and leaves the pictures it is given as they were; results are 0, point lists are NULL, a
 * deformation handle is 1 and the CPU core count is 1. Only the JNI functions the app calls are
 * here; none of this is the maker's code.
 */
#include <jni.h>

/* PocoNativeFilter.calcOpacity */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_calcOpacity(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.shapeAll */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_shapeAll(JNIEnv *env, jclass clazz, jobject src, jintArray faces, jint srcIndex, jint big_eye, jint cloest_mouth, jint big_mouth, jint nose_shrink, jint nose_wing, jint chin_down, jint cheek_shrink, jint cheek_up, jint face_beauty, jint eye_beauty, jint eye_spacing)
{
    return 0;
}

/* PocoNativeFilter.shrink */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_shrink(JNIEnv *env, jclass clazz, jobject src, jint startX, jint startY, jint endX, jint endY, jint offsetX, jint offsetY, jint srcX, jint srcY, jint channel, jint mode, jint opacity)
{
    return 0;
}

/* PocoNativeFilter.eyebrow_resize */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_eyebrow_1resize(JNIEnv *env, jclass clazz, jobject vSrcImg, jintArray faces, jint cur_x_in_img)
{
    return 0;
}

/* PocoNativeFilter.Eyebrow */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_Eyebrow(JNIEnv *env, jclass clazz, jobject vSrcImg, jobject mask, jintArray Landmark)
{
    return 0;
}

/* PocoNativeFilter.CrazyDeformationInit */
JNIEXPORT jlong JNICALL Java_cn_garmevio_image_PocoNativeFilter_CrazyDeformationInit(JNIEnv *env, jclass clazz, jint width, jint height)
{
    return 1;
}

/* PocoNativeFilter.releaseDeformation */
JNIEXPORT void JNICALL Java_cn_garmevio_image_PocoNativeFilter_releaseDeformation(JNIEnv *env, jclass clazz, jlong crazyNative)
{
    (void)env; (void)clazz;
}

/* PocoNativeFilter.crazyFaceShape */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyFaceShape(JNIEnv *env, jclass clazz, jlong crazyNative, jfloatArray oldFaceBuf, jint panelIndex, jint faceIndex, jfloat changeValueX, jfloat changeValueY, jfloat reduceValue, jfloat faceLeftRightValue, jfloat cheekProtuberanceX, jfloat cheekProtuberanceY, jfloat eyeValue, jobject overlay)
{
    return 0;
}

/* PocoNativeFilter.crazyHeadAndChinTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyHeadAndChinTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint dstTriPts, jint panelIndex, jint faceIndex, jfloat faceLongFat, jfloat cloestMouth, jfloat chinSmooth)
{
    return 0;
}

/* PocoNativeFilter.crazyHeadTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyHeadTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint panelIndex, jint faceIndex, jfloat changeValueX)
{
    return 0;
}

/* PocoNativeFilter.crazyNoseShrinkTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyNoseShrinkTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint dstTriPts, jint change_index, jfloat change_value)
{
    return 0;
}

/* PocoNativeFilter.crazyCheekboneTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyCheekboneTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint dstTriPts, jint change_index, jfloat change_value, jfloat faceLeftRightValue)
{
    return 0;
}

/* PocoNativeFilter.crazyMouthTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyMouthTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint panelIndex, jint faceIndex, jfloat mouth_change_k, jfloat mouth_temple_change_value)
{
    return 0;
}

/* PocoNativeFilter.crazyNoseRoundTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyNoseRoundTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint dstTriPts, jint change_index, jfloat change_value, jfloat faceLeftRightValue)
{
    return 0;
}

/* PocoNativeFilter.crazyChinTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyChinTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint panelIndex, jint faceIndex, jfloat chinValue, jfloat faceLeftRightValue)
{
    return 0;
}

/* PocoNativeFilter.crazyEyeSmileShape */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyEyeSmileShape(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint eyes_index, jint face_index, jfloat leftBigValueX, jfloat leftBigValueY, jfloat rightBigValueX, jfloat rightBigValueY, jfloat leftSmileValue, jfloat rightSmileValue)
{
    return 0;
}

/* PocoNativeFilter.crazyEyeTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyEyeTri(JNIEnv *env, jclass clazz, jlong crazyNative, jintArray faces, jint eyes_index, jint face_index, jfloat eyeScaleX, jfloat eyeScaleY)
{
    return 0;
}

/* PocoNativeFilter.PaintingTextureMask */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_PaintingTextureMask(JNIEnv *env, jclass clazz, jobject src, jobject bitmap1, jobject texture)
{
    return 0;
}

/* PocoNativeFilter.blendBmp */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_blendBmp(JNIEnv *env, jclass clazz, jobject src, jobject bitmap2, jint opacity)
{
    return 0;
}

/* PocoNativeFilter.different */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_different(JNIEnv *env, jclass clazz, jobject src, jobject bitmap2)
{
    return 0;
}

/* PocoNativeFilter.star_v */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_star_1v(JNIEnv *env, jclass clazz, jobject src, jint channel, jint compisiteMode, jint opacity, jint dstX, jint dstY, jint dstWidth, jint dstHeight, jint dstRatio, jint srcX, jint srcY, jint srcRatio)
{
    return 0;
}

/* PocoNativeFilter.star_oval */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_star_1oval(JNIEnv *env, jclass clazz, jobject src, jint channel, jint compisiteMode, jint opacity, jint dstX, jint dstY, jint dstWidth, jint dstHeight, jint dstRatio, jint srcX, jint srcY, jint srcRatio)
{
    return 0;
}

/* PocoNativeFilter.star_circle */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_star_1circle(JNIEnv *env, jclass clazz, jobject src, jint channel, jint compisiteMode, jint opacity, jint dstX, jint dstY, jint dstWidth, jint dstHeight, jint dstRatio, jint srcX, jint srcY, jint srcRatio)
{
    return 0;
}

/* PocoNativeFilter.star_goldenT */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_star_1goldenT(JNIEnv *env, jclass clazz, jobject src, jint channel, jint compisiteMode, jint opacity, jint dstX, jint dstY, jint dstWidth, jint dstHeight, jint dstRatio, jint srcX, jint srcY, jint srcRatio)
{
    return 0;
}

/* PocoNativeFilter.star_goldenB */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_star_1goldenB(JNIEnv *env, jclass clazz, jobject src, jint channel, jint compisiteMode, jint opacity, jint dstX, jint dstY, jint dstWidth, jint dstHeight, jint dstRatio, jint srcX, jint srcY, jintArray faces, jint cur_x_in_img)
{
    return 0;
}

/* PocoNativeFilter.AutoShrinkFace */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_AutoShrinkFace(JNIEnv *env, jclass clazz, jobject bitmap, jintArray faceInfo, jint cur_x_in_img)
{
    return 0;
}

/* PocoNativeFilter.BigHeadCircle */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_BigHeadCircle(JNIEnv *env, jclass clazz, jobject bitmap, jint cur_x_src_img, jint cur_y_src_img, jint rad, jint strength)
{
    return 0;
}

/* PocoNativeFilter.BigHeadEllipse */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_BigHeadEllipse(JNIEnv *env, jclass clazz, jobject bitmap, jint cur_x_src_img, jint cur_y_src_img, jint hradius, jint vradius, jint rotate, jint strength)
{
    return 0;
}

/* PocoNativeFilter.bigeye */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_bigeye(JNIEnv *env, jclass clazz, jobject src, jint cur_x_src_img, jint cur_y_src_img, jint rad, jint smrstrth, jint nMode)
{
    return 0;
}

/* PocoNativeFilter.brightEye */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_brightEye(JNIEnv *env, jclass clazz, jobject src, jint cur_x_src_img, jint cur_y_src_img, jint rad, jint strength, jint nMode)
{
    return 0;
}

/* PocoNativeFilter.MakeUpLipsColor */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_MakeUpLipsColor(JNIEnv *env, jclass clazz, jobject vSrcImg, jintArray faces, jintArray Landmark, jint r, jint g, jint b)
{
    return 0;
}

/* PocoNativeFilter.MakeUpLipsTexture */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_MakeUpLipsTexture(JNIEnv *env, jclass clazz, jobject vSrcImg, jobject mask, jintArray faces, jintArray Landmark, jint R, jint G, jint B)
{
    return 0;
}

/* PocoNativeFilter.MakeUpLipsMask */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_MakeUpLipsMask(JNIEnv *env, jclass clazz, jobject vSrcImg, jobject maskMat, jintArray landmark, jint facebuteflag, jint strength)
{
    return 0;
}

/* PocoNativeFilter.MakeUpBenefitLips */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_MakeUpBenefitLips(JNIEnv *env, jclass clazz, jobject src, jobject maskBmp, jintArray landmark, jintArray rect, jint width, jint height, jint strength)
{
    return 0;
}

/* PocoNativeFilter.getPoints1 */
JNIEXPORT jintArray JNICALL Java_cn_garmevio_image_PocoNativeFilter_getPoints1(JNIEnv *env, jclass clazz, jint left, jint top, jint angle)
{
    return NULL;
}

/* PocoNativeFilter.getPoints */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_getPoints(JNIEnv *env, jclass clazz, jintArray points, jint leftEyePro, jint rightEyePro, jint minWidth)
{
    return 0;
}

/* PocoNativeFilter.clearPoints */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_clearPoints(JNIEnv *env, jclass clazz)
{
    return 0;
}

/* PocoNativeFilter.closeEye */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_closeEye(JNIEnv *env, jclass clazz, jobject src, jintArray faces, jint face_index)
{
    return 0;
}

/* PocoNativeFilter.closeSingleEye */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_closeSingleEye(JNIEnv *env, jclass clazz, jobject src, jintArray faces, jint face_index, jint eye_index)
{
    return 0;
}

/* PocoNativeFilter.getCpuCoreCount */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_getCpuCoreCount(JNIEnv *env, jclass clazz)
{
    return 1;
}

/* PocoNativeFilter.circleBlurCompositeV2 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_circleBlurCompositeV2(JNIEnv *env, jclass clazz, jobject src, jintArray polygon, jint num)
{
    return 0;
}

/* PocoNativeFilter.lipstick_imga */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_lipstick_1imga(JNIEnv *env, jclass clazz, jobject vSrcImg, jobject Mask, jint lipstickindex, jintArray Landmark)
{
    return 0;
}

/* PocoNativeFilter.PaintingMask */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_PaintingMask(JNIEnv *env, jclass clazz, jobject srcBitmap, jint Facebeauteflag, jint width, jint height)
{
    return 0;
}

/* PocoNativeFilter.eyeContactCombine */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_eyeContactCombine(JNIEnv *env, jclass clazz, jobject srcBitmap, jobject mat_2, jintArray Landmark)
{
    return 0;
}

/* PocoNativeFilter.liquefy */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_liquefy(JNIEnv *env, jclass clazz, jobject src, jint srcX, jint srcY, jint dstX, jint dstY, jint startX, jint startY)
{
    return 0;
}

/* PocoNativeFilter.liquefyContinuous */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_liquefyContinuous(JNIEnv *env, jclass clazz, jobject src, jintArray radius, jintArray offset, jintArray start, jintArray end, jint length)
{
    return 0;
}

/* PocoNativeFilter.manualThinBody */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_manualThinBody(JNIEnv *env, jclass clazz, jobject src, jint value, jint radius, jint cur_x_src_img, jint cur_y_src_img, jint nMode)
{
    return 0;
}

/* PocoNativeFilter.manualThinBodyContinuous */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_manualThinBodyContinuous(JNIEnv *env, jclass clazz, jobject src, jintArray value, jintArray center, jintArray radius, jint length)
{
    return 0;
}

/* PocoNativeFilter.cheekUp */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_cheekUp(JNIEnv *env, jclass clazz, jobject src, jint strength, jint radius, jint channel, jint compisiteMode, jint opacity, jint srcX, jint srcY)
{
    return 0;
}

/* PocoNativeFilter.smile */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_smile(JNIEnv *env, jclass clazz, jobject src, jint rad, jint strength, jint start_x, jint start_y, jint angle, jint ratio, jint nMode)
{
    return 0;
}

/* PocoNativeFilter.CameraSkinBeauty */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_CameraSkinBeauty(JNIEnv *env, jclass clazz, jobject src, jbyteArray MaskBuf, jint strenth)
{
    return 0;
}

/* PocoNativeFilter.autoRemoveBlemsh */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_autoRemoveBlemsh(JNIEnv *env, jclass clazz, jobject bitmap, jintArray faceInfo, jintArray Landmark)
{
    return 0;
}

/* PocoNativeFilter.NV21data2Bitmap */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_NV21data2Bitmap___3BIILandroid_graphics_Bitmap_2(JNIEnv *env, jclass clazz, jbyteArray data, jint width, jint height, jobject resSmallJpg)
{
    return 0;
}

/* PocoNativeFilter.NV21data2Bitmap */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_NV21data2Bitmap___3BIILandroid_graphics_Bitmap_2I(JNIEnv *env, jclass clazz, jbyteArray data, jint width, jint height, jobject bitmap, jint mirror)
{
    return 0;
}

/* PocoNativeFilter.remove_blemish */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_remove_1blemish(JNIEnv *env, jclass clazz, jobject src, jint cur_x_src_img, jint cur_y_src_img, jint rad)
{
    return 0;
}

/* PocoNativeFilter.remove_circle */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_remove_1circle(JNIEnv *env, jclass clazz, jobject bitmap, jint cur_x_src_img, jint cur_y_src_img, jint radius, jint strength, jint beginC)
{
    return 0;
}

/* PocoNativeFilter.remove_blemish_continuous */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_remove_1blemish_1continuous(JNIEnv *env, jclass clazz, jobject src, jintArray radius, jintArray offset, jint length)
{
    return 0;
}

/* PocoNativeFilter.composite */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_composite(JNIEnv *env, jclass clazz, jobject bmpSrc, jobject backBmp, jint back_s_x, jint back_s_y, jint back_w, jint back_h, jint chan, jint mode, jint opac, jint fgX, jint fgY, jint fgW, jint fgH)
{
    return 0;
}

/* PocoNativeFilter.compositefun */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_compositefun(JNIEnv *env, jclass clazz, jobject bmpSrc, jobject bmp, jint width, jint height, jint opacity)
{
    return 0;
}

/* PocoNativeFilter.compositeImageRectChannel */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_compositeImageRectChannel(JNIEnv *env, jclass clazz, jobject bmpSrc, jobject bmp, jint srcX, jint srcY, jint srcWidth, jint srcHeight, jint dstX, jint dstY, jint dstWidth, jint dstHeight, jint channel, jint mode, jint opac)
{
    return 0;
}

/* PocoNativeFilter.compositeNoMaskAlpha */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_compositeNoMaskAlpha(JNIEnv *env, jclass clazz, jobject bmpSrc, jobject bmp, jint back_s_x, jint back_s_y, jint back_w, jint back_h, jint chan, jint mode, jint opac, jint fgX, jint fgY, jint fgW, jint fgH)
{
    return 0;
}

/* PocoNativeFilter.moreBeauteCosmetics */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_moreBeauteCosmetics(JNIEnv *env, jclass clazz, jobject src, jobject makeFile, jint makeType, jint angletop, jint angleleft, jint colort, jint colorl, jint centerleft, jint centertop, jint width, jint height)
{
    return 0;
}

/* PocoNativeFilter.moreBeauteNivea2 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_moreBeauteNivea2(JNIEnv *env, jclass clazz, jobject bitmap, jint left, jint top, jint width, jint height, jint input, jint light, jint black, jint white, jint kernal2, jint skin_effect, jint skin_radius)
{
    return 0;
}

/* PocoNativeFilter.moreBeauteMicroAdjust */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_moreBeauteMicroAdjust(JNIEnv *env, jclass clazz, jobject bitmap, jobject bitmap1, jint type, jstring bossInfo, jintArray faceInfo, jintArray Landmark, jint soaftLevel)
{
    return 0;
}

/* PocoNativeFilter.smoothSkinFile */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_smoothSkinFile(JNIEnv *env, jclass clazz, jobject bitmap, jstring path)
{
    return 0;
}

/* PocoNativeFilter.fakeGlass */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_fakeGlass(JNIEnv *env, jclass clazz, jobject src, jint isPart, jint deviation)
{
    return 0;
}

/* PocoNativeFilter.fakeGlassBeauty */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_fakeGlassBeauty(JNIEnv *env, jclass clazz, jobject bitmap, jint isPart, jint deviation)
{
    return 0;
}

/* PocoNativeFilter.crazyBeautyFilter03 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyBeautyFilter03(JNIEnv *env, jclass clazz, jobject src)
{
    return 0;
}

/* PocoNativeFilter.crazyBeautyFilter06 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyBeautyFilter06(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.crazyBeautyFilter09 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyBeautyFilter09(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.crazyBeautyFilter08 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyBeautyFilter08(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.crazyBeautyDefault */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyBeautyDefault(JNIEnv *env, jclass clazz, jobject bitmap, jstring bits, jstring path1, jintArray faceInfo, jintArray Landmark, jint mHeight, jint mWidth)
{
    return 0;
}

/* PocoNativeFilter.crazyBeautyMicroAdjust */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyBeautyMicroAdjust(JNIEnv *env, jclass clazz, jobject bitmap, jobject bitmap1, jint type, jstring path, jintArray faceInfo, jintArray Landmark, jint width, jint height)
{
    return 0;
}

/* PocoNativeFilter.crazyBeautyFilter13 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_crazyBeautyFilter13(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.realtimeBeautyDefault */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_realtimeBeautyDefault(JNIEnv *env, jclass clazz, jobject bitmap, jstring bits, jstring path1, jintArray faceInfo, jintArray Landmark, jint mHeight, jint mWidth)
{
    return 0;
}

/* PocoNativeFilter.realtimeBeautyMicroAdjust */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_realtimeBeautyMicroAdjust(JNIEnv *env, jclass clazz, jobject bitmap, jobject bitmap1, jint type, jstring path, jintArray faceInfo, jintArray Landmark, jint width, jint height)
{
    return 0;
}

/* PocoNativeFilter.realtimeBeautyV2 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_realtimeBeautyV2(JNIEnv *env, jclass clazz, jobject bitmap, jstring bits, jstring path1, jintArray faceInfo, jintArray Landmark, jint mHeight, jint mWidth, jint level)
{
    return 0;
}

/* PocoNativeFilter.testArithmetic2 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_testArithmetic2(JNIEnv *env, jclass clazz, jobject bitmap, jobject bitmap1)
{
    return 0;
}

/* PocoNativeFilter.Vivo */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_Vivo(JNIEnv *env, jclass clazz, jobject bitmap, jobject makeFile)
{
    return 0;
}

/* PocoNativeFilter.printAdjust */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_printAdjust(JNIEnv *env, jclass clazz, jobject bitmap, jint flag, jint value1, jint value2)
{
    return 0;
}

/* PocoNativeFilter.OilmaskgetAngle */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_OilmaskgetAngle(JNIEnv *env, jclass clazz, jint height, jint halfHeight)
{
    return 0;
}

/* PocoNativeFilter.PaintingMask01 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_PaintingMask01(JNIEnv *env, jclass clazz, jobject bmp, jobject Mask_Paint, jobject Mask_Bmp, jint Paint_w, jint Paint_h, jint a_w, jint a_h, jint a_arg)
{
    return 0;
}

/* PocoNativeFilter.PaintingMask02 */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_PaintingMask02(JNIEnv *env, jclass clazz, jobject bitmap, jobject bitmap1, jobject bitmap2, jint Paint_w, jint Paint_h, jint a_w, jint a_h, jint a_arg)
{
    return 0;
}

/* PocoNativeFilter.eyeContactwidth */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_eyeContactwidth(JNIEnv *env, jclass clazz, jobject srcBitmap, jintArray Landmark, jintArray ham)
{
    return 0;
}

/* PocoNativeFilter.eyeContactwidthAd */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_eyeContactwidthAd(JNIEnv *env, jclass clazz, jobject srcBitmap, jintArray Landmark, jintArray ham)
{
    return 0;
}

/* PocoNativeFilter.middAndroid */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_middAndroid(JNIEnv *env, jclass clazz, jobject src, jintArray faces, jintArray Landmark, jint system_level)
{
    return 0;
}

/* PocoNativeFilter.middAndroidF */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_middAndroidF(JNIEnv *env, jclass clazz, jobject src, jstring Image_path, jstring beautyparms_path, jintArray s_int, jintArray ks_src_int, jint flag)
{
    return 0;
}

/* PocoNativeFilter.littleAndroid */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_littleAndroid(JNIEnv *env, jclass clazz, jobject src, jintArray faces, jintArray Landmark, jint system_level)
{
    return 0;
}

/* PocoNativeFilter.littleAndroidF */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_littleAndroidF(JNIEnv *env, jclass clazz, jobject src, jstring Image_path, jstring beautyparms_path, jintArray s_int, jintArray ks_src_int, jint flag)
{
    return 0;
}

/* PocoNativeFilter.normalAndroid */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_normalAndroid(JNIEnv *env, jclass clazz, jobject src, jintArray faces, jintArray Landmark, jint system_level)
{
    return 0;
}

/* PocoNativeFilter.normalAndroidF */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_normalAndroidF(JNIEnv *env, jclass clazz, jobject src, jstring Image_path, jstring beautyparms_path, jintArray s_int, jintArray ks_src_int, jint flag)
{
    return 0;
}

/* PocoNativeFilter.moonlightAndroid */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_moonlightAndroid(JNIEnv *env, jclass clazz, jobject src, jintArray faces, jintArray Landmark, jint system_level)
{
    return 0;
}

/* PocoNativeFilter.moonlightAndroidF */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_moonlightAndroidF(JNIEnv *env, jclass clazz, jobject src, jstring Image_path, jstring beautyparms_path, jintArray s_int, jintArray ks_src_int, jint flag)
{
    return 0;
}

/* PocoNativeFilter.userAndroid */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_userAndroid(JNIEnv *env, jclass clazz, jobject src, jint level, jint skin_effect, jint sharp_level, jintArray faces, jintArray Landmark, jint face_index)
{
    return 0;
}

/* PocoNativeFilter.userAndroidF */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_userAndroidF(JNIEnv *env, jclass clazz, jobject src, jint level, jint skin_effect, jint sharp_level, jstring Image_path, jstring beautyparms_path, jstring bmp2_path, jintArray s_int, jintArray ks_src_int, jint flag)
{
    return 0;
}

/* PocoNativeFilter.testArithmetic */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_testArithmetic(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.CrazyShapeBitmap */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_CrazyShapeBitmap(JNIEnv *env, jclass clazz, jobject bitmap, jlong deformation)
{
    return 0;
}

/* PocoNativeFilter.DelaunayTriPoints */
JNIEXPORT jintArray JNICALL Java_cn_garmevio_image_PocoNativeFilter_DelaunayTriPoints(JNIEnv *env, jclass clazz, jint stride, jint height)
{
    return NULL;
}

/* PocoNativeFilter.ShapeTriMask */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_ShapeTriMask(JNIEnv *env, jclass clazz, jobject src, jobject mask, jintArray srcTriPts, jintArray dstTriPts, jintArray triPoints)
{
    return 0;
}

/* PocoNativeFilter.pbwarp */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_pbwarp(JNIEnv *env, jclass clazz, jobject vSrcImg, jintArray LandMark, jintArray dstLandMark)
{
    return 0;
}

/* PocoNativeFilter.pbwarpTri */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_pbwarpTri(JNIEnv *env, jclass clazz, jobject vSrcImg, jintArray LandMark, jintArray dstLandMark)
{
    return 0;
}

/* PocoNativeFilter.pbwarpTriByArray */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_pbwarpTriByArray(JNIEnv *env, jclass clazz, jobject vSrcImg, jintArray srcLandMark, jintArray dstLandMark, jintArray triPoints)
{
    return 0;
}

/* PocoNativeFilter.BaseHno */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_BaseHno(JNIEnv *env, jclass clazz, jobject bitmap, jint left, jint top, jint width, jint height, jint baseLevel, jint skinEffect, jint sharpLevel)
{
    return 0;
}

/* PocoNativeFilter.LightEffectAvoidFace */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_LightEffectAvoidFace(JNIEnv *env, jclass clazz, jobject bitmap, jobject bitmap2, jintArray FaceBuf, jint effect_index)
{
    return 0;
}

/* PocoNativeFilter.diffuse */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_diffuse(JNIEnv *env, jclass clazz, jobject bitmap, jint type, jint left, jint top, jint level)
{
    return 0;
}

/* PocoNativeFilter.makeupFundataion */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_makeupFundataion(JNIEnv *env, jclass clazz, jobject bitmap, jintArray faces, jintArray Landmark, jint _R, jint _G, jint _B)
{
    return 0;
}

/* PocoNativeFilter.MosaicEffect */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_MosaicEffect(JNIEnv *env, jclass clazz, jobject bitmap, jint level)
{
    return 0;
}

/* PocoNativeFilter.LoadfilterWithNoMask */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_LoadfilterWithNoMask(JNIEnv *env, jclass clazz, jobject src, jobject filter)
{
    return 0;
}

/* PocoNativeFilter.studio */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_studio(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.trudirect */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_trudirect(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PocoNativeFilter.vale */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_vale(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* FaceSwap.beauty */
JNIEXPORT jint JNICALL Java_com_elnenor_faceswaplibrary_FaceSwap_beauty(JNIEnv *env, jclass clazz, jobject src, jfloatArray facePoints, jint width, jint height, jint faceCount)
{
    return 0;
}

/* PocoNativeFilter.compositeColorByMask */
JNIEXPORT jint JNICALL Java_cn_garmevio_image_PocoNativeFilter_compositeColorByMask(JNIEnv *env, jclass clazz, jobject bmpSrc, jobject backBmp, jint fore_s_x, jint fore_s_y, jint fore_w, jint fore_h, jint chan, jint mode, jint opac, jint fgX, jint fgY, jint fgW, jint fgH, jint red, jint green, jint blue)
{
    return 0;
}
