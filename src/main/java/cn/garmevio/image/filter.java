/*
 * Wraps the native PocoNativeFilter routines in static helpers that beautify faces and apply
 * effects to Android bitmaps. Most effect methods accept only a non-null ARGB_8888 bitmap, turn
 * relative face coordinates in [0, 1] into pixels, and let native code edit the bitmap in place.
 * They return that same bitmap, or null (sometimes the input) when the input is rejected. Face
 * data flows from detectForshapeMulti, which runs PocoFaceTracker and fills shared static arrays,
 * to getFeatureCosmeticMulti, which reads them, so detection must come first. reFixPtsBShapes and
 * reFixPtsCosmetic keep an edited rect, the eye and mouth points and the 86 feature values
 * consistent with each other. Several methods recycle the mask bitmaps they are handed, so the
 * caller gives up those bitmaps.
 */
package cn.garmevio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Environment;

import com.elnenor.tracker.PocoFaceTracker;

import cn.garmevio.image.PocoImageInfo.ChannelType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.garmevio.pocolibs.R;

/**
 * @Description 图像滤镜与美颜处理接口
 */
public class filter
{
    /**
     * Integer codes for ShapeAll's type argument; each one selects one of the private parameter
     * builders, and ShapeAll leaves the image untouched for any other value.
     */
    public static class ShapeType
	{
		public static final int RabbitFace = 0; /*动物-兔子脸*/
		public static final int CatFace = 1;    /*动物-猫脸*/
		public static final int DeerFace = 2;   /*动物-鹿脸*/
		public static final int CartoonFace = 3;/*动物-卡通脸*/
		public static final int CuteDog = 4;    /*动物-真狗脸*/
	}
	/**
	 * Slot positions inside the 12-int parameter arrays that the get...Param builders fill and
	 * ShapeAll reads back. lengOfShapeInfo is the array length and the other fields are positions
	 * 0 through 11. The index fields are not final, so assigning to one would move the slot that
	 * every builder and ShapeAll use for that parameter.
	 */
	public static class PocoShapeInfo {
	    /**
	     * 美型参数的个数
	     */
        public static final int lengOfShapeInfo = 12;
        public static int faceRadius1 = 0;  /*1.面部形变1半径*/
        public static int faceStrength1 = 1;  /*1.面部形变1强度*/
        public static int faceRadius2 = 2;  /*2.面部形变2半径*/
        public static int faceStrength2 = 3;  /*2.面部形变2强度*/
        public static int chinRadius = 4;  /*3.下巴形变半径*/
        public static int chinStrength = 5;  /*3.下巴形变强度*/
        public static int smileStrength = 6;  /*4.笑纹形变强度*/
        public static int eyeStrength = 7;  /*5.眼睛形变强度*/
        public static int eyelac = 8;  /*6.泪痣参数*/
        public static int noseStrength = 9;  /*7.鼻子形变强度*/
        public static int MouthStrength = 10;  /*8.嘴巴形变强度*/
        public static int MouthRadius = 11;  /*8.嘴巴形变半径*/
	}
	private static final String TAG = "Filter";
	private static int beautyAutoIsOn = 1;//默认自动美妆功能打开
	 
	/**
	 * Copy of the first face's ten relative values (rect, left eye, right eye, mouth) from the
	 * last detectForshapeMulti that found faces; resetAllVal zeroes it.
	 */
	private static float[] facePointRel = new float[10];
	/**
	 * Face 0's 86 relative feature values as last produced by getFeatureCosmeticMulti.
	 */
	private static float[] featureRel = new float[86];
	
	/**
	 * Width of each tempFacePointsMulti row: slots 0–85 hold feature x,y pairs and slots 86–89
	 * hold the four rect values.
	 */
	private static final int AllPointNum = 90;//86个featurePts + 4个人脸框值
	
	/**
	 * One row per face from the last detection, laid out as AllPointNum describes; it stays null
	 * until a detection finds at least one face.
	 */
	private static float[][] tempFacePointsMulti = null;
	/**
	 * Per-face rect, eye and mouth values from the last detection; reFixPtsBShapes compares edited
	 * points against row face_idx of this array.
	 */
	private static float [][] faceDetectInfo = null;
	
	/**
	 * Set by every detectForshapeMulti call on a non-null bitmap, even when no face is found;
	 * getFeatureCosmeticMulti copies a row only while this flag is set.
	 */
	private static boolean DetectFlag = false;

    /**
     * 数据清零
     */
    private static void resetAllVal() {
        // Called at the start of each detection so that values from a previous image cannot remain
        // in rows the new detection skips.
        for (int i = 0; i < facePointRel.length; i++) {
            facePointRel[i] = 0.0f;
        }
        for (int i = 0; i < featureRel.length; i++) {
            featureRel[i] = 0.0f;
        }
        if (tempFacePointsMulti != null) {
            tempFacePointsMulti = null;
        }
        if (faceDetectInfo != null) {
            faceDetectInfo = null;
        }
        DetectFlag = false;
    }

    public static Bitmap decodeBmpARGB(Context context, int resId) {
        // inScaled=false decodes the drawable at its stored pixel size with no density scaling.
        // The decoded original is recycled afterwards, so only the copy survives.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap temp = BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inScaled = true;
        Bitmap argb = null;
        // copy(..., true) yields a mutable bitmap, which Canvas drawing and in-place native edits
        // on the result require.
        argb = temp.copy(Bitmap.Config.ARGB_8888, true);
        temp.recycle();
        return argb;
    }

    /**
     * Decodes with the default density scaling, then stretches the result into a new
     * mWidth×mHeight ARGB_8888 bitmap through resizeBitmap, so the output takes the requested size
     * and aspect ratio rather than the resource's.
     */
    public static Bitmap decodeBmpARGB(Context context, int resId, int mWidth, int mHeight) {
        Bitmap temp = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap argb = Bitmap.createBitmap(mWidth, mHeight, Config.ARGB_8888);
        resizeBitmap(argb, temp);
        temp.recycle();
        return argb;
    }

    /**
     * 绝对坐标系和相对坐标系之间的相互转化
     *
     * @param mSrcWidth  :待转换图像的宽
     * @param mSrcHeight :待转换图像的高
     * @param absp       :绝对坐标系中的坐标
     * @param relp       :相对坐标系坐标
     * @param num        :坐标值的个数
     * @return :转换时的返回值
     */
    public static int convertAbsp2Relp(int mSrcWidth, int mSrcHeight, int[] absp, float[] relp, int num) {
        int value = 0;
        // Returns 0 without writing when either array is null, and 1 otherwise. Even indices are x
        // values divided by the width and odd indices are y values divided by the height; num
        // counts values, not pairs. Example: width 1000, height 800 and absp {250, 400} give relp
        // {0.25, 0.5}.
        if (absp == null || relp == null) {
            return value;
        }

        for (int i = 0; i < num; i += 2) {
            relp[i] = (float) (absp[i]) / (float) (mSrcWidth);
        }
        for (int i = 1; i < num; i += 2) {
            relp[i] = (float) (absp[i]) / (float) (mSrcHeight);
        }
        value = 1;
        return value;
    }

    public static int convertRelp2Absp(int mTempDectWidth, int mTempDectHeight, int[] absp, float[] relp, int num) {
        int value = 0;
        if (absp == null || relp == null) {
            return value;
        }

        // Inverse of convertAbsp2Relp, but the cast truncates: 0.3337 × 1000 becomes 333, so a
        // round trip can lose up to one pixel per value.
        for (int i = 0; i < num; i += 2) {
            absp[i] = (int) (mTempDectWidth * relp[i]);
        }
        for (int i = 1; i < num; i += 2) {
            absp[i] = (int) (mTempDectHeight * relp[i]);
        }
        value = 1;
        return value;
    }

    /****
     * 重新设置图像的尺寸
     ***/
    public static void resizeBitmap(Bitmap dest_bmp, Bitmap src_bmp) {
        if (null == src_bmp || null == dest_bmp) {
            return;
        }
        // new antialiased Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int _destW = dest_bmp.getWidth();
        int _destH = dest_bmp.getHeight();
        // dest_bmp must be mutable because a Canvas draws into it.
        Canvas canvas = new Canvas(dest_bmp);
        // The draw filter adds bitmap filtering, so scaled pixels are interpolated rather than
        // taken from the nearest source pixel.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Matrix mx = new Matrix();
        // Separate x and y factors stretch the source to cover dest exactly, so the aspect ratio
        // is not kept: a 200×100 source drawn into 100×100 uses factors 0.5 and 1.0.
        mx.postScale((float) (_destW) / src_bmp.getWidth(), (float) (_destH) / src_bmp.getHeight());
        paint.setAntiAlias(true);
        canvas.drawBitmap(src_bmp, mx, paint);
    }

    /**
     * 获取手机CPU的内核数目
     *
     * @return
     */
    public static int getCoreCount() {
        return PocoNativeFilter.getCpuCoreCount();
    }

    /**
     * 基于图片的磨皮
     *
     * @param destBmp
     * @return
     */
    public static Bitmap smoothSkinFile(Bitmap destBmp) {
        Bitmap reval = destBmp;
        // Only a non-null ARGB_8888 bitmap is processed; the method returns the same bitmap after
        // native code has worked on it, or null when the input is rejected.
        if (destBmp == null || Config.ARGB_8888 != destBmp.getConfig()) {
            reval = null;
        } else {
            // Native code receives a file path under external storage; deleteAllCacheFilterFile
            // empties this same beautify folder.
            String cacheFoldPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" +
                    File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_smooth.img";

            File file = new File(cacheFoldPath);
            File parentFile = file.getParentFile();
            // The parent folders are created first so that the folder exists before native code
            // receives the path.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            PocoNativeFilter.smoothSkinFile(destBmp, cacheFoldPath);
        }
        return reval;
    }

    /**
     * Runs the face tracker on destBmp and fills the shared static arrays. It returns one 10-float
     * row per detected face (rect in 0–3, left eye 4–5, right eye 6–7, mouth 8–9), or null when
     * the bitmap is null or no face is found. It is synchronized with getFeatureCosmeticMulti
     * because both replace or read the same static arrays.
     */
    public static synchronized float[][] detectForshapeMulti(Context context, Bitmap destBmp) {
        float[][] reval = null;
        if (destBmp == null) {
            return reval;
        }
        // Clears the previous detection first, so a null or empty result leaves no stale rows
        // behind.
        resetAllVal();
        PocoFaceInfo[] detected = PocoFaceTracker.getInstance().trackFaces2(destBmp);
        // The flag is set even when nothing is detected; getFeatureCosmeticMulti then has no rows
        // to read because tempFacePointsMulti stays null.
        DetectFlag = true;
        if (detected != null && detected.length > 0) {
            reval = new float[detected.length][10];
            tempFacePointsMulti = new float[detected.length][AllPointNum];
            faceDetectInfo = new float[detected.length][10];
            for (int j = 0; j < detected.length; ++j) {
                float[] top_right_rel = detected[j].getFaceRect();
                // A face whose rect or feature array is missing is skipped, and its rows stay all
                // zero in reval, faceDetectInfo and tempFacePointsMulti. The zero in slot 88 is
                // what getFeatureCosmeticMulti later uses to recognise such a face.
                if (top_right_rel == null) {
                    continue;
                }
                float[] facePoint_rel = detected[j].getFaceFeaturesMakeUp();
                if (facePoint_rel == null) {
                    continue;
                }
                // The tracker's first four rect values go into slots 86–89 of the feature row as
                // well as into both 10-float rows.
                tempFacePointsMulti[j][86] = faceDetectInfo[j][0] = reval[j][0] = top_right_rel[0];
                tempFacePointsMulti[j][87] = faceDetectInfo[j][1] = reval[j][1] = top_right_rel[1];
                tempFacePointsMulti[j][88] = faceDetectInfo[j][2] = reval[j][2] = top_right_rel[2];
                tempFacePointsMulti[j][89] = faceDetectInfo[j][3] = reval[j][3] = top_right_rel[3];

                faceDetectInfo[j][4] = reval[j][4] = top_right_rel[4]; // 左眼
                faceDetectInfo[j][5] = reval[j][5] = top_right_rel[5];

                faceDetectInfo[j][6] = reval[j][6] = top_right_rel[6];   // 右眼
                faceDetectInfo[j][7] = reval[j][7] = top_right_rel[7];

                faceDetectInfo[j][8] = reval[j][8] = top_right_rel[8]; // 嘴巴
                faceDetectInfo[j][9] = reval[j][9] = top_right_rel[9];

                // Copies 43 x,y pairs into slots 0–85, so facePoint_rel must hold at least 86
                // values.
                for (int k = 0; k < 43; k++) {
                    tempFacePointsMulti[j][2 * k] = facePoint_rel[2 * k];
                    tempFacePointsMulti[j][2 * k + 1] = facePoint_rel[2 * k + 1];
                }
            }

            // Only face 0 is mirrored into facePointRel; if face 0 was skipped above, zeros are
            // copied.
            for (int k = 0; k < 10; k++) {
                facePointRel[k] = reval[0][k];
            }
        } else {
            reval = null;
        }
        return reval;
    }

    /**
     * Returns the 86 feature values for each face from the last detectForshapeMulti. It returns
     * null when that detection found no faces, or when no detection has run since a reset. A face
     * the detection skipped gets a row of zeros.
     */
    public static synchronized float[][] getFeatureCosmeticMulti() {
        float[][] reval = null;
        if (tempFacePointsMulti != null && tempFacePointsMulti.length > 0) {
            reval = new float[tempFacePointsMulti.length][86];
            for (int j = 0; j < tempFacePointsMulti.length; ++j) {
                // Slot 88 holds the rect width; a tracked face has a nonzero width, so a zero
                // there marks a face that was skipped.
                if (DetectFlag && tempFacePointsMulti[j][88] != 0.0f) {
                    for (int k = 0; k < 86; k++) {
                        reval[j][k] = tempFacePointsMulti[j][k];
                    }
                } else {
                    for (int k = 0; k < 86; k++) {
                        reval[j][k] = 0.0f;
                        featureRel[k] = 0.0f;
                    }
                }
            }
            // This final copy of row 0 overwrites any zeroing of featureRel done inside the loop,
            // so featureRel ends up as face 0's row in this branch.
            for (int k = 0; k < 86; k++) {
                featureRel[k] = reval[0][k];
            }
        }
        return reval;
    }

    /**
     * Builds a one-element face array that holds the default rect from initDetectPts and the
     * default feature layout from InitFeature. The feature slots that InitFeature does not write
     * (38, 39, 42, 43, 60, 61, 68, 69) stay zero in the new array.
     */
    public static PocoFaceInfo[] initFaceInfo() {
        PocoFaceInfo[] facetest = new PocoFaceInfo[1];
        facetest[0] = new PocoFaceInfo();
        facetest[0].initFaceinfo();

        float[] detectPts = new float[10];
        initDetectPts(detectPts);

        float[] featurePts = new float[86];
        InitFeature(featurePts);

        facetest[0].setFaceRect(detectPts);
        facetest[0].setMakeUpFeatures(featurePts);

        return facetest;
    }

    /**
     * @param context
     * @param face_idx
     * @param detectPts
     * @param featurePts
     * @param bmp
     * @Description: 重新修正一下
     */
    public static void reFixPtsBShapes(Context context, int face_idx, float[] detectPts, float[] featurePts, Bitmap bmp) {
        // When a detection exists, the edited eye and mouth values are scaled by 720 and compared
        // with faceDetectInfo[face_idx]. If all six lie within ±4 units (about 0.0056 in relative
        // terms), the method returns and changes nothing. face_idx must be a valid row of that
        // array.
        if (faceDetectInfo != null) {
            int[] temp_abs = new int[10];
            int[] faceRectRel_abs = new int[10];
            for (int i = 0; i < 10; i++) {
                temp_abs[i] = (int) (detectPts[i] * 720);
                faceRectRel_abs[i] = (int) (faceDetectInfo[face_idx][i] * 720);
            }
            int err_val = 4;
            if (temp_abs[4] >= faceRectRel_abs[4] - err_val && temp_abs[4] <= faceRectRel_abs[4] + err_val &&
                    temp_abs[5] >= faceRectRel_abs[5] - err_val && temp_abs[5] <= faceRectRel_abs[5] + err_val &&
                    temp_abs[6] >= faceRectRel_abs[6] - err_val && temp_abs[6] <= faceRectRel_abs[6] + err_val &&
                    temp_abs[7] >= faceRectRel_abs[7] - err_val && temp_abs[7] <= faceRectRel_abs[7] + err_val &&
                    temp_abs[8] >= faceRectRel_abs[8] - err_val && temp_abs[8] <= faceRectRel_abs[8] + err_val &&
                    temp_abs[9] >= faceRectRel_abs[9] - err_val && temp_abs[9] <= faceRectRel_abs[9] + err_val) {
                return;
            }
        }

        // Otherwise the rect in detectPts[0..3] is rebuilt from the eyes and mouth. When a bitmap
        // is given, featurePts is also moved to follow the edited points.
        reFixedPosition_android(detectPts);

        if (bmp != null) {
            float[] keyPoints = null;
            if (keyPoints == null) {
                // The left-eye delta is the edited left eye minus the feature left-eye centre at
                // 82/83. The same dx is added to each listed x slot and the same dy to each listed
                // y slot of the left brow (6–13) and eye (22–29) group, which moves the group
                // rigidly. Example: an edited eye x of 0.40 against a feature x of 0.39 shifts
                // each listed x by 0.01.
                float dLeft_x = detectPts[4] - featurePts[82];
                float dLeft_y = detectPts[5] - featurePts[83];

                featurePts[10] += dLeft_x;
                featurePts[8] += dLeft_x;
                featurePts[12] += dLeft_x;
                featurePts[6] += dLeft_x;
                featurePts[82] += dLeft_x;
                featurePts[22] += dLeft_x;
                featurePts[28] += dLeft_x;
                featurePts[26] += dLeft_x;
                featurePts[24] += dLeft_x;

                featurePts[11] += dLeft_y;
                featurePts[9] += dLeft_y;
                featurePts[13] += dLeft_y;
                featurePts[7] += dLeft_y;
                featurePts[83] += dLeft_y;
                featurePts[23] += dLeft_y;
                featurePts[29] += dLeft_y;
                featurePts[27] += dLeft_y;
                featurePts[25] += dLeft_y;

                // The right side mirrors the left, using centre 84/85 and the slots 14–21 and
                // 30–37.
                float dRight_x = detectPts[6] - featurePts[84];
                float dRight_y = detectPts[7] - featurePts[85];

                featurePts[18] += dRight_x;
                featurePts[16] += dRight_x;
                featurePts[20] += dRight_x;
                featurePts[14] += dRight_x;
                featurePts[84] += dRight_x;
                featurePts[30] += dRight_x;
                featurePts[36] += dRight_x;
                featurePts[34] += dRight_x;
                featurePts[32] += dRight_x;

                featurePts[19] += dRight_y;
                featurePts[17] += dRight_y;
                featurePts[21] += dRight_y;
                featurePts[15] += dRight_y;
                featurePts[85] += dRight_y;
                featurePts[31] += dRight_y;
                featurePts[37] += dRight_y;
                featurePts[35] += dRight_y;
                featurePts[33] += dRight_y;

                // The mouth reference is the midpoint of feature points 72/73 and 78/79. Its delta
                // moves the listed mouth slots and also the pairs 0/1, 2/3 and 4/5.
                float dMouse_x = detectPts[8] - (featurePts[72] + featurePts[78]) / 2;
                float dMouse_y = detectPts[9] - (featurePts[73] + featurePts[79]) / 2;
                featurePts[46] += dMouse_x;
                featurePts[58] += dMouse_x;
                featurePts[52] += dMouse_x;

                featurePts[72] += dMouse_x;
                featurePts[78] += dMouse_x;
                featurePts[64] += dMouse_x;

                featurePts[48] += dMouse_x;
                featurePts[50] += dMouse_x;
                featurePts[70] += dMouse_x;
                featurePts[56] += dMouse_x;
                featurePts[54] += dMouse_x;

                featurePts[74] += dMouse_x;
                featurePts[66] += dMouse_x;
                featurePts[80] += dMouse_x;
                featurePts[62] += dMouse_x;
                featurePts[76] += dMouse_x;

                featurePts[47] += dMouse_y;
                featurePts[59] += dMouse_y;
                featurePts[53] += dMouse_y;

                featurePts[73] += dMouse_y;
                featurePts[79] += dMouse_y;
                featurePts[65] += dMouse_y;

                featurePts[49] += dMouse_y;
                featurePts[51] += dMouse_y;
                featurePts[71] += dMouse_y;
                featurePts[57] += dMouse_y;
                featurePts[55] += dMouse_y;

                featurePts[75] += dMouse_y;
                featurePts[67] += dMouse_y;
                featurePts[81] += dMouse_y;
                featurePts[63] += dMouse_y;
                featurePts[77] += dMouse_y;

                featurePts[0] += dMouse_x;
                featurePts[1] += dMouse_y;

                featurePts[4] += dMouse_x;
                featurePts[5] += dMouse_y;

                featurePts[2] += dMouse_x;
                featurePts[3] += dMouse_y;

                // Each nose pair (40/41 and 44/45) moves by 40% of its own side's eye delta plus
                // 60% of the mouth delta. Example: a left-eye dx of 0.01 and a mouth dx of 0.02
                // give 0.004 + 0.012 = 0.016.
                float dLNose_x = 0.4f * dLeft_x + 0.6f * dMouse_x;
                float dLNose_y = 0.4f * dLeft_y + 0.6f * dMouse_y;
                float dRNose_x = 0.4f * dRight_x + 0.6f * dMouse_x;
                float dRNose_y = 0.4f * dRight_y + 0.6f * dMouse_y;

                featurePts[40] += dLNose_x;
                featurePts[41] += dLNose_y;

                featurePts[44] += dRNose_x;
                featurePts[45] += dRNose_y;
            } else {
                for (int i = 0; i < keyPoints.length; i++) {
                    int j = (int) keyPoints[i];
                    featurePts[i] = 0.0f;
                }
            }
            // Every value is then kept strictly inside (0, 1): anything ≤ 0 becomes 0.005 and
            // anything ≥ 1 becomes 0.995. For example, −0.02 becomes 0.005 and 1.0 becomes 0.995.
            for (int i = 0; i < 86; i++) {
                featurePts[i] = featurePts[i] > 0 ? ((featurePts[i] < 1) ? featurePts[i] : 0.995f) : 0.005f;
            }
        }
    }

    public static void reFixPtsCosmetic(float[] detectPts, float[] featurePts, Bitmap bmp) {
        if (bmp != null) {
            // Works in the opposite direction to reFixPtsBShapes. The eye points are taken from
            // the feature centres 82/83 and 84/85, and the mouth from the midpoint of 72/73 and
            // 78/79; the rect is then rebuilt from those. Nothing changes when bmp is null.
            detectPts[4] = featurePts[82];
            detectPts[5] = featurePts[83];

            detectPts[6] = featurePts[84];
            detectPts[7] = featurePts[85];

            detectPts[8] = (featurePts[72] + featurePts[78]) / 2;
            detectPts[9] = (featurePts[73] + featurePts[79]) / 2;

            reFixedPosition_android(detectPts);
        }
    }

    public static Bitmap moreBeauteNivea2(Bitmap destBmp, int fx, int fy, int fw, int fh, int lEyex, int lEyey, int rEyex, int rEyey, int mouthx, int mouthy, int value) {
        Bitmap reval = destBmp;
        if ((null == destBmp) || (Config.ARGB_8888 != destBmp.getConfig())) {
            reval = null;
        } else {
            // The coordinates here are already in pixels and go to native code unchanged.
            PocoNativeFilter.moreBeauteNivea2(destBmp, fx, fy, fw, fh, lEyex, lEyey, rEyex, rEyey, mouthx, mouthy, value);
        }
        return reval;
    }

    public static Bitmap shrink(Bitmap destBmp, float[] detectInfo, int detectSize, int value) {
        Bitmap reval = destBmp;
        // detectSize must be exactly 10; any other value returns null without touching the image.
        if (destBmp == null || Config.ARGB_8888 != destBmp.getConfig() || detectSize != 10) {
            reval = null;
        } else {
            int wd = destBmp.getWidth();
            int hd = destBmp.getHeight();

            // detectInfo holds relative values in the layout that detectForshapeMulti returns.
            // Each value is multiplied by the width (even index) or the height (odd index) and
            // truncated. Example: width 1080 and detectInfo[4] = 0.37 give lEyex 399.
            int fx = (int) (wd * detectInfo[0]);
            int fy = (int) (hd * detectInfo[1]);

            int fw = (int) (wd * detectInfo[2]);
            int fh = (int) (hd * detectInfo[3]);

            int lEyex = (int) (wd * detectInfo[4]);
            int lEyey = (int) (hd * detectInfo[5]);

            int rEyex = (int) (wd * detectInfo[6]);
            int rEyey = (int) (hd * detectInfo[7]);

            int mouthx = (int) (wd * detectInfo[8]);
            int mouthy = (int) (hd * detectInfo[9]);
            // The native call takes the mouth coordinates before the rect, an argument order
            // unlike moreBeauteNivea2 and starFace_goldenT.
            PocoNativeFilter.shrink(destBmp, mouthx, mouthy, fx, fy, fw, fh, lEyex, lEyey, rEyex, rEyey, value);
        }
        return reval;
    }

    public static Bitmap remove_blemish(Bitmap destBmp, float xScale, float yScale, float rScale) {
        Bitmap reval = destBmp;
        if ((null == destBmp) || (Config.ARGB_8888 != destBmp.getConfig())) {
            reval = null;
        } else {
            // The radius fraction is clamped to [0, 0.036111] of the width, and x, y and r are
            // rounded to the nearest pixel. Example: width 1080 and rScale 0.05 clamp to 0.036111
            // × 1080 ≈ 39.0, plus 0.5, so r is 39; xScale 0.5 gives x 540.
            if (rScale <= 0) {
                rScale = 0;
            } else if (rScale >= 0.036111f) {
                rScale = 0.036111f;
            }

            int x = (int) (0.5f + destBmp.getWidth() * xScale);
            int y = (int) (0.5f + destBmp.getHeight() * yScale);
            int r = (int) (0.5f + destBmp.getWidth() * rScale);
            PocoNativeFilter.remove_blemish(destBmp, x, y, r);
        }
        return reval;
    }

    public static Bitmap remove_blemish_continuous(Bitmap destBmp, float[] pointsPos, float[] pointsRadius, int pointCount) {
        Bitmap reval = destBmp;
        if ((null == destBmp) || (Config.ARGB_8888 != destBmp.getConfig())) {
            reval = null;
        } else {
            int w = destBmp.getWidth();
            int h = destBmp.getHeight();

            int[] radius = new int[pointCount];
            int[] point = new int[2 * pointCount];
            for (int i = 0; i < pointCount; i++) {
                // Each radius is clamped in place, so the caller's pointsRadius array comes back
                // modified. Positions are truncated while radii are rounded. pointsPos needs
                // 2×pointCount values and pointsRadius needs pointCount.
                pointsRadius[i] = (pointsRadius[i] <= 0.f ? 0.f : (pointsRadius[i] >= 0.036111f ? 0.036111f : pointsRadius[i]));
                point[2 * i] = (int) (pointsPos[2 * i] * w);
                point[2 * i + 1] = (int) (pointsPos[2 * i + 1] * h);
                radius[i] = (int) (pointsRadius[i] * w + 0.5f);
            }

            PocoNativeFilter.remove_blemish_continuous(destBmp, point, radius, pointCount);
        }
        return reval;
    }

    public static Bitmap liquefy(Bitmap destBmp, int input_radius, float xPos_start, float yPos_start, float xPos_end, float yPos_end, int liquefyIntensity) {
        Bitmap reval = destBmp;
        // destBmp must not be null, since its config is read before any other check. The positions
        // are relative and are truncated to pixels; input_radius is passed on in pixels as given.
        if (Config.ARGB_8888 != destBmp.getConfig()) {
            reval = null;
        } else {

            int w = destBmp.getWidth();
            int h = destBmp.getHeight();

            int xs = (int) (w * xPos_start);
            int ys = (int) (h * yPos_start);
            int xe = (int) (w * xPos_end);
            int ye = (int) (h * yPos_end);
            PocoNativeFilter.liquefy(destBmp, input_radius, xs, ys, xe, ye, liquefyIntensity);
        }
        return reval;
    }

    public static Bitmap liquefyContinuous(Bitmap destBmp, int[] input_radius, float[] xPos_start, float[] yPos_start, int[] liquefyIntensity, int pointCount) {
        Bitmap reval = destBmp;
        if (Config.ARGB_8888 != destBmp.getConfig()) {
            reval = null;
        } else {

            int w = destBmp.getWidth();
            int h = destBmp.getHeight();

            int[] stpts = new int[2 * pointCount];
            int[] enpts = new int[2 * pointCount];
            // xPos_start supplies the start point of stroke i as the pair at 2i and 2i+1, and
            // yPos_start supplies the end point at the same slots. Both arrays need 2×pointCount
            // values. input_radius and liquefyIntensity are passed through unchanged.
            for (int i = 0; i < pointCount; i++) {
                stpts[2 * i] = (int) (w * xPos_start[2 * i]);
                stpts[2 * i + 1] = (int) (h * xPos_start[2 * i + 1]);
                enpts[2 * i] = (int) (w * yPos_start[2 * i]);
                enpts[2 * i + 1] = (int) (h * yPos_start[2 * i + 1]);
            }

            PocoNativeFilter.liquefyContinuous(destBmp, input_radius, stpts, enpts, liquefyIntensity, pointCount);
        }
        return reval;
    }

    public static Bitmap diffuse(Bitmap destBmp, float xPos, float yPos, int maskRadius, int maskAlpha) {
        Bitmap reval = destBmp;
        if (Config.ARGB_8888 != destBmp.getConfig()) {
            reval = null;
        } else {
            int w = destBmp.getWidth();
            int h = destBmp.getHeight();
            // Only the centre is converted to pixels; maskRadius and maskAlpha go to native code
            // as given.
            int x = (int) (w * xPos);
            int y = (int) (h * yPos);
            PocoNativeFilter.diffuse(destBmp, x, y, maskRadius, maskAlpha);
        }
        return reval;
    }

    public static Bitmap testArithmetic(Bitmap destBmp) {
        Bitmap reval = destBmp;
        if ((null == destBmp)) {
            reval = null;
        } else {
            PocoNativeFilter.testArithmetic(destBmp);
        }
        return reval;
    }

    public static Bitmap testArithmetic2(Bitmap destBmp, Bitmap srcBmp) {
        Bitmap reval = destBmp;
        if ((null == destBmp) || (null == srcBmp)) {
            reval = null;
        } else {
            PocoNativeFilter.testArithmetic2(destBmp, srcBmp);
        }
        return reval;
    }

    public static void initDetectPts(float[] reval) {
        // Fills the ten-slot layout with a default face as fractions of the image. The rect has
        // origin (0.2, 0.25) and size (0.59, 0.44), followed by the left eye, right eye and mouth.
        // reval needs at least 10 slots.
        reval[0] = 0.2f;
        reval[1] = 0.25f;
        reval[2] = 0.59f;
        reval[3] = 0.44f;

        reval[4] = 0.37f;
        reval[5] = 0.43f;

        reval[6] = 0.61f;
        reval[7] = 0.42f;

        reval[8] = 0.5f;
        reval[9] = 0.63f;
    }

    /**
     * 根据眼睛和嘴巴的位置修正人脸框
     *
     * @param result
     * @return
     */
    public static int reFixedPosition_android(float[] result) {

        // Rebuilds the rect in slots 0–3 from the eyes (4–7) and mouth (8–9) on a 100-unit grid,
        // so the new rect values are multiples of 0.01 and slots 4–9 keep their values. Returns 1
        // when the rect is rebuilt and 0 when the array length is not 10.
        int value = 0;
        if (result.length != 10 || result == null) {

            return value;
        }

        int dw = 100;
        int dh = 100;
        int[] tempPts = new int[10];
        for (int i = 0; i < 5; i++) {
            tempPts[2 * i] = (int) (dw * result[2 * i]);
            tempPts[2 * i + 1] = (int) (dh * result[2 * i + 1]);
        }


        // Worked example with the initDetectPts values. Eyes at (37, 43) and (61, 42) and a mouth
        // y of 63 give eye_w 12, eye_cy 42 and eye_h 21. Left is 37 − 12×3/2 = 19 and top is 42 −
        // 10 = 32; width is 60 and height 42. The rect becomes (0.19, 0.32, 0.60, 0.42).
        int eye_w = (tempPts[6] - tempPts[4]) / 2;
        int eye_cy = (tempPts[5] + tempPts[7]) / 2;
        int eye_w_ratio = 3;

        // A mouth at or above the eye line gives eye_h 0, and therefore a rect of zero height.
        int eye_h = (tempPts[9] - eye_cy) < 0 ? 0 : (tempPts[9] - eye_cy);

        // Left and top are clamped at 0, and the width and height are cut so the rect ends at the
        // 100-unit edge.
        tempPts[0] = (tempPts[4] - eye_w * eye_w_ratio / 2) < 0 ? 0 : (tempPts[4] - eye_w * eye_w_ratio / 2);
        tempPts[1] = (eye_cy - eye_h / 2) < 0 ? 0 : (eye_cy - eye_h / 2);

        if (tempPts[0] + eye_w * 5 > dw) {
            tempPts[2] = dw - tempPts[0];
        } else {
            tempPts[2] = eye_w * 5;
        }

        if (tempPts[1] + eye_h * 2 > dh) {
            tempPts[3] = dh - tempPts[1];
        } else {
            tempPts[3] = eye_h * 2;
        }

        for (int i = 0; i < 2; i++) {
            result[2 * i] = (float) tempPts[2 * i] / dw;
            result[2 * i + 1] = (float) tempPts[2 * i + 1] / dh;
        }
        value = 1;
        return value;
    }

    public static Bitmap starFace_goldenT(Bitmap destBmp, float[] detectInfo, int detectSize, int value) {
        Bitmap reval = destBmp;
        if ((null == destBmp) || (Config.ARGB_8888 != destBmp.getConfig()) || detectSize != 10) {
            reval = null;
        } else {
            int wd = destBmp.getWidth();
            int hd = destBmp.getHeight();

            // Uses the same relative-to-pixel conversion as shrink, but passes the rect to native
            // code first.
            int fx = (int) (wd * detectInfo[0]);
            int fy = (int) (hd * detectInfo[1]);

            int fw = (int) (wd * detectInfo[2]);
            int fh = (int) (hd * detectInfo[3]);

            int lEyex = (int) (wd * detectInfo[4]);
            int lEyey = (int) (hd * detectInfo[5]);

            int rEyex = (int) (wd * detectInfo[6]);
            int rEyey = (int) (hd * detectInfo[7]);

            int mouthx = (int) (wd * detectInfo[8]);
            int mouthy = (int) (hd * detectInfo[9]);
            PocoNativeFilter.star_goldenT(destBmp, fx, fy, fw, fh, lEyex, lEyey, rEyex, rEyey, mouthx, mouthy, value);
        }
        return reval;
    }

    public static Bitmap starFace_goldenB(Bitmap destBmp, float[] detectInfo, int detectSize, int[] valueList, int valueListSize) {
        Bitmap reval = destBmp;
        if ((null == destBmp) || (Config.ARGB_8888 != destBmp.getConfig()) || detectSize != 10) {
            reval = null;
        } else {
            int wd = destBmp.getWidth();
            int hd = destBmp.getHeight();

            int fx = (int) (wd * detectInfo[0]);
            int fy = (int) (hd * detectInfo[1]);

            int fw = (int) (wd * detectInfo[2]);
            int fh = (int) (hd * detectInfo[3]);

            int lEyex = (int) (wd * detectInfo[4]);
            int lEyey = (int) (hd * detectInfo[5]);

            int rEyex = (int) (wd * detectInfo[6]);
            int rEyey = (int) (hd * detectInfo[7]);

            int mouthx = (int) (wd * detectInfo[8]);
            int mouthy = (int) (hd * detectInfo[9]);
            // valueList and valueListSize go to native code unchanged.
            PocoNativeFilter.star_goldenB(destBmp, fx, fy, fw, fh, lEyex, lEyey, rEyex, rEyey, mouthx, mouthy, valueList, valueListSize);
        }
        return reval;
    }

    public static Bitmap cheekUp(Bitmap destBmp, float[] detectInfo, int detectSize, int value) {
        Bitmap reval = destBmp;
        if ((null == destBmp) || (Config.ARGB_8888 != destBmp.getConfig()) || detectSize != 10) {
            reval = null;
        } else {
            int wd = destBmp.getWidth();
            int hd = destBmp.getHeight();
            // Only the eye and mouth slots 4–9 are used; the four rect slots are not read.
            int lEyex = (int) (wd * detectInfo[4]);
            int lEyey = (int) (hd * detectInfo[5]);

            int rEyex = (int) (wd * detectInfo[6]);
            int rEyey = (int) (hd * detectInfo[7]);

            int mouthx = (int) (wd * detectInfo[8]);
            int mouthy = (int) (hd * detectInfo[9]);
            PocoNativeFilter.cheekUp(destBmp, lEyex, lEyey, rEyex, rEyey, mouthx, mouthy, value);
        }
        return reval;
    }

    /**
     * 化妆素材的绘制
     *
     * @param dest          原始图像
     * @param mask          绘制图像
     * @param style         化妆样式
     * @param offx          绘制图像的偏移x
     * @param offy          绘制图像的偏移y
     * @param styleWidth    绘制图像的宽度
     * @param styleHeight   绘制图像的高度
     * @param rectInfo      人脸参数，4~7为左右眼坐标
     * @param facecosmetics 化妆种类 0或1，其它类型不做处理
     * @return
     */
    public static Bitmap moreBeauteCosmetics(Bitmap dest, Bitmap mask, int style, int offx, int offy, int styleWidth, int styleHeight, int[] rectInfo, int facecosmetics) {
        // Returns null for a missing or non-ARGB_8888 bitmap, and returns mask untouched when
        // facecosmetics is neither 0 nor 1. Otherwise mask is returned after the native call,
        // which receives both dstmask and mask.
        if ((null == dest) || (null == mask)
                || (Config.ARGB_8888 != dest.getConfig())
                || (Config.ARGB_8888 != mask.getConfig())) {
            return null;
        }
        int lefteye_xPos = rectInfo[4];
        int lefteye_yPos = rectInfo[5];
        int right_xPos = rectInfo[6];
        int right_yPos = rectInfo[7];
        // diff_wh is the distance between the eyes in pixels; eyes at (100, 200) and (160, 280)
        // give sqrt(3600 + 6400) = 100.
        int diff_wh = (int) Math.sqrt((right_xPos - lefteye_xPos) * (right_xPos - lefteye_xPos) + (right_yPos - lefteye_yPos) * (right_yPos - lefteye_yPos));

        Bitmap dstmask = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Config.ARGB_8888);
        Matrix mx = new Matrix();
        int mask_tp_leftx, mask_tp_lefty;
        mask_tp_leftx = offx;
        mask_tp_lefty = offy;
        // dstmask receives the part of dest that begins at (offx, offy), moved by a tenth of the
        // eye distance. With diff_wh 100, case 0 maps dest point (offx, offy − 10) to dstmask's
        // origin, and case 1 maps (offx, offy + 10).
        switch (facecosmetics) {
            case 0:
                mx.postTranslate(-mask_tp_leftx, -mask_tp_lefty + diff_wh / 10);
                break;
            case 1:
                mx.postTranslate(-mask_tp_leftx, -mask_tp_lefty - diff_wh / 10);
                break;
            default:
                return mask;
        }
        // The translated region is then scaled by the ratio of mask size to style size, so a
        // styleWidth-wide slice of dest fills the mask's full width.
        float stylewidth2dectwidth = (float) mask.getWidth() / styleWidth;
        float styleheight2dectheight = (float) mask.getHeight() / styleHeight;
        mx.postScale(stylewidth2dectwidth, styleheight2dectheight);
        Canvas canvas = new Canvas(dstmask);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(dest, mx, paint);
        PocoNativeFilter.moreBeauteCosmetics(dstmask, mask, style, offx, offy, styleWidth, styleHeight, lefteye_xPos, lefteye_yPos, right_xPos, right_yPos);
        // dstmask is temporary and is recycled here; mask is the bitmap handed back to the caller.
        dstmask.recycle();
        return mask;
    }

    public static void destroyDetectCamera() {
    }

    public static int deleteAllCacheFilterFile() {
        int value = 0;
        String cacheFoldPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + "beautyCamera"
                + File.separator
                + "appdata"
                + File.separator + "beautify";
        File file = new File(cacheFoldPath);
        // Returns 1 only when the folder exists and is a directory. Only plain files directly
        // inside it are deleted; subfolders and their contents are kept, and failed deletions are
        // not reported.
        if (!file.exists()) {
            // No File
            return value;
        } else {
            if (file.isDirectory()) {
                String fileList[] = file.list();
                for (int i = 0; i < fileList.length; i++) {
                    File tempFile;
                    if (cacheFoldPath.endsWith(File.separator)) {
                        tempFile = new File(cacheFoldPath + fileList[i]);
                    } else {
                        tempFile = new File(cacheFoldPath + File.separator
                                + fileList[i]);
                    }
                    if (tempFile.isFile()) {
                        tempFile.delete();
                    }
                }
                value = 1;
                return value;
            } else {
                //This is not a Directory
                return value;
            }
        }
    }

    public static Bitmap different(Bitmap previous, Bitmap current) {
        PocoNativeFilter.different(previous, current);
        return previous;
    }

    public static int calcOpacity(Bitmap src) {
        if (src == null) return 0;
        return PocoNativeFilter.calcOpacity(src);
    }

    public static Bitmap manualThinBody(Bitmap destBmp, float xOffset, float startX, float startY, float endX, float endY) {
        Bitmap reval = destBmp;
        if (Config.ARGB_8888 != destBmp.getConfig()) {
            reval = null;
        } else {
            // xOffset is clamped to [0.0625, 0.109375] of the width, and the radius is 1.4 times
            // that in pixels, truncated. Example: width 1080 and xOffset 0.08 give 1.4 × 0.08 ×
            // 1080 = 120.96, so 120; at that width radii run from 94 to 165.
            if (xOffset <= 0.0625f) {
                xOffset = 0.0625f;
            } else if (xOffset >= 0.109375f) {
                xOffset = 0.109375f;
            }

            int w = destBmp.getWidth();
            int h = destBmp.getHeight();

            int xs = (int) (w * startX);
            int ys = (int) (h * startY);
            int xe = (int) (w * endX);
            int ye = (int) (h * endY);
            int radius = (int) (1.4 * xOffset * w);
            PocoNativeFilter.manualThinBody(destBmp, radius, xs, ys, xe, ye);
        }
        return reval;
    }


    public static Bitmap manualThinBodyContinuous(Bitmap destBmp, float[] xOffset, float[] startX, float[] startY, int pointCount) {
        Bitmap reval = destBmp;
        if (Config.ARGB_8888 != destBmp.getConfig()) {
            reval = null;
        } else {
            int w = destBmp.getWidth();
            int h = destBmp.getHeight();
            int[] radius = new int[pointCount];
            int[] sx = new int[pointCount * 2];
            int[] sy = new int[pointCount * 2];
            for (int i = 0; i < pointCount; i++) {
                // startX and startY each hold x,y pairs: startX pairs go to sx and startY pairs go
                // to sy, both converted to pixels. Each xOffset is clamped in place, so the
                // caller's array is modified.
                sx[2 * i] = (int) (w * startX[2 * i]);
                sx[2 * i + 1] = (int) (h * startX[2 * i + 1]);
                sy[2 * i] = (int) (w * startY[2 * i]);
                sy[2 * i + 1] = (int) (h * startY[2 * i + 1]);
                xOffset[i] = (xOffset[i] <= 0.0625f ? 0.0625f : (xOffset[i] >= 0.109375f ? 0.109375f : xOffset[i]));
                radius[i] = (int) (1.4 * xOffset[i] * w);
            }
            PocoNativeFilter.manualThinBodyContinuous(destBmp, radius, sx, sy, pointCount);
        }
        return reval;
    }

    public static Bitmap printAdjust(Bitmap destBmp, int MAX_BRI, int MAX_CONT, int MAX_OPA, int adjvalue) {
        // A zero adjvalue returns at once. Other values are clamped to 0–100 and scale the three
        // maxima linearly. Example: MAX_BRI 40, MAX_CONT 30 and MAX_OPA 255 with adjvalue 50 give
        // 20, 15 and 127. A negative adjvalue still reaches native code, with all three values at
        // 0.
        if (destBmp == null || Config.ARGB_8888 != destBmp.getConfig() || adjvalue == 0) {
            return destBmp;
        }

        if (adjvalue < 0) {
            adjvalue = 0;
        } else if (adjvalue > 100) {
            adjvalue = 100;
        }

        float ratio = adjvalue / 100f;
        int bri = (int) (MAX_BRI * ratio);
        int cont = (int) (MAX_CONT * ratio);
        int opa = (int) (MAX_OPA * ratio);
        PocoNativeFilter.printAdjust(destBmp, bri, cont, opa);
        return destBmp;
    }

    public static Bitmap closeEye(Bitmap destBmp, int[] eyePoints, int radius) {
        PocoNativeFilter.closeEye(destBmp, eyePoints, radius);
        return destBmp;
    }

    public static Bitmap closeSingleEye(Bitmap destBmp, int[] eyePoints, int leftorright, int radius) {
        PocoNativeFilter.closeSingleEye(destBmp, eyePoints, leftorright, radius);
        return destBmp;
    }

    /**
     * 按嘴巴高宽比分类
     *
     * @param mouthRects
     * @return 0, 1 或 2
     */
    public static int judgeLclass(int[] mouthRects) {
        // Measures the mouth width from point (2, 3) to (0, 1) and the mouth height from (x[4],
        // y[11]) to (x[10], y[5]). It classes by height divided by width: above 0.5 gives 0, 0.4
        // to 0.5 gives 1, and below 0.4 gives 2. Example: width 50 and height 22 give 0.44, so
        // class 1.
        int leftPointX = mouthRects[2];
        int leftPointY = mouthRects[3];
        int rightPointX = mouthRects[0];
        int rightPointY = mouthRects[1];
        int l_R_x = leftPointX - rightPointX;
        int l_R_y = leftPointY - rightPointY;
        int topPointX = mouthRects[4];
        int topPointY = mouthRects[11];
        int BottomPointX = mouthRects[10];
        int BottomPointY = mouthRects[5];
        int t_B_x = topPointX - BottomPointX;
        int t_B_y = topPointY - BottomPointY;
        double l_R_value = Math.sqrt(l_R_x * l_R_x + l_R_y * l_R_y);
        double t_B_value = Math.sqrt(t_B_x * t_B_x + t_B_y * t_B_y);
        // A zero width makes the ratio Infinity, which gives class 0. If the height is also zero
        // the ratio is NaN, which fails both tests and gives class 2.
        double ratio = t_B_value / l_R_value;
        int gender;
        if (ratio > 0.5) {
            gender = 0;
        } else if (ratio <= 0.5 && ratio >= 0.4) {
            gender = 1;
        } else {
            gender = 2;
        }
        return gender;
    }

    public static Bitmap fakeGlassBeauty(Bitmap dest, int colors) {
        if (dest == null) {
            return dest;
        }
        // Images wider than 640 or taller than 920 are processed on a copy scaled to 640 wide with
        // the aspect ratio kept, using a fixed radius of 100, and then stretched back into dest.
        // The scale comes from the width alone, so a 600×1000 image is enlarged to 640×1066 for
        // processing.
        if (dest.getWidth() > 640 || dest.getHeight() > 920) {
            float scale = 640f / dest.getWidth();
            int w = 640;
            int h = (int) (dest.getHeight() * scale);
            Bitmap smallBmp = Bitmap.createBitmap(w, h, Config.ARGB_8888);
            resizeBitmap(smallBmp, dest);
            PocoNativeFilter.fakeGlassBeauty(smallBmp, 100, colors);
            resizeBitmap(dest, smallBmp);
            smallBmp.recycle();
        } else {
            // Smaller images use a radius of width/4.5; for example, 500 wide gives 111. Widths of
            // 13 or less give a radius below 3 and are left untouched.
            int radius = (int) (dest.getWidth() / 4.5f);
            if (radius >= 3) {
                PocoNativeFilter.fakeGlassBeauty(dest, radius, colors);
            }
        }


        return dest;
    }

    public static void saveBitmap(Bitmap bmp, String filename)//保存图像为PNG
    {
        File f = new File(filename);
        try {
            // When the stream fails to open, fOut stays null and nothing is written.
            f.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        if (fOut == null) return;
        // PNG is lossless, so compress ignores the quality value 100. Failures in flush and close
        // are printed but not thrown.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化默认的86个特征点相对坐标
     *
     * @param result
     */
    public static void InitFeature(float[] result) {

        // Writes default relative positions for 78 of the 86 slots as (x, y) pairs, grouped the
        // same way as the shifts in reFixPtsBShapes. Slots 38, 39, 42, 43, 60, 61, 68 and 69 are
        // not written and keep whatever the array already held.
        result[6] = 0.29f;
        result[7] = 0.45f;

        result[8] = 0.36f;
        result[9] = 0.43f;

        result[12] = 0.35f;
        result[13] = 0.45f;

        result[10] = 0.44f;
        result[11] = 0.47f;

        result[14] = 0.72f;
        result[15] = 0.45f;

        result[16] = 0.66f;
        result[17] = 0.43f;

        result[20] = 0.66f;
        result[21] = 0.46f;

        result[18] = 0.57f;
        result[19] = 0.47f;

        result[82] = 0.39f;
        result[83] = 0.50f;

        result[22] = 0.33f;
        result[23] = 0.50f;

        result[24] = 0.38f;
        result[25] = 0.49f;

        result[26] = 0.43f;
        result[27] = 0.52f;

        result[28] = 0.38f;
        result[29] = 0.52f;

        result[84] = 0.625f;
        result[85] = 0.50f;

        result[30] = 0.68f;
        result[31] = 0.50f;

        result[32] = 0.627f;
        result[33] = 0.49f;

        result[34] = 0.576f;
        result[35] = 0.52f;

        result[36] = 0.63f;
        result[37] = 0.52f;

        result[46] = 0.4f;
        result[47] = 0.68f;

        result[52] = 0.5f;
        result[53] = 0.69f;

        result[58] = 0.6f;
        result[59] = 0.68f;

        result[72] = 0.5f;
        result[73] = 0.7f;

        result[78] = 0.5f;
        result[79] = 0.72f;

        result[64] = 0.5f;
        result[65] = 0.74f;

        result[48] = 0.44f;
        result[49] = 0.69f;

        result[50] = 0.48f;
        result[51] = 0.69f;

        result[70] = 0.47f;
        result[71] = 0.7f;

        result[56] = 0.56f;
        result[57] = 0.69f;

        result[54] = 0.53f;
        result[55] = 0.69f;

        result[74] = 0.54f;
        result[75] = 0.7f;

        result[66] = 0.46f;
        result[67] = 0.74f;

        result[80] = 0.46f;
        result[81] = 0.71f;

        result[62] = 0.53f;
        result[63] = 0.74f;

        result[76] = 0.54f;
        result[77] = 0.71f;

        result[0] = 0.28f;
        result[1] = 0.63f;

        result[4] = 0.74f;
        result[5] = 0.63f;

        result[2] = 0.51f;
        result[3] = 0.8f;

        result[40] = 0.445f;
        result[41] = 0.64f;

        result[44] = 0.555f;
        result[45] = 0.64f;
    }

    private static void judgeFeature(int[] detpts, int[] featpts) {


        // Works in absolute pixels: detpts uses the ten-slot rect/eye/mouth layout and featpts the
        // 86-slot feature layout. eyedis is the eye distance divided by 1.5 and sets the scale of
        // every threshold below.
        Matrix m_mx = new Matrix();
        double eyeangle = Math.atan2(Math.abs(detpts[7] - detpts[5]), Math.abs(detpts[6] - detpts[4]));
        double eyedis = Math.sqrt((detpts[4] - detpts[6]) * (detpts[4] - detpts[6]) + (detpts[5] - detpts[7]) * (detpts[5] - detpts[7])) / 1.5;
        double loffdis = Math.sqrt((featpts[82] - detpts[4]) * (featpts[82] - detpts[4]) + (featpts[83] - detpts[5]) * (featpts[83] - detpts[5]));
        double roffdis = Math.sqrt((featpts[84] - detpts[6]) * (featpts[84] - detpts[6]) + (featpts[85] - detpts[7]) * (featpts[85] - detpts[7]));
        double mouthcenterx = (featpts[72] + featpts[78]) / 2.0;
        double mouthcentery = (featpts[65] + featpts[79]) / 2.0;
        double moffdis = Math.sqrt((mouthcenterx - detpts[8]) * (mouthcenterx - detpts[8]) + (mouthcentery - detpts[9]) * (mouthcentery - detpts[9]));
        //left eye
        double leyebrowcenterx = (featpts[10] + featpts[6]) / 2.0;
        double leyebrowcentery = (featpts[11] + featpts[7]) / 2.0;
        //right eye
        double reyebrowcenterx = (featpts[18] + featpts[14]) / 2.0;
        double reyebrowcentery = (featpts[19] + featpts[15]) / 2.0;
        // The expected brow centres are the eye centres moved by a vector of length eyedis/1.5 at
        // the eye-line angle. Because that angle is built from absolute differences, the y part
        // always points upward, and the x direction depends on which eye is lower.
        float toffx = (float) (Math.cos(eyeangle) * eyedis / 1.5);
        float toffy = (float) (Math.sin(eyeangle) * eyedis / 1.5);
        m_mx.reset();
        if (detpts[5] > detpts[7])//左眼眉毛
            m_mx.postTranslate(-1.0f * toffx, -1.0f * toffy);
        else
            m_mx.postTranslate(toffx, -1.0f * toffy);
        float[] eyecenter = new float[]{detpts[4], detpts[5], detpts[6], detpts[7]}, eyebrowcenter = new float[4];
        m_mx.mapPoints(eyebrowcenter, eyecenter);
        double leyebrowoffdis = Math.sqrt((eyebrowcenter[0] - leyebrowcenterx) * (eyebrowcenter[0] - leyebrowcenterx) + (eyebrowcenter[1] - leyebrowcentery) * (eyebrowcenter[1] - leyebrowcentery));
        double reyebrowoffdis = Math.sqrt((eyebrowcenter[2] - reyebrowcenterx) * (eyebrowcenter[2] - reyebrowcenterx) + (eyebrowcenter[3] - reyebrowcentery) * (eyebrowcenter[3] - reyebrowcentery));
        double angle;
        int offsetx;
        int offsety;

        // An eye landmark more than eyedis/1.5 away from the detected eye is snapped onto it, and
        // the four eye contour points move by the same vector, rounded. Example: a gap of (6, 8)
        // pixels gives offsets 6 and 8.
        if (loffdis > eyedis / 1.5) //left eye
        {
            angle = Math.atan2((detpts[5] - featpts[83]), (detpts[4] - featpts[82]));
            offsetx = (int) (Math.cos(angle) * loffdis + 0.5);
            offsety = (int) (Math.sin(angle) * loffdis + 0.5);
            featpts[82] = detpts[4];
            featpts[83] = detpts[5];
            featpts[26] += offsetx;
            featpts[27] += offsety;
            featpts[24] += offsetx;
            featpts[25] += offsety;
            featpts[22] += offsetx;
            featpts[23] += offsety;
            featpts[28] += offsetx;
            featpts[29] += offsety;
        }
        if (roffdis > eyedis / 1.5)  // right eye
        {
            angle = Math.atan2((detpts[7] - featpts[85]), (detpts[6] - featpts[84]));
            offsetx = (int) (Math.cos(angle) * roffdis + 0.5);
            offsety = (int) (Math.sin(angle) * roffdis + 0.5);
            featpts[84] = detpts[6];
            featpts[85] = detpts[7];
            featpts[34] += offsetx;
            featpts[35] += offsety;
            featpts[32] += offsetx;
            featpts[33] += offsety;
            featpts[30] += offsetx;
            featpts[31] += offsety;
            featpts[36] += offsetx;
            featpts[37] += offsety;

        }
        // The mouth test uses the looser threshold eyedis/2 and moves six mouth points without
        // snapping any landmark.
        if (moffdis > eyedis / 2.0) //mouth
        {
            angle = Math.atan2((detpts[9] - mouthcentery), (detpts[8] - mouthcenterx));
            offsetx = (int) (Math.cos(angle) * moffdis + 0.5);
            offsety = (int) (Math.sin(angle) * moffdis + 0.5);
            featpts[46] += offsetx;
            featpts[47] += offsety;
            featpts[58] += offsetx;
            featpts[59] += offsety;
            featpts[52] += offsetx;
            featpts[53] += offsety;

            featpts[78] += offsetx;
            featpts[79] += offsety;
            featpts[72] += offsetx;
            featpts[73] += offsety;
            featpts[64] += offsetx;
            featpts[65] += offsety;

        }
        // Each brow is shifted to its expected centre when its offset, weighted by the cosine or
        // sine of the eye-line angle, exceeds eyedis or eyedis/1.5.
        if (Math.cos(eyeangle) * leyebrowoffdis > eyedis || Math.sin(eyeangle) * leyebrowoffdis > eyedis / 1.5) //left eybrow
        {
            angle = Math.atan2((eyebrowcenter[1] - leyebrowcentery), (eyebrowcenter[0] - leyebrowcenterx));
            offsetx = (int) (Math.cos(angle) * leyebrowoffdis + 0.5);
            offsety = (int) (Math.sin(angle) * leyebrowoffdis + 0.5);
            featpts[10] += offsetx;
            featpts[11] += offsety;
            featpts[8] += offsetx;
            featpts[9] += offsety;
            featpts[12] += offsetx;
            featpts[13] += offsety;
            featpts[6] += offsetx;
            featpts[7] += offsety;
        }
        if (Math.cos(eyeangle) * reyebrowoffdis > eyedis || Math.sin(eyeangle) * reyebrowoffdis > eyedis / 1.5)// right eybrow
        {
            angle = Math.atan2((eyebrowcenter[3] - reyebrowcentery), (eyebrowcenter[2] - reyebrowcenterx));
            offsetx = (int) (Math.cos(angle) * reyebrowoffdis + 0.5);
            offsety = (int) (Math.sin(angle) * reyebrowoffdis + 0.5);
            featpts[18] += offsetx;
            featpts[19] += offsety;
            featpts[16] += offsetx;
            featpts[17] += offsety;
            featpts[20] += offsetx;
            featpts[21] += offsety;
            featpts[14] += offsetx;
            featpts[15] += offsety;
        }
    }

    /**
     * 合成图像
     *
     * @param dest     底层图像
     * @param mask     素材图像
     * @param comOp    合成操作
     * @param cutOp    剪切方案
     * @param opacity  不透明度
     * @return updated destination image.
     */
    public static Bitmap ornamentComposition(Bitmap dest, Bitmap mask, int comOp, int cutOp, int opacity) {
        // Returns dest unchanged when either bitmap is missing or not ARGB_8888. Otherwise it
        // blends mask into dest in place, and cutOp chooses how the mask is sized and placed;
        // codes outside 1–12 do nothing.
        if (dest == null || dest.getConfig() != Config.ARGB_8888 || mask == null || (Config.ARGB_8888 != mask.getConfig())) {
            return dest;
        }

        final int destW = dest.getWidth();
        final int destH = dest.getHeight();
        // size1 is the long side of dest and size2 the short side; for example, 600×800 gives 800
        // and 600.
        final int size1 = destW > destH ? destW : destH;
        final int size2 = destW < destH ? destW : destH;

        // opacity is a percentage mapped to 0–255 with truncation: 50 gives 127 and 100 gives 255.
        int desOpacity = (opacity * 255) / 100;
        Rect destRect = new Rect(0, 0, destW, destH);
        Rect srcRect = new Rect();

        Matrix mx = new Matrix();
        Paint paint = new Paint();
        Canvas canvas = new Canvas();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        switch (cutOp) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // 素材缩放到长边大小的正方形后裁剪
                Bitmap snapMask = Bitmap.createBitmap(size1, size1, Config.ARGB_8888);
                canvas = new Canvas(snapMask);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                // Codes 1–6 stretch the mask to a size1 square and then take a dest-sized window
                // from it. Code 1 takes the right edge, 2 and 4 the top-left, 3 the bottom edge, 5
                // a horizontally centred window and 6 a vertically centred one. Example: dest
                // 600×800 with code 5 gives a window at x 100–700, y 0–800.
                mx.postScale(((float)size1) / mask.getWidth(), ((float) size1) / mask.getHeight());
                paint.setAntiAlias(true);
                canvas.drawBitmap(mask, mx, paint);
                switch (cutOp) {
                    case 1:
                        srcRect = new Rect(size1 - destW, 0, size1, size1);
                        break;
                    case 2:
                        srcRect = new Rect(0, 0, destW, destH);
                        break;
                    case 3:
                        srcRect = new Rect(0, size1 - destH, destW, size1);
                        break;
                    case 4:
                        srcRect = new Rect(0, 0, destW, destH);
                        break;
                    case 5:
                        srcRect = new Rect((size1 - destW) / 2, 0, (size1 - destW) / 2 + destW, destH);
                        break;
                    case 6:
                        srcRect = new Rect(0, (size1 - destH) / 2, destW, (size1 - destH) / 2 + destH);
                        break;
                    default:
                        break;
                }
                PocoNativeFilter.compositeImageRectChannel(dest, snapMask, destRect.left, destRect.top, destRect.width(), destRect.height(), srcRect.left, srcRect.top, srcRect.width(), srcRect.height(), ChannelType.AllChannels, comOp, desOpacity);
                snapMask.recycle();
                break;
            }
            case 7:
            case 8:
            case 9:
            case 10: {
                // 素材缩放到短边大小的正方形后贴到角落
                Bitmap maskbmp = Bitmap.createBitmap(size2, size2, Config.ARGB_8888);
                canvas = new Canvas(maskbmp);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                // Codes 7–10 stretch the mask to a size2 square and paste the whole square at a
                // corner of dest: 7 and 8 top-left, 9 top-right, 10 bottom-left. Example: dest
                // 800×600 with code 9 gives the dest rect x 200–800, y 0–600.
                mx.postScale(((float) size2) / mask.getWidth(), ((float) size2) / mask.getHeight());
                canvas.drawBitmap(mask, mx, paint);
                switch (cutOp) {
                    case 7:
                    case 8:
                        destRect = new Rect(0, 0, size2, size2);
                        srcRect = new Rect(0, 0, size2, size2);
                        break;
                    case 9:
                        destRect = new Rect(destW - size2, 0, destW, size2);
                        srcRect = new Rect(0, 0, size2, size2);
                        break;
                    case 10:
                        destRect = new Rect(0, destH - size2, size2, destH);
                        srcRect = new Rect(0, 0, size2, size2);
                        break;
                    default:
                        break;
                }
                PocoNativeFilter.compositeImageRectChannel(dest, maskbmp, destRect.left, destRect.top, destRect.width(), destRect.height(), srcRect.left, srcRect.top, srcRect.width(), srcRect.height(), ChannelType.AllChannels, comOp, desOpacity);
                maskbmp.recycle();
                break;
            }
            case 11: {
                // 素材原尺寸居中
                final int maskw = mask.getWidth();
                final int maskh = mask.getHeight();
                // Code 11 keeps the mask at its own size and centres it. A mask larger than dest
                // gives negative offsets; for example, a 1000-wide mask on an 800-wide dest starts
                // at x −100.
                final int centerx = (destW - maskw) / 2;
                final int centery = (destH - maskh) / 2;
                PocoNativeFilter.compositeImageRectChannel(dest, mask, centerx, centery, maskw, maskh, 0, 0, maskw, maskh, ChannelType.AllChannels, comOp, desOpacity);
                break;
            }
            case 12: {
                // 素材拉伸铺满
                Bitmap tempMask2 = Bitmap.createBitmap(destW, destH, Config.ARGB_8888);
                // Code 12 stretches the mask to exactly dest's size, ignoring the aspect ratio.
                mx.postScale(((float) destW) / mask.getWidth(), ((float) destH) / mask.getHeight());
                canvas = new Canvas(tempMask2);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawBitmap(mask, mx, paint);

                PocoNativeFilter.compositeImageRectChannel(dest, tempMask2, destRect.left,
                        destRect.top, destRect.width(), destRect.height(),
                        destRect.left, destRect.top, destRect.width(), destRect.height(),
                        ChannelType.AllChannels, comOp, desOpacity);
                tempMask2.recycle();
                break;
            }
            default:
                break;
        }

        return dest;
    }

    /**
     * @param destBmp
     * @param maskBmp
     * @param eyebrows(eyebrow_L, eyebrow_R), x,y pairs, all points in absolute coordinate.
     * @return
     */
    public static Bitmap Eyebrow(Bitmap destBmp, Bitmap maskBmp, int[] eyebrows) {
        Bitmap reval = destBmp;

        // The eyebrows x values must decrease across slots 0, 2 and 4 and increase across slots 6,
        // 8 and 10. Otherwise, or when a bitmap is rejected, dest is returned unprocessed and
        // maskBmp is not recycled.
        if (destBmp == null || maskBmp == null ||
                Config.ARGB_8888 != destBmp.getConfig() || Config.ARGB_8888 != maskBmp.getConfig() ||
                !(eyebrows[0] > eyebrows[2] && eyebrows[2] > eyebrows[4] && eyebrows[6] < eyebrows[8] && eyebrows[8] < eyebrows[10])
                )
            return reval;

        // mRectW is the wider of the two brow spans; spans of 80 and 95 give a 95×95 resized mask.
        int mRectW = Math.max(eyebrows[0] - eyebrows[4], eyebrows[10] - eyebrows[6]);
        if (mRectW <= 0 || mRectW >= destBmp.getWidth())
            return reval;

        Bitmap RemaskBmp = Bitmap.createBitmap(mRectW, mRectW, Config.ARGB_8888);
        resizeBitmap(RemaskBmp, maskBmp);
        // From this point on maskBmp is recycled, so callers must not use it again after a call
        // that gets this far.
        maskBmp.recycle();
        PocoNativeFilter.Eyebrow(destBmp, RemaskBmp, eyebrows);
        RemaskBmp.recycle();

        return reval;
    }

    /**
     * 多人检测
     *
     * @param destBmp  输入的Bitmap
     * @param reval    i*3 的数组 x,y,R
     * @param facesize 实际检测到的人数.
     * @return 是否检测成功
     */
    public static boolean detectMultiWindow(Bitmap destBmp, float[] reval, int[] facesize) {
        if (destBmp == null)
            return false;
        if (reval.length != 10 * 3)
            reval = new float[10 * 3];
        for (int i = 0; i < 10 * 3; i++) {
            reval[i] = 0f;
        }
        // The image is scaled so its long side is 640 before detection, and results are mapped
        // back using scale. Example: 1280×960 gives scale 2 and a 640×480 working copy.
        int sizeMax = Math.max(destBmp.getWidth(), destBmp.getHeight());
        int sizeMin = Math.min(destBmp.getWidth(), destBmp.getHeight());
        float scale = sizeMax / 640f;
        Bitmap destTemp = Bitmap.createBitmap((int) (destBmp.getWidth() / scale), (int) ((destBmp.getHeight()) / scale), Config.ARGB_8888);
        resizeBitmap(destTemp, destBmp);
        // android.media.FaceDetector accepts only RGB_565 bitmaps, which is why this extra copy is
        // made.
        Bitmap temp = destTemp.copy(Config.RGB_565, true);
        int width = destTemp.getWidth();
        int height = destTemp.getHeight();
        int rec = 0;
        FaceDetector.Face[] fullResults = new FaceDetector.Face[10];
        try {
            FaceDetector fdet = new FaceDetector(width, height, 10);
            rec = fdet.findFaces(temp, fullResults);
        } catch (Exception e) {
            return false;
        }
        destTemp.recycle();
        boolean success = false;
        if (rec > 0) {
            // facesize[0] takes the detector's count. At most 10 triples are filled, and the
            // remaining slots stay zero.
            facesize[0] = rec;
            int detect_num = 0;
            detect_num = rec >= 10 ? 10 : rec;
            PointF eyemidP = new PointF();
            success = true;
            for (int j = 0; j < detect_num; j++) {
                try {
                    fullResults[j].getMidPoint(eyemidP);
                    float eyedis = fullResults[j].eyesDistance();
                    float left_dsp = 1.25f * eyedis;
                    float top_dsp = 1.0f * eyedis;
                    float facewidth = 2.5f * eyedis;
                    float faceheight = 2.5f * eyedis;
                    float x, y, xc, yc, fr;
                    // The face box is a square 2.5 eye distances wide. Its centre sits at the x of
                    // the eye midpoint and 0.25 eye distance below the midpoint in y.
                    x = eyemidP.x - left_dsp;
                    y = eyemidP.y - top_dsp;
                    xc = x + facewidth / 2.0f;
                    yc = y + faceheight / 2.0f;
                    // The radius is half the box diagonal in original pixels, cut to 70% when the
                    // box is wider than 30% of the short side. Example: scale 2 and eye distance
                    // 40 give a box of 200; 0.3 × 960 = 288, so there is no cut. The radius is
                    // about 141.4, stored as 141.4/1280 ≈ 0.11.
                    if (facewidth * scale > 0.3 * sizeMin) {
                        fr = (float) (0.7f * Math.sqrt(facewidth * scale * (facewidth * scale) + faceheight * scale * (faceheight * scale)) / 2.0);
                    } else {
                        fr = (float) Math.sqrt(facewidth * scale * (facewidth * scale) + faceheight * scale * (faceheight * scale)) / 2.0f;
                    }
                    xc *= scale;
                    yc *= scale;
                    // The output is triples (x, y, r) relative to the source image, with r as a
                    // fraction of the width, which is the layout BigHeadProcess reads.
                    reval[j * 3 + 0] = (xc / destBmp.getWidth());
                    reval[j * 3 + 1] = (yc / destBmp.getHeight());
                    reval[j * 3 + 2] = (fr / destBmp.getWidth());
                } catch (Exception e) {
                    // An exception on any face ends the loop and reports failure, although triples
                    // written for earlier faces remain filled.
                    success = false;
                    break;
                }
            }

        }

        temp.recycle();
        return success;
    }

    /**
     * Keeps the first occurrence of each value in order and drops -1 entries. The result length is
     * one less than the number of distinct values, which assumes -1 occurs in num. Example: {0, 1,
     * -1, 1, -1, -1} has distinct values {0, 1, -1} and gives {0, 1}.
     */
    static int[] getDistinct(int[] num) {
        //存储去重后的数据
        List<Integer> list = new ArrayList<Integer>();
        //做判定
        for (int i = 0; i < num.length; i++) {
            //判断集合中是否存在对应值，存在则不添加
            //不存在就添加
            if (!list.contains(num[i])) {
                list.add(num[i]);
            }
        }
        //将不重复数据存进新的数组
        int[] numnew = new int[list.size() - 1];
        for (int i = 0, k = 0; i < list.size(); i++) {
            if (list.get(i) == -1)
                continue;
            numnew[k++] = list.get(i);
        }
        return numnew;
    }

    /**
     * 多人大头
     *
     * @param destBmp      检测的Bitmap
     * @param circlePara   数组：每个人脸依次为中心点x, y和半径
     * @param numbers      总的人数
     * @param enlargePara  大小的比例
     * @return 处理后的Bitmap
     */
    public static Bitmap BigHeadProcess(Bitmap destBmp, float[] circlePara, int numbers, int enlargePara) {
        // circlePara must hold exactly 30 floats: 10 faces × (x, y, r), as produced by
        // detectMultiWindow. A wrong length returns null, while numbers of 0 or above 10 returns
        // destBmp untouched.
        if (null == destBmp) {
            return null;
        }
        if (3 * 10 != circlePara.length) {
            return null;
        }
        int w = destBmp.getWidth();
        int h = destBmp.getHeight();

        if (numbers == 0 || numbers > 10)
            return destBmp;
        double x, y, two_R;
        int circle_num;
        // groups has one row of numbers+1 slots per face, with -1 marking an empty slot. Row i
        // starts with i and lists later faces close enough to join it. sort_length holds each
        // row's count.
        int[] groups = new int[(numbers + 1) * numbers];
        int[] sort_length = new int[numbers];
        for (int j = 0; j < numbers; j++)
            sort_length[j] = 0;
        for (int i = 0; i < (numbers + 1) * numbers; i++)
            groups[i] = -1;
        //sort the groups
        int x_i, y_i;
        float minx, maxx, miny, maxy;
        float r_left = 0.f, r_right = 0.f, r_top = 0.f, r_bottom = 0.f;
        if (numbers == 1) {
            circle_num = 1;
            groups[0] = 0;
            sort_length[0] = circle_num;
        } else {
            for (int i = 0; i < numbers; i++) {
                circle_num = 1;
                groups[(numbers + 1) * i] = i;
                for (int j = i + 1; j < numbers; j++) {
                    {
                        x = (circlePara[j * 3] - circlePara[i * 3]) * w;
                        y = (circlePara[j * 3 + 1] - circlePara[i * 3 + 1]) * h;
                        // Two faces join when the distance between their centres in pixels is at
                        // most 1.5 × the sum of their radii, with the radii scaled by width.
                        // Example: w = h = 1000, faces at x 0.30 and 0.45 with r 0.1: the distance
                        // is 150, which is ≤ 300, so row 0 becomes {0, 1}.
                        two_R = (circlePara[j * 3 + 2] + circlePara[i * 3 + 2]) * w * 1.5;
                        double dist = Math.sqrt(x * x + y * y);
                        if (dist <= two_R) {
                            circle_num++;
                            groups[(numbers + 1) * i + circle_num - 1] = j;
                        }
                    }
                }
                sort_length[i] = circle_num;
            }


            // Next, for each face j, every row that lists j is merged into the first such row
            // through getDistinct, and the other rows are emptied with count 0. In the example,
            // face 1 appears in rows 0 and 1, so row 0 becomes {0, 1} with count 2 and row 1 gets
            // count 0.
            for (int j = 0; j < numbers; j++) {
                int[] flag = new int[numbers];
                int tempsize = 0;
                for (int i = 0; i < (numbers + 1) * numbers; i++) {
                    if (groups[i] == j) {
                        flag[tempsize++] = i / (numbers + 1);
                    }
                }

                if (tempsize > 1) {

                    int[] tempArray = new int[(numbers + 1) * tempsize];
                    for (int k = 0; k < tempsize; k++) {
                        for (int m = 0; m < numbers + 1; m++) {
                            tempArray[(numbers + 1) * k + m] = groups[flag[k] * (numbers + 1) + m];
                            groups[flag[k] * (numbers + 1) + m] = -1;
                        }
                        sort_length[flag[k]] = 0;
                    }
                    int[] arr = getDistinct(tempArray);
                    for (int k = 0; k < arr.length; k++) {
                        groups[flag[0] * (numbers + 1) + k] = arr[k];
                    }
                    sort_length[flag[0]] = arr.length;
                }
            }
        }

        //big head process
        int absx, absy, radius;
        for (int i = 0; i < numbers; i++) {

            circle_num = sort_length[i];
            // A lone face gets a circle raised by 0.088 of its radius, and 70% of the radius is
            // passed to native code.
            if (circle_num == 1) {
                absx = (int) (circlePara[groups[(numbers + 1) * i] * 3 + 0] * w + 0.5);
                absy = (int) (circlePara[groups[(numbers + 1) * i] * 3 + 1] * h - 0.088f * circlePara[groups[(numbers + 1) * i] * 3 + 2] * w + 0.5);
                radius = (int) (circlePara[groups[(numbers + 1) * i] * 3 + 2] * w + 0.5);
                PocoNativeFilter.BigHeadCircle(destBmp, absx, absy, (int) (radius * 0.7), enlargePara);
            } else if (circle_num > 1) {
                // A group gets one ellipse centred on the mean pixel centre. The ellipse spans the
                // extent of the centres plus 1.1 × the radii of the edge faces, and both sides are
                // cut to 80%. Example: centres 150 apart with radii 0.1 at w = 1000 give 150 + 220
                // = 370, so 296 wide; equal y values give 0 + 220, so 176 tall.
                double sumx = 0, sumy = 0;
                minx = 1.1f;//left
                maxx = 0;//right
                miny = 1.1f;//top

                maxy = 0;//bottom
                int horizontalSide, verticalSide;

                for (int j = 0; j < circle_num; j++) {
                    x_i = (int) (circlePara[groups[(numbers + 1) * i + j] * 3] * w + 0.5);
                    sumx += x_i;
                    y_i = (int) (circlePara[groups[(numbers + 1) * i + j] * 3 + 1] * h + 0.5);
                    sumy += y_i;
                    if (minx > circlePara[groups[(numbers + 1) * i + j] * 3]) {
                        minx = circlePara[groups[(numbers + 1) * i + j] * 3]; //left
                        r_left = circlePara[groups[(numbers + 1) * i + j] * 3 + 2];

                    }

                    if (maxx < circlePara[groups[(numbers + 1) * i + j] * 3]) {
                        maxx = circlePara[groups[(numbers + 1) * i + j] * 3];//right
                        r_right = circlePara[groups[(numbers + 1) * i + j] * 3 + 2];
                    }

                    if (miny > circlePara[groups[(numbers + 1) * i + j] * 3 + 1]) {
                        miny = circlePara[groups[(numbers + 1) * i + j] * 3 + 1];//top
                        r_top = circlePara[groups[(numbers + 1) * i + j] * 3 + 2];
                    }

                    if (maxy < circlePara[groups[(numbers + 1) * i + j] * 3 + 1]) {
                        maxy = circlePara[groups[(numbers + 1) * i + j] * 3 + 1];//bottom
                        r_bottom = circlePara[groups[(numbers + 1) * i + j] * 3 + 2];
                    }
                }

                absx = (int) (sumx / circle_num + 0.5);
                absy = (int) (sumy / circle_num + 0.5);

                horizontalSide = (int) ((maxx - minx) * w + 0.5) + (int) ((r_left + r_right) * w * 1.1 + 0.5);
                // Vertical radii are also scaled by w, because detectMultiWindow stores radii as
                // fractions of the width.
                verticalSide = (int) ((maxy - miny) * h + 0.5) + (int) ((r_top + r_bottom) * w * 1.1 + 0.5);

                PocoNativeFilter.BigHeadEllipse(destBmp, absx, absy, (int) (horizontalSide * 0.8), (int) (verticalSide * 0.8), enlargePara, 0);
            }
        }
        return destBmp;
    }

    public static Bitmap crazyBeautyFilterFile03(Bitmap destBmp) {
        // A null bitmap returns null; otherwise native code edits the bitmap in place and it is
        // returned. The four following crazyBeautyFilterFile methods work the same way.
        final Bitmap ret;
        if (destBmp == null) {
            ret = null;
        } else {
            PocoNativeFilter.crazyBeautyFilter03(destBmp);
            ret = destBmp;
        }
        return ret;
    }

    public static Bitmap crazyBeautyFilterFile06(Bitmap destBmp) {
        final Bitmap ret;
        if (destBmp == null) {
            ret = null;
        } else {
            PocoNativeFilter.crazyBeautyFilter06(destBmp);
            ret = destBmp;
        }
        return ret;
    }

    public static Bitmap crazyBeautyFilterFile08(Bitmap destBmp) {
        final Bitmap ret;
        if (destBmp == null) {
            ret = null;
        } else {
            PocoNativeFilter.crazyBeautyFilter08(destBmp);
            ret = destBmp;
        }
        return ret;
    }

    public static Bitmap crazyBeautyFilterFile09(Bitmap destBmp) {
        final Bitmap ret;
        if (destBmp == null) {
            ret = null;
        } else {
            PocoNativeFilter.crazyBeautyFilter09(destBmp);
            ret = destBmp;
        }
        return ret;
    }

    public static Bitmap crazyBeautyFilterFile13(Bitmap destBmp) {
        final Bitmap ret;
        if (destBmp == null) {
            ret = null;
        } else {
            PocoNativeFilter.crazyBeautyFilter13(destBmp);
            ret = destBmp;
        }
        return ret;
    }

    public static Bitmap circleBlur_v2(Bitmap dest, Context context, PocoFaceInfo[] faceInfo) {
        Bitmap reval = dest;
        // Unlike most methods here, invalid input returns dest rather than null.
        if (dest == null || (Config.ARGB_8888 != dest.getConfig()) || faceInfo == null || faceInfo.length < 1) {
            reval = dest;
        } else {
            final int destWidth = dest.getWidth();
            final int destHeight = dest.getHeight();
            int faceNum = faceInfo.length;
            // Eight pixel values per face: feature pairs 26/27 and 34/35, then 0/1 and 4/5. Each
            // face needs a non-null feature array of at least 36 values.
            int faceArray[] = new int[faceNum * 8];
            for (int i = 0; i < faceNum; i++) {
                float[] facefeatures = faceInfo[i].getFaceFeaturesMakeUp();
                faceArray[i * 8] = (int) (facefeatures[26] * destWidth);
                faceArray[i * 8 + 1] = (int) (facefeatures[27] * destHeight);
                faceArray[i * 8 + 2] = (int) (facefeatures[34] * destWidth);
                faceArray[i * 8 + 3] = (int) (facefeatures[35] * destHeight);

                faceArray[i * 8 + 4] = (int) (facefeatures[0] * destWidth);
                faceArray[i * 8 + 5] = (int) (facefeatures[1] * destHeight);
                faceArray[i * 8 + 6] = (int) (facefeatures[4] * destWidth);
                faceArray[i * 8 + 7] = (int) (facefeatures[5] * destHeight);

            }
            PocoNativeFilter.circleBlurCompositeV2(dest, faceArray, faceNum);
        }
        return reval;
    }

    public static Bitmap darkCorner_v2(Bitmap dest, Context context) {
        Bitmap reval = dest;
        if (dest == null || ((Config.ARGB_8888) != dest.getConfig())) {
            reval = null;
        } else {
            final int destWidth = dest.getWidth();
            final int destHeight = dest.getHeight();
            // The drawable is decoded and stretched to dest's size on every call. It is composited
            // over the whole frame at full opacity and then recycled.
            Bitmap mask = filter.decodeBmpARGB(context, R.drawable.darkcon_v2, destWidth, destHeight);
            PocoNativeFilter.compositeNoMaskAlpha(dest, mask, 0, 0, destWidth, destHeight, 0, 0, destWidth, destHeight, ChannelType.DefaultChannels, 38, 255);
            mask.recycle();
        }
        return reval;
    }

    public static Bitmap doubleExpose(Bitmap destView, Bitmap maskView, int inver, int compoperator, int opacity) {
        Bitmap reval = destView;
        // The sizes must match exactly and opacity must be nonzero; otherwise dest is returned
        // unprocessed.
        if (destView == null || maskView == null || opacity == 0 || (destView.getWidth() != maskView.getWidth()) || (destView.getHeight() != maskView.getHeight())) {
            return reval;
        }
        PocoNativeFilter.compositefun(destView, maskView, inver, compoperator, opacity);
        return reval;
    }

    public static Bitmap studio(Bitmap dest) {
        Bitmap ret = dest;
        // dest must not be null, because its config is read first; the same holds for Vivo and
        // vale.
        if (dest.getConfig() != Config.ARGB_8888) {
            ret = null;
            return ret;
        }
        PocoNativeFilter.studio(dest);
        return ret;
    }

    public static Bitmap Vivo(Bitmap dest, Bitmap vivomask) {
        Bitmap ret = dest;
        if (dest.getConfig() != Config.ARGB_8888) {
            ret = null;
            return ret;
        }
        int width = dest.getWidth();
        int height = dest.getHeight();
        // vivomask is recycled on both paths, so the caller gives up the mask. A size mismatch
        // first stretches the mask into a temporary bitmap the size of dest.
        if(width == vivomask.getWidth() && height == vivomask.getHeight()){
            PocoNativeFilter.Vivo(dest, vivomask);
            vivomask.recycle();
        }else{
            Bitmap shaderBmp = Bitmap.createBitmap(width,height,Config.ARGB_8888);
            filter.resizeBitmap(shaderBmp,vivomask);
            vivomask.recycle();
            PocoNativeFilter.Vivo(dest, shaderBmp);
            shaderBmp.recycle();
        }
        return ret;
    }

    public static Bitmap trudirect(Bitmap destBmp, Bitmap tru_mask1, Bitmap tru_mask2) {
        Bitmap reval = destBmp;
        // If any check fails, nothing is processed and neither mask is recycled.
        if (destBmp == null || (Config.ARGB_8888 != destBmp.getConfig())) {
            reval = null;
        } else if (tru_mask1 == null || (Config.ARGB_8888 != tru_mask1.getConfig())) {
            reval = null;
        } else if (tru_mask2 == null || (Config.ARGB_8888 != tru_mask2.getConfig())) {
            reval = null;
        } else {
            // dest is first processed on its own, and then each mask is blended over the whole
            // frame at full opacity with its own operation code. Each mask is recycled, after
            // being resized to dest when the sizes differ.
            PocoNativeFilter.trudirect(destBmp);

            int w = destBmp.getWidth();
            int h = destBmp.getHeight();
            Rect rt = new Rect(0, 0, w, h);

            if (w == tru_mask1.getWidth() && h == tru_mask1.getHeight()) {
                PocoNativeFilter.compositeImageRectChannel(destBmp, tru_mask1, rt, rt, ChannelType.AllChannels, 45, 255);
                tru_mask1.recycle();
            } else {
                Bitmap shaderBmp = Bitmap.createBitmap(destBmp.getWidth(), destBmp.getHeight(), Config.ARGB_8888);
                filter.resizeBitmap(shaderBmp, tru_mask1);
                tru_mask1.recycle();
                PocoNativeFilter.compositeImageRectChannel(destBmp, shaderBmp, rt, rt, ChannelType.AllChannels, 45, 255);
                shaderBmp.recycle();
            }

            if (w == tru_mask2.getWidth() && h == tru_mask2.getHeight()) {
                PocoNativeFilter.compositeImageRectChannel(destBmp, tru_mask2, rt, rt, ChannelType.AllChannels, 33, 255);
                tru_mask2.recycle();
            } else {
                Bitmap shaderBmp = Bitmap.createBitmap(w, h, Config.ARGB_8888);
                filter.resizeBitmap(shaderBmp, tru_mask2);
                tru_mask2.recycle();
                PocoNativeFilter.compositeImageRectChannel(destBmp, shaderBmp, rt, rt, ChannelType.AllChannels, 33, 255);
                shaderBmp.recycle();
            }
        }
        return reval;
    }

    public static Bitmap vale(Bitmap destBmp) {
        Bitmap reval = destBmp;
        if (Config.ARGB_8888 != destBmp.getConfig()) {
            reval = null;
        } else {
            PocoNativeFilter.vale(destBmp);
        }
        return reval;
    }

    public static Bitmap mosaicEffect(Bitmap destBmp) {
        Bitmap reval = destBmp;
        if (destBmp == null || (Config.ARGB_8888 != destBmp.getConfig())) {
            reval = null;
        } else {
            final int MinVal = Math.min(destBmp.getWidth(), destBmp.getHeight());
            // The cell size is one thirtieth of the short side, truncated: 720×1280 gives 24.
            // Images with a short side under 30 get a cell size of 0.
            final int cellsize = MinVal / 30;
            PocoNativeFilter.MosaicEffect(destBmp, cellsize);
        }
        return reval;
    }

    public static Bitmap NV21data2Bitmap(byte[] nv21, int mW, int mH) {
        Bitmap bitmap = Bitmap.createBitmap(mW, mH, Config.ARGB_8888);
        //convert YUV to ARGB in c++
        PocoNativeFilter.NV21data2Bitmap(nv21, mW, mH, bitmap);
        return bitmap;
    }

    public static Bitmap NV21data2Bitmap(byte[] yuvdata, int mW, int mH, Bitmap dstbmp) {
        Bitmap reval = dstbmp;
        PocoNativeFilter.NV21data2Bitmap(yuvdata, mW, mH, reval);
        return reval;
    }

    public static Bitmap NV21data2Bitmap(byte[] yuvdata, int mW, int mH, int wmW, int wmH, int orientation) {
        // Orientations 1 and 3 swap width and height for both the converted frame and the output.
        // Example: a 1280×720 frame with orientation 1 and wm 640×360 is decoded to 720×1280 and
        // then stretched to 360×640.
        final int dstw = (orientation == 1 || orientation == 3) ? wmH : wmW;
        final int dsth = (orientation == 1 || orientation == 3) ? wmW : wmH;
        final int tw = (orientation == 1 || orientation == 3) ? mH : mW;
        final int th = (orientation == 1 || orientation == 3) ? mW : mH;

        Bitmap tmpBmp = Bitmap.createBitmap(tw, th, Config.ARGB_8888);
        PocoNativeFilter.NV21data2Bitmap(yuvdata, mW, mH, tmpBmp, orientation);

        Bitmap dst = Bitmap.createBitmap(dstw, dsth, Config.ARGB_8888);
        resizeBitmap(dst, tmpBmp);
        tmpBmp.recycle();
        return dst;
    }

    public static void drawTriangle(Bitmap dst, int x1, int y1, int x2, int y2, int x3, int y3) {
        Canvas canvas = new Canvas(dst);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0f);

        int color = 0;

        // The fill colour is the pixel at the centroid, clamped into the bitmap: a centroid of
        // (−5, 20) samples (0, 20). dst must be mutable for Canvas drawing.
        int center_x = (x1 + x2 + x3) / 3;
        int center_y = (y1 + y2 + y3) / 3;

        if (center_x < 0) {
            center_x = 0;
        } else if (center_x > dst.getWidth() - 1) {
            center_x = dst.getWidth() - 1;
        }

        if (center_y < 0) {
            center_y = 0;
        } else if (center_y > dst.getHeight() - 1) {
            center_y = dst.getHeight() - 1;
        }

        color = dst.getPixel(center_x, center_y);
        paint.setColor(color);

        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);
    }

    public static Bitmap DelaunayTriPic(Bitmap dest) {
        int width = dest.getWidth();
        int height = dest.getHeight();


        // Points come from a grid 20% larger plus one in each direction. Each point is shifted
        // back by a tenth of the size and clamped to [0, size+1]. Example: width 1000 gives a grid
        // of 1201; x 50 becomes −50 and then 0, and x 1150 becomes 1050 and then 1001.
        int[] ret = PocoNativeFilter.DelaunayTriPoints(width + 1 + width / 5, height + 1 + height / 5);

        // When native code returns null, dest is returned unchanged after a console message.
        if (ret == null) {
            System.out.println("data Error");
        } else {
            for (int i = 0; i < ret.length / 2; i++) {
                ret[i * 2] = Math.max(0, Math.min(ret[i * 2] - width / 10, width + 1));
                ret[i * 2 + 1] = Math.max(0, Math.min(ret[i * 2 + 1] - height / 10, height + 1));
            }
            Bitmap tmp = dest.copy(Config.ARGB_8888, true);
            // Each six consecutive ints form one triangle, drawn on a copy with its centroid
            // colour. The copy is then blended over dest at full opacity.
            for (int i = 0; i < ret.length / 6; i++) {
                drawTriangle(tmp, ret[i * 6], ret[i * 6 + 1],
                        ret[i * 6 + 2], ret[i * 6 + 3],
                        ret[i * 6 + 4], ret[i * 6 + 5]);
            }

            PocoNativeFilter.composite(dest, tmp, 0, 0, width, height, 0, 0, width, height, ChannelType.AllChannels, 20, 255);

            if (null != tmp)
                tmp.recycle();
        }


        return dest;
    }

    /**
     * @param destBmp     :待修改的Bitmap
     * @param colorTable  :滤镜颜色表
     * @param mask        :需要合成的素材
     * @param Comop       :合成操作
     * @param opacity     :透明度
     * @param faceInfo    :人脸信息  大小是0时，说明无人脸
     * @param isHollow    :挖孔合成
     * @return
     */
    public static Bitmap loadFilterV2(Bitmap destBmp, Bitmap colorTable, Bitmap[] mask, int[] Comop, int[] opacity, PocoFaceInfo[] faceInfo, boolean isHollow) {
        Bitmap reval = destBmp;
        if (null == destBmp || (Config.ARGB_8888 != destBmp.getConfig())) {
            return reval;
        }
        final int w = destBmp.getWidth();
        final int h = destBmp.getHeight();
        // The steps run in order: colour table, snapshot, masks, face restore. The snapshot in src
        // is taken after the colour table but before the masks, so LightEffectAvoidFace receives
        // the colour-filtered image alongside the masked dest.
        if (null != colorTable && !colorTable.isRecycled()) {
            PocoNativeFilter.LoadfilterWithNoMask(destBmp, colorTable);
        }
        Bitmap src = null;
        if (isHollow) {
            src = destBmp.copy(Config.ARGB_8888, true);
        }
        if (null != mask) {
            int sizemask = mask.length;
            for (int m = 0; m < sizemask; m++) {
                // Each mask is cropped from a square the size of the long side: landscape uses
                // code 6 (vertical centre), portrait code 5 (horizontal centre) and square code 12
                // (stretch). Comop and opacity need at least mask.length entries.
                int cutop;
                if (w > h) {
                    cutop = 6;
                } else if (h > w) {
                    cutop = 5;
                } else {
                    cutop = 12;
                }
                ornamentComposition(destBmp, mask[m], Comop[m], cutop, opacity[m]);
            }
        }
        if (isHollow && faceInfo != null && faceInfo.length > 0) {
            int faceNum = faceInfo.length;
            // Ten pixel values per face: feature pairs 82/83, 84/85, 0/1 and 4/5, then the rect
            // centre computed as origin plus half the size. A face whose feature array is not 86
            // long is skipped and leaves zeros; faceRect must be non-null for the other faces.
            int faceArray[] = new int[faceNum * (4 + 4 + 2)];
            for (int i = 0; i < faceNum; i++) {
                float[] facefeatures = faceInfo[i].getFaceFeaturesMakeUp();
                float[] faceRect = faceInfo[i].getFaceRect();
                if (null == facefeatures || facefeatures.length != 86)
                    continue;
                faceArray[i * 10] = (int) (facefeatures[82] * w);
                faceArray[i * 10 + 1] = (int) (facefeatures[83] * h);
                faceArray[i * 10 + 2] = (int) (facefeatures[84] * w);
                faceArray[i * 10 + 3] = (int) (facefeatures[85] * h);

                faceArray[i * 10 + 4] = (int) (facefeatures[0] * w);
                faceArray[i * 10 + 5] = (int) (facefeatures[1] * h);
                faceArray[i * 10 + 6] = (int) (facefeatures[4] * w);
                faceArray[i * 10 + 7] = (int) (facefeatures[5] * h);

                faceArray[i * 10 + 8] = (int) ((faceRect[0] + faceRect[2] / 2.f) * w);
                faceArray[i * 10 + 9] = (int) ((faceRect[1] + faceRect[3] / 2.f) * h);
            }
            PocoNativeFilter.LightEffectAvoidFace(destBmp, src, faceArray, faceNum);
        }
        if (null != src)
            src.recycle();
        return reval;
    }

    public static float getDistance(PointF first, PointF second) {
        float x = first.x - second.x;
        float y = first.y - second.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle of the vector from first to second in radians, in (−π, π], computed with atan2(y, x).
     */
    public static float getRadians(PointF first, PointF second) {
        float x = second.x - first.x;
        float y = second.y - first.y;
        return (float) Math.atan2(y, x);
    }

    public static PointF getCenterPoint(PointF first, PointF second) {
        PointF centerPoint = new PointF();
        centerPoint.x = (first.x + second.x) / 2;
        centerPoint.y = (first.y + second.y) / 2;
        return centerPoint;
    }

    /**
     * @param points_array :人脸特征点
     * @return 额头上的三个点
     */

    public static PointF[] calForeHead(PointF[] points_array) {
        PointF[] ret = new PointF[3];//first + third  认为是额头
        for (int i = 0; i < 3; i++) {
            ret[i] = new PointF();
            ret[i].x = ret[i].y = 0;
        }
        // Uses points 41 and 42 for the eye line, so points_array needs at least 43 entries;
        // eye_angle is the angle of that line.
        double eye_angle = Math.atan2((points_array[42].y - points_array[41].y), (points_array[42].x - points_array[41].x));
        float two_eye_center_x = (points_array[41].x + points_array[42].x) / 2;
        float two_eye_center_y = (points_array[41].y + points_array[42].y) / 2;
        PointF eye_center = new PointF(two_eye_center_x, two_eye_center_y);


        // distance runs from the eye midpoint to point 26 and sets how far all three points are
        // raised.
        double distance = getDistance(eye_center, points_array[26]);//眉毛到眼睛距离
        double l_width = getDistance(points_array[13], points_array[11]);//左眉毛长度
        double r_width = getDistance(points_array[17], points_array[15]);//右眉毛长度

        // Each side's scale is 0.7 plus the brow length ratio × 0.4/1.2, limited to 0–0.4, so it
        // stays within 0.7–1.1. Example: brow length 60 and distance 50 give 60/50/1.2 × 0.4 =
        // 0.4, so a scale of 1.1.
        double l_scale = 0.7 + (((l_width / distance / 1.2 * 0.4) > 0.4) ? 0.4 : ((l_width / distance / 1.2 * 0.4) < 0.0 ? 0.0 : (l_width / distance / 1.2 * 0.4)));
        double r_scale = 0.7 + (((r_width / distance / 1.2 * 0.4) > 0.4) ? 0.4 : ((r_width / distance / 1.2 * 0.4) < 0.0 ? 0.0 : (r_width / distance / 1.2 * 0.4)));

        // (sin, −cos) of the eye angle is perpendicular to the eye line and points up in image
        // coordinates, where y grows downward. The outer points start from points 11 and 15, and
        // the middle point starts from the eye midpoint and is raised by 1.2 × distance.
        ret[0].x = (float) (points_array[11].x + l_scale * distance * Math.sin(eye_angle));
        ret[0].y = (float) (points_array[11].y - l_scale * distance * Math.cos(eye_angle));

        ret[2].x = (float) (points_array[15].x + r_scale * distance * Math.sin(eye_angle));
        ret[2].y = (float) (points_array[15].y - r_scale * distance * Math.cos(eye_angle));

        ret[1].x = (float) (two_eye_center_x + 1.2 * distance * Math.sin(eye_angle));
        ret[1].y = (float) (two_eye_center_y - 1.2 * distance * Math.cos(eye_angle));

        return ret;
    }

    private static int[] getRabbitParam() {
        // Each builder fills eleven of the twelve slots. MouthRadius stays 0 in the five private
        // builders used by ShapeAll, while the three public getRealCuteDogParam builders also set
        // it to 100.
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 51;
        ret[PocoShapeInfo.faceStrength1] = 12;
        ret[PocoShapeInfo.faceRadius2] = 63;
        ret[PocoShapeInfo.faceStrength2] = 100;
        ret[PocoShapeInfo.chinRadius] = 16;
        ret[PocoShapeInfo.chinStrength] = 62;
        ret[PocoShapeInfo.smileStrength] = 0;
        ret[PocoShapeInfo.eyeStrength] = 20;
        ret[PocoShapeInfo.eyelac] = 0;
        ret[PocoShapeInfo.noseStrength] = 30;
        ret[PocoShapeInfo.MouthStrength] = 50;
        return ret;
    }

    private static int[] getCatParam() {
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 59;
        ret[PocoShapeInfo.faceStrength1] = 39;
        ret[PocoShapeInfo.faceRadius2] = 50;
        ret[PocoShapeInfo.faceStrength2] = 90;
        ret[PocoShapeInfo.chinRadius] = 16;
        ret[PocoShapeInfo.chinStrength] = 46;
        ret[PocoShapeInfo.smileStrength] = 50;
        ret[PocoShapeInfo.eyeStrength] = 15;
        ret[PocoShapeInfo.eyelac] = 80;
        ret[PocoShapeInfo.noseStrength] = 30;
        ret[PocoShapeInfo.MouthStrength] = 50;
        return ret;
    }

    private static int[] getDeerParam() {
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 77;
        ret[PocoShapeInfo.faceStrength1] = 42;
        ret[PocoShapeInfo.faceRadius2] = 48;
        ret[PocoShapeInfo.faceStrength2] = 69;
        ret[PocoShapeInfo.chinRadius] = 47;
        ret[PocoShapeInfo.chinStrength] = 61;
        ret[PocoShapeInfo.smileStrength] = 0;
        ret[PocoShapeInfo.eyeStrength] = 15;
        ret[PocoShapeInfo.eyelac] = 0;
        ret[PocoShapeInfo.noseStrength] = 30;
        ret[PocoShapeInfo.MouthStrength] = 50;
        return ret;
    }

    private static int[] getCartoonParam() {
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 18;
        ret[PocoShapeInfo.faceStrength1] = 20;
        ret[PocoShapeInfo.faceRadius2] = 60;
        ret[PocoShapeInfo.faceStrength2] = 75;
        ret[PocoShapeInfo.chinRadius] = 49;
        ret[PocoShapeInfo.chinStrength] = 50;
        ret[PocoShapeInfo.smileStrength] = 0;
        ret[PocoShapeInfo.eyeStrength] = 16;
        ret[PocoShapeInfo.eyelac] = 0;
        ret[PocoShapeInfo.noseStrength] = 50;
        ret[PocoShapeInfo.MouthStrength] = 50;
        return ret;
    }

    private static int[] getCuteDogParam() {
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 18;
        ret[PocoShapeInfo.faceStrength1] = 42;
        ret[PocoShapeInfo.faceRadius2] = 79;
        ret[PocoShapeInfo.faceStrength2] = 89;
        ret[PocoShapeInfo.chinRadius] = 69;
        ret[PocoShapeInfo.chinStrength] = 24;
        ret[PocoShapeInfo.smileStrength] = 11;
        ret[PocoShapeInfo.eyeStrength] = 18;
        ret[PocoShapeInfo.eyelac] = 0;
        ret[PocoShapeInfo.noseStrength] = 30;
        ret[PocoShapeInfo.MouthStrength] = 50;
        return ret;
    }

    public static int[] getRealCuteDogParam() {
        // ShapeAll does not select this builder or its two variants; ShapeType.CuteDog maps to
        // getCuteDogParam instead.
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 25;
        ret[PocoShapeInfo.faceStrength1] = 60;
        ret[PocoShapeInfo.faceRadius2] = 100;
        ret[PocoShapeInfo.faceStrength2] = 65;
        ret[PocoShapeInfo.chinRadius] = 82;
        ret[PocoShapeInfo.chinStrength] = 30;
        ret[PocoShapeInfo.smileStrength] = 11;
        ret[PocoShapeInfo.eyeStrength] = 23;
        ret[PocoShapeInfo.eyelac] = 0;
        ret[PocoShapeInfo.noseStrength] = 30;
        ret[PocoShapeInfo.MouthStrength] = 50;
        ret[PocoShapeInfo.MouthRadius] = 100;
        return ret;
    }

    public static int[] getRealCuteDogParam2() {
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 70;
        ret[PocoShapeInfo.faceStrength1] = 40;
        ret[PocoShapeInfo.faceRadius2] = 70;
        ret[PocoShapeInfo.faceStrength2] = 65;
        ret[PocoShapeInfo.chinRadius] = 55;
        ret[PocoShapeInfo.chinStrength] = 30;
        ret[PocoShapeInfo.smileStrength] = 30;
        ret[PocoShapeInfo.eyeStrength] = 15;
        ret[PocoShapeInfo.eyelac] = 0;
        ret[PocoShapeInfo.noseStrength] = 30;
        ret[PocoShapeInfo.MouthStrength] = 50;
        ret[PocoShapeInfo.MouthRadius] = 100;
        return ret;
    }

    public static int[] getRealCuteDogParam3() {
        // Matches getRabbitParam except for eyeStrength 12 and MouthRadius 100.
        int[] ret = new int[PocoShapeInfo.lengOfShapeInfo];
        ret[PocoShapeInfo.faceRadius1] = 51;
        ret[PocoShapeInfo.faceStrength1] = 12;
        ret[PocoShapeInfo.faceRadius2] = 63;
        ret[PocoShapeInfo.faceStrength2] = 100;
        ret[PocoShapeInfo.chinRadius] = 16;
        ret[PocoShapeInfo.chinStrength] = 62;
        ret[PocoShapeInfo.smileStrength] = 0;
        ret[PocoShapeInfo.eyeStrength] = 12;
        ret[PocoShapeInfo.eyelac] = 0;
        ret[PocoShapeInfo.noseStrength] = 30;
        ret[PocoShapeInfo.MouthStrength] = 50;
        ret[PocoShapeInfo.MouthRadius] = 100;
        return ret;
    }

    /**
     * 按动物脸型参数进行整体美型
     *
     * @param destBmp  待处理图像
     * @param faceInfo 人脸信息
     * @param type     脸型，见 ShapeType
     * @return
     */
    public static Bitmap ShapeAll(Bitmap destBmp, PocoFaceInfo faceInfo, int type) {
        // faceInfo must be non-null. A null bitmap, a wrong config, missing features or a type
        // outside ShapeType returns destBmp unchanged.
        if (destBmp == null || Config.ARGB_8888 != destBmp.getConfig()) {
            return destBmp;
        }
        float[] faceFeatures = faceInfo.getFaceFeaturesMakeUp();
        if (faceFeatures == null) {
            return destBmp;
        }
        int[] param = null;
        switch (type) {
            case ShapeType.RabbitFace:
                param = getRabbitParam();
                break;
            case ShapeType.CatFace:
                param = getCatParam();
                break;
            case ShapeType.DeerFace:
                param = getDeerParam();
                break;
            case ShapeType.CartoonFace:
                param = getCartoonParam();
                break;
            case ShapeType.CuteDog:
                param = getCuteDogParam();
                break;
            default:
                break;
        }
        if (param == null) {
            return destBmp;
        }
        int wd = destBmp.getWidth();
        int hd = destBmp.getHeight();
        int[] feature = new int[86];
        // The 86 relative features are truncated to pixels before the native call. MouthRadius is
        // not read here, so this path never passes it to native code.
        convertRelp2Absp(wd, hd, feature, faceFeatures, 86);
        int faceRadius1 = param[PocoShapeInfo.faceRadius1];
        int faceStrength1 = param[PocoShapeInfo.faceStrength1];
        int faceRadius2 = param[PocoShapeInfo.faceRadius2];
        int faceStrength2 = param[PocoShapeInfo.faceStrength2];
        int chinRadius = param[PocoShapeInfo.chinRadius];
        int chinStrength = param[PocoShapeInfo.chinStrength];
        int eyeStrength = param[PocoShapeInfo.eyeStrength];
        int eyelac = param[PocoShapeInfo.eyelac];
        int smileStrength = param[PocoShapeInfo.smileStrength];
        int noseStrength = param[PocoShapeInfo.noseStrength];
        int mouthStrength = param[PocoShapeInfo.MouthStrength];
        // The native argument order differs from the slot order: the eye values come first, and
        // chin comes before mouth.
        PocoNativeFilter.shapeAll(destBmp, feature, 86, eyeStrength, eyelac, faceRadius1, faceStrength1,
                faceRadius2, faceStrength2, noseStrength, smileStrength, chinRadius, chinStrength, mouthStrength);
        return destBmp;
    }
	
}
