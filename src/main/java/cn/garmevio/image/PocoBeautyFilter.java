/*
 * Applies face-retouching effects by sending pixel positions from face-info objects to native
 * filter routines. Each static method first checks that the bitmap is non-null and ARGB_8888. It
 * then scales relative face values by the bitmap's width and height, calls one native routine, and
 * returns the same bitmap object it was given, so any change the native side makes shows through
 * that object. The single-face methods read parts of one face rect. The methods that take an array
 * convert a 10-value rect and an 86-value feature list, from either the first face or the one with
 * the largest rect. Caching variants build fixed file paths in a folder under external storage,
 * create that folder, and pass the paths on. The mutable static flag beautyAutoIsOn is sent with
 * many of these native calls.
 */
package cn.garmevio.image;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

public class PocoBeautyFilter {
    /**
     * Passed unchanged to the native routine of each multi-face style, blend and realtime method.
     * It is public, static and mutable, so a write from any caller changes what every later call
     * sends. It starts at 1.
     */
    public static int beautyAutoIsOn = 1;

    /**
     * Scales the pairs at rect indices 4–5 and 6–7 by width and height and passes them with offset
     * to the native routine. It skips the native call and returns destBmp as given when destBmp is
     * null or not ARGB_8888, faceInfo is null, offset is 0, or the rect is null. Example: on a
     * 1000×800 bitmap, 0.25 at index 4 gives lEyex = 250, and 0.4 at index 5 gives lEyey = 320.
     */
    public static Bitmap remove_circle(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null && offset != 0) {
            float[] detectInfo = faceInfo.getFaceRect();
            if (detectInfo != null) {
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                // The int cast truncates toward zero, so 0.3337 × 1000 = 333.7 becomes 333.
                int lEyex = (int) (imgWidth * detectInfo[4]);
                int lEyey = (int) (imgHeight * detectInfo[5]);
                int rEyex = (int) (imgWidth * detectInfo[6]);
                int rEyey = (int) (imgHeight * detectInfo[7]);
                PocoNativeFilter.remove_circle(destBmp, lEyex, lEyey, rEyex, rEyey, offset);
            }
        }
        return destBmp;
    }

    /**
     * Uses the same guards and the same scaling of indices 4–7 as remove_circle; only the native
     * routine that receives the values differs. An offset of 0 means the native call is skipped.
     */
    public static Bitmap brightEye(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null && offset != 0) {
            float[] detectInfo = faceInfo.getFaceRect();
            if (detectInfo != null) {
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                int lEyex = (int) (imgWidth * detectInfo[4]);
                int lEyey = (int) (imgHeight * detectInfo[5]);
                int rEyex = (int) (imgWidth * detectInfo[6]);
                int rEyey = (int) (imgHeight * detectInfo[7]);
                PocoNativeFilter.brightEye(destBmp, lEyex, lEyey, rEyex, rEyey, offset);
            }
        }
        return destBmp;
    }
    /**
     * Works like brightEye but also scales indices 8–9 into mx and my. The rect must therefore
     * hold at least 10 values, or reading index 9 throws ArrayIndexOutOfBoundsException.
     */
    public static Bitmap BaseHno(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null
                && offset!=0) {
            float [] detectInfo = faceInfo.getFaceRect();
            if(detectInfo!=null){
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                int lEyex = (int) (imgWidth*detectInfo[4]);
                int lEyey = (int) (imgHeight*detectInfo[5]);
                int rEyex = (int) (imgWidth*detectInfo[6]);
                int rEyey = (int) (imgHeight*detectInfo[7]);
                int mx = (int) (imgWidth*detectInfo[8]);
                int my = (int) (imgHeight*detectInfo[9]);
                PocoNativeFilter.BaseHno(destBmp,lEyex,lEyey,rEyex,rEyey,mx,my,offset);
            }
        }
        return destBmp;
    }

    /**
     * Reads the same three pairs (indices 4–9) as BaseHno, with the same guards that skip the
     * native call; only the native routine differs.
     */
    public static Bitmap smile(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null
                && offset!=0) {
            float [] detectInfo = faceInfo.getFaceRect();
            if(detectInfo!=null){
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                int lEyex = (int) (imgWidth*detectInfo[4]);
                int lEyey = (int) (imgHeight*detectInfo[5]);
                int rEyex = (int) (imgWidth*detectInfo[6]);
                int rEyey = (int) (imgHeight*detectInfo[7]);
                int mx = (int) (imgWidth*detectInfo[8]);
                int my = (int) (imgHeight*detectInfo[9]);
                PocoNativeFilter.smile(destBmp,lEyex,lEyey,rEyex,rEyey,mx,my,offset);
            }
        }
        return destBmp;
    }

    /**
     * Passes only the pairs at indices 4–7 plus offset; indices 8 and 9 are not read here.
     */
    public static Bitmap bigeye(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null
                && offset!=0) {
            float [] detectInfo = faceInfo.getFaceRect();
            if(detectInfo!=null){
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                int lEyex = (int) (imgWidth*detectInfo[4]);
                int lEyey = (int) (imgHeight*detectInfo[5]);
                int rEyex = (int) (imgWidth*detectInfo[6]);
                int rEyey = (int) (imgHeight*detectInfo[7]);
                PocoNativeFilter.bigeye(destBmp,lEyex,lEyey,rEyex,rEyey,offset);
            }
        }
        return destBmp;
    }

    /**
     * Unlike the plain single-face methods, this also scales indices 0–3 into fx, fy, fw and fh.
     * Indices 0 and 2 are scaled by width and 1 and 3 by height. It also shrinks offset by a
     * factor of five before the native call.
     */
    public static Bitmap starFace_oval(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null && offset!=0) {
            float [] detectInfo = faceInfo.getFaceRect();
            if(detectInfo!=null){
                // Runs before any scaling, so the values this call leaves in detectInfo are the
                // ones converted to pixels. It is handed the very array that getFaceRect returned.
                filter.reFixedPosition_android(detectInfo);
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                int fx = (int) (imgWidth*detectInfo[0]);
                int fy = (int) (imgHeight*detectInfo[1]);
                // Extents are scaled the same way as positions: 0.5 at index 2 on a 1000-wide
                // bitmap gives fw = 500.
                int fw = (int) (imgWidth*detectInfo[2]);
                int fh = (int) (imgHeight*detectInfo[3]);
                int lEyex = (int) (imgWidth*detectInfo[4]);
                int lEyey = (int) (imgHeight*detectInfo[5]);
                int rEyex = (int) (imgWidth*detectInfo[6]);
                int rEyey = (int) (imgHeight*detectInfo[7]);
                int mx = (int) (imgWidth*detectInfo[8]);
                int my = (int) (imgHeight*detectInfo[9]);
                // Adds 0.5 after dividing by 5, so the int cast rounds non-negative values to
                // nearest: 12 gives 2.4 + 0.5 = 2.9, which becomes 2; 13 gives 3.1, which becomes
                // 3. Because the cast truncates toward zero, -12 gives -1.9, which becomes -1.
                // Offsets of 1 or 2 pass the non-zero check yet reach the native routine as 0.
                offset = (int) (offset/5.0f+0.5);
                PocoNativeFilter.star_oval(destBmp,fx,fy,fw,fh,lEyex,lEyey,rEyex,rEyey,mx,my,offset);
            }
        }
        return destBmp;
    }

    /**
     * Same as starFace_oval, including the position fix-up on the rect and the offset/5 rounding;
     * only the native shape routine differs.
     */
    public static Bitmap starFace_v(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null && offset!=0) {
            float [] detectInfo = faceInfo.getFaceRect();
            if(detectInfo!=null){
                filter.reFixedPosition_android(detectInfo);
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                int fx = (int) (imgWidth*detectInfo[0]);
                int fy = (int) (imgHeight*detectInfo[1]);
                int fw = (int) (imgWidth*detectInfo[2]);
                int fh = (int) (imgHeight*detectInfo[3]);
                int lEyex = (int) (imgWidth*detectInfo[4]);
                int lEyey = (int) (imgHeight*detectInfo[5]);
                int rEyex = (int) (imgWidth*detectInfo[6]);
                int rEyey = (int) (imgHeight*detectInfo[7]);
                int mx = (int) (imgWidth*detectInfo[8]);
                int my = (int) (imgHeight*detectInfo[9]);
                offset = (int) (offset/5.0f+0.5);
                PocoNativeFilter.star_v(destBmp,fx,fy,fw,fh,lEyex,lEyey,rEyex,rEyey,mx,my,offset);
            }
        }
        return destBmp;
    }

    /**
     * Also the same as starFace_oval apart from the native shape routine it calls.
     */
    public static Bitmap starFace_circle(Bitmap destBmp, PocoFaceInfo faceInfo, int offset) {
        if (destBmp != null && Bitmap.Config.ARGB_8888 == destBmp.getConfig() && faceInfo != null && offset!=0) {
            float [] detectInfo = faceInfo.getFaceRect();
            if(detectInfo!=null){
                filter.reFixedPosition_android(detectInfo);
                int imgWidth = destBmp.getWidth();
                int imgHeight = destBmp.getHeight();
                int fx = (int) (imgWidth*detectInfo[0]);
                int fy = (int) (imgHeight*detectInfo[1]);
                int fw = (int) (imgWidth*detectInfo[2]);
                int fh = (int) (imgHeight*detectInfo[3]);
                int lEyex = (int) (imgWidth*detectInfo[4]);
                int lEyey = (int) (imgHeight*detectInfo[5]);
                int rEyex = (int) (imgWidth*detectInfo[6]);
                int rEyey = (int) (imgHeight*detectInfo[7]);
                int mx = (int) (imgWidth*detectInfo[8]);
                int my = (int) (imgHeight*detectInfo[9]);
                // Same rounding as in starFace_oval: an offset of 50 gives 10.5, which becomes 10.
                offset = (int) (offset/5.0f+0.5);
                PocoNativeFilter.star_circle(destBmp,fx,fy,fw,fh,lEyex,lEyey,rEyex,rEyey,mx,my,offset);
            }
        }
        return destBmp;
    }

    /**
     * 微整形 小脸脖子增强
     *
     * @param destBmp
     * @param faceInfo
     * @param isCache
     * @return
     */
    public static Bitmap moreBeauteLittleCache(Bitmap destBmp, PocoFaceInfo[] faceInfo, boolean isCache) {
        // A bitmap that is not ARGB_8888 comes back unchanged here, while moreBeauteMiddCache and
        // the later siblings return null for it. A null bitmap returns null either way.
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()) {
            return destBmp;
        }
        // The native side always gets fixed-size int arrays: 10 values for the face rect and 86
        // for the feature list.
        int[] facePoint = new int[10];
        int[] feature = new int[86];
        // A null faceInfo and an empty array both leave the two arrays all zero, and the native
        // routine still runs with them.
        if (null == faceInfo) {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        } else if (faceInfo.length > 0) {
            // Only faceInfo[0] is read, so that element must be non-null.
            float[] facePointRel = faceInfo[0].getFaceRect();
            float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
            // Conversion uses this bitmap's width and height. The counts 10 and 86 match the array
            // sizes above, so a change to one must be made to the other.
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
        } else {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }
        // When isCache is true, the native variant gets two file paths in one fixed folder under
        // external storage. Otherwise a variant that takes no paths is called.
        if (isCache) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_little.img";
            // mkdirs creates the parent folder so it exists before the path is handed over. Its
            // boolean result is ignored, and a folder that already exists is left as it is.
            File file = new File(path).getParentFile();
            if (file != null) {
                file.mkdirs();
            }
            // Every method in this class except CameraSmoothBeauty uses this same firstSP file
            // name, so they all point the native side at one shared file.
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            // This file has the same parent as the style file, so this second mkdirs normally
            // finds the folder already there.
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null) {
                fir_pre.mkdirs();
            }
            // The arguments go in this order: bitmap, firstSP path, style path, rect, features,
            // flag.
            PocoNativeFilter.littleAndroidF(destBmp, firstSP, path, facePoint, feature, beautyAutoIsOn);
        } else {
            PocoNativeFilter.littleAndroid(destBmp, facePoint, feature, beautyAutoIsOn);
        }
        return destBmp;
    }


    /**
     * 微整形 脸瘦身
     *
     * @param destBmp
     * @param faceInfo
     * @param isCache
     * @return
     */
    public static Bitmap moreBeauteMiddCache(Bitmap destBmp, PocoFaceInfo[] faceInfo, boolean isCache) {
        // Follows the same flow as moreBeauteLittleCache with its own style file, but an invalid
        // bitmap gives null, so callers must handle a null return.
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()) {
            return null;
        }
        int[] facePoint = new int[10];
        int[] feature = new int[86];
        if (null == faceInfo) {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        } else if (faceInfo.length > 0) {
            float[] facePointRel = faceInfo[0].getFaceRect();
            float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
        } else {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }
        if (isCache) {
            // Only this file name and the native routine pair differ from the other style methods.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_midd.img";
            File file = new File(path).getParentFile();
            if (file != null) {
                file.mkdirs();
            }
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null) {
                fir_pre.mkdirs();
            }
            PocoNativeFilter.middAndroidF(destBmp, firstSP, path, facePoint, feature, beautyAutoIsOn);
        } else {
            PocoNativeFilter.middAndroid(destBmp, facePoint, feature, beautyAutoIsOn);
        }
        return destBmp;
    }

    /**
     * 按照 slim各个接口整合的函数
     *
     * @param destBmp
     * @param faceInfo
     * @param isCache
     * @return
     */
    public static Bitmap moreBeauteNormalCache(Bitmap destBmp, PocoFaceInfo[] faceInfo, boolean isCache) {
        // Has the same structure as moreBeauteMiddCache; the normal-style file and its native
        // routine pair are the only differences.
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()) {
            return null;
        }
        int[] facePoint = new int[10];
        int[] feature = new int[86];
        if (null == faceInfo) {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        } else if (faceInfo.length > 0) {
            float[] facePointRel = faceInfo[0].getFaceRect();
            float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
        } else {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }

        if (isCache) {
            // This style file name is unique to this method, while the firstSP file below is
            // shared.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_normal.img";
            File file = new File(path).getParentFile();
            if (file != null) {
                file.mkdirs();
            }
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null) {
                fir_pre.mkdirs();
            }
            PocoNativeFilter.normalAndroidF(destBmp, firstSP, path, facePoint, feature, beautyAutoIsOn);
        } else {
            PocoNativeFilter.normalAndroid(destBmp, facePoint, feature, beautyAutoIsOn);
        }
        return destBmp;
    }

    /**
     * 美肤相关接口
     *
     * @param destBmp
     * @param faceInfo
     * @param isCache
     * @return
     */
    public static Bitmap moreBeauteMoonlightCache(Bitmap destBmp, PocoFaceInfo[] faceInfo, boolean isCache) {
        // Has the same structure as moreBeauteMiddCache, with the moonlight file and its native
        // routine pair; an invalid bitmap yields null.
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()) {
            return null;
        }
        int[] facePoint = new int[10];
        int[] feature = new int[86];
        if (null == faceInfo) {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        } else if (faceInfo.length > 0) {
            float[] facePointRel = faceInfo[0].getFaceRect();
            float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
        } else {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }
        if (isCache) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_moonlight.img";
            File file = new File(path).getParentFile();
            if (file != null) {
                file.mkdirs();
            }
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null) {
                fir_pre.mkdirs();
            }
            PocoNativeFilter.moonlightAndroidF(destBmp, firstSP, path, facePoint, feature, beautyAutoIsOn);
        } else {
            PocoNativeFilter.moonlightAndroid(destBmp, facePoint, feature, beautyAutoIsOn);
        }
        return destBmp;
    }

    /**
     * 用户自定义滤镜接口
     *
     * @param destBmp
     * @param faceInfo
     * @param isCache
     * @return
     */
    public static Bitmap moreBeuateUserCache(Bitmap destBmp, PocoFaceInfo[] faceInfo, int light, int blur, int hue, boolean isCache) {
        // Adds light, blur and hue, which are passed unchanged with no range check. With isCache
        // it builds three paths in the same folder: the shared firstSP file plus separate low and
        // back files.
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()) {
            return null;
        }
        int[] facePoint = new int[10];
        int[] feature = new int[86];
        if (null == faceInfo) {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        } else if (faceInfo.length > 0) {
            float[] facePointRel = faceInfo[0].getFaceRect();
            float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
        } else {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }
        if (isCache) {
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null) {
                fir_pre.mkdirs();
            }
            String path_low = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_user_low.img";
            File file_low = new File(path_low).getParentFile();
            if (file_low != null) {
                file_low.mkdirs();
            }
            String path_back = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_user_back.img";
            File file_back = new File(path_back).getParentFile();
            if (file_back != null) {
                file_back.mkdirs();
            }
            // In both native variants, light, blur and hue come right after the bitmap, ahead of
            // any paths.
            PocoNativeFilter.userAndroidF(destBmp, light, blur, hue, firstSP, path_low, path_back, facePoint, feature, beautyAutoIsOn);
        } else {
            PocoNativeFilter.userAndroid(destBmp, light, blur, hue, facePoint, feature, beautyAutoIsOn);
        }
        return destBmp;
    }

    /**
     * Returns null if either bitmap is null. Neither bitmap's config is checked, and the face
     * values are scaled by src's size, not dest's.
     */
    public static Bitmap blendBmp(Bitmap src, Bitmap dest, PocoFaceInfo[] faceInfo, int opacity) {
        if (null == src || null == dest) {
            return null;
        }
        // Uses an exact comparison: 100 skips the work and returns dest as it came, while 99, 101
        // or a negative value all reach the native call. The crazy and realtime adjust methods
        // instead skip any opacity of 100 or more.
        if (100 != opacity) {
            int[] facePoint = new int[10];
            int[] feature = new int[86];
            if (null == faceInfo) {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            } else if (faceInfo.length > 0) {
                float[] facePointRel = faceInfo[0].getFaceRect();
                float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
                filter.convertRelp2Absp(src.getWidth(), src.getHeight(), facePoint, facePointRel, 10);
                filter.convertRelp2Absp(src.getWidth(), src.getHeight(), feature, featureRel, 86);
            } else {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            }
            // No style path is built here. Only the shared firstSP file is passed, and there is no
            // cache flag.
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null) {
                fir_pre.mkdirs();
            }
            PocoNativeFilter.moreBeauteMicroAdjust(src, dest, opacity, firstSP, facePoint, feature,beautyAutoIsOn);

        }
        // Returns dest whether or not the native call ran.
        return dest;
    }

    /**
     * Always builds both paths and creates their folder, even when isCache is false. The flag
     * reaches native code as 1 or 0 instead of choosing between two routines as the style methods
     * do.
     */
    public static Bitmap crazyBeautyDefault(Bitmap destBmp, PocoFaceInfo[] faceInfo, boolean isCache) {
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()) {
            return null;
        }
        int[] facePoint = new int[10];
        int[] feature = new int[86];
        if (null == faceInfo) {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        } else if (faceInfo.length > 0) {
            float[] facePointRel = faceInfo[0].getFaceRect();
            float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
        } else {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }
        // This file name belongs to this method alone; the realtime and camera-smooth methods each
        // use a different one.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "crazy_beauty_file_all.img";
        File file_all = new File(path).getParentFile();
        if (file_all != null) {
            file_all.mkdirs();
        }
        String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
        File file_pre = new File(firstSP).getParentFile();
        if (file_pre != null) {
            file_pre.mkdirs();
        }
        // isCache becomes 1 for true and 0 for false.
        PocoNativeFilter.crazyBeautyDefault(destBmp, firstSP, path, facePoint, feature,beautyAutoIsOn,isCache?1:0);
        return destBmp;
    }

    /**
     * Works like blendBmp but skips the work when opacity is 100 or more: 100 and 150 both return
     * dest untouched, while 99 runs the native adjust. isCache is passed as 1 or 0.
     */
    public static Bitmap crazyBeautyMicroAdjust(Bitmap src, Bitmap dest, PocoFaceInfo[] faceInfo, int opacity, boolean isCache) {
        if (null == src || null == dest){
            return null;
        }
        if (100 > opacity)
        {
            int[] facePoint = new int[10];
            int[] feature = new int[86];
            if (null == faceInfo) {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            } else if (faceInfo.length > 0) {
                float[] facePointRel = faceInfo[0].getFaceRect();
                float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
                // The face values are scaled by src's width and height.
                filter.convertRelp2Absp(src.getWidth(), src.getHeight(), facePoint, facePointRel, 10);
                filter.convertRelp2Absp(src.getWidth(), src.getHeight(), feature, featureRel, 86);
            } else {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            }
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null)
            {
                fir_pre.mkdirs();
            }
            PocoNativeFilter.crazyBeautyMicroAdjust(src, dest, opacity, firstSP, facePoint, feature,beautyAutoIsOn,isCache?1:0);
        }
        return dest;
    }

    /**
     * Mirrors crazyBeautyDefault with its own file name and native routine. A null or
     * non-ARGB_8888 bitmap gives null.
     */
    public static Bitmap RealTimeBeautyDefault(Bitmap destBmp, PocoFaceInfo[] faceInfo, boolean isCache){
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()){
            return null;
        }
        int[] facePoint = new int[10];
        int[] feature = new int[86];
        if (null == faceInfo) {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }
        else if (faceInfo.length > 0) {
            float[] facePointRel = faceInfo[0].getFaceRect();
            float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), facePoint, facePointRel, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
        }
        else {
            Arrays.fill(facePoint, 0);
            Arrays.fill(feature, 0);
        }
        // The folder is created even when isCache is false, because the path is always passed.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "realtime_beauty_file_all.img";
        File file_all = new File(path).getParentFile();
        if (file_all != null) {
            file_all.mkdirs();
        }
        String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
        File file_pre = new File(firstSP).getParentFile();
        if (file_pre != null) {
            file_pre.mkdirs();
        }
        PocoNativeFilter.realtimeBeautyDefault(destBmp, firstSP, path, facePoint, feature, beautyAutoIsOn, isCache ? 1 : 0);
        return destBmp;
    }

    /**
     * Mirrors crazyBeautyMicroAdjust: an opacity under 100 triggers the native call, and otherwise
     * dest is returned as given.
     */
    public static Bitmap realtimeBeautyMicroAdjust(Bitmap src, Bitmap dest, PocoFaceInfo[] faceInfo, int opacity, boolean isCache){
        if (null == src || null == dest){
            return null;
        }
        if (100 > opacity)
        {
            int[] facePoint = new int[10];
            int[] feature = new int[86];
            if (null == faceInfo) {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            } else if (faceInfo.length > 0) {
                float[] facePointRel = faceInfo[0].getFaceRect();
                float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
                filter.convertRelp2Absp(src.getWidth(), src.getHeight(), facePoint, facePointRel, 10);
                filter.convertRelp2Absp(src.getWidth(), src.getHeight(), feature, featureRel, 86);
            } else {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            }
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "beautyStyle_firstSP.img";
            File fir_pre = new File(firstSP).getParentFile();
            if (fir_pre != null)
            {
                fir_pre.mkdirs();
            }
            PocoNativeFilter.realtimeBeautyMicroAdjust(src, dest, opacity, firstSP, facePoint, feature, beautyAutoIsOn, isCache ? 1 : 0);
        }
        return dest;
    }


    /**
     * Converts only the first face's feature list; no rect or flag is sent. A null or empty
     * faceInfo returns the bitmap with no native call.
     */
    public static Bitmap AutoShrinkFace(Bitmap destBmp, PocoFaceInfo[] faceInfo){
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()){
            return destBmp;
        }
        else
        {
            if(faceInfo != null && faceInfo.length > 0)
            {
                int[] feature = new int[86];
                float[] featureRel = faceInfo[0].getFaceFeaturesMakeUp();
                filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, featureRel, 86);
                // The last argument is fixed at 12, so callers have no strength setting here.
                PocoNativeFilter.AutoShrinkFace(destBmp, feature, 12);
            }
        }
        return destBmp;
    }


    
    /**
     * Chooses the face with the largest rect area instead of the first one. It uses its own pair
     * of file names rather than the shared firstSP file and passes opa and isCache (as 1 or 0) to
     * the native routine. A null or non-ARGB_8888 bitmap is returned as given.
     */
    public static Bitmap CameraSmoothBeauty(Bitmap dest, PocoFaceInfo[] faceInfo, int opa, boolean isCache){
        if (null == dest || Bitmap.Config.ARGB_8888 != dest.getConfig()){
            return dest;
        }
        else
        {
            int[] facePoint = new int[10];
            int[] feature = new int[86];
            if (null == faceInfo) {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            } else if (faceInfo.length > 0) {

                // pick the face with the largest rect
                int idx = 0;
                // Float.MIN_VALUE is the smallest positive float, not the most negative one, so a
                // rect with zero area never replaces it. If no rect qualifies, idx stays 0.
                float faceArea = Float.MIN_VALUE;
                for(int i=0; i< faceInfo.length; i++)
                {
                    float[] facePointRel = faceInfo[i].getFaceRect();
                    // Rects that are null or do not hold exactly 10 values are left out of the
                    // choice.
                    if(facePointRel != null && facePointRel.length == 10)
                    {
                        // Area is width index 2 times height index 3, in relative units: 0.4 × 0.5
                        // = 0.20 beats 0.3 × 0.3 = 0.09, so the first of those two faces wins. On
                        // a tie the earlier face is kept, because the test is strictly greater.
                        float area = facePointRel[2] * facePointRel[3];
                        if(area > faceArea)
                        {
                            faceArea = area;
                            idx = i;
                        }
                    }
                }

                // Reads the chosen face again. When every rect was skipped this is faceInfo[0],
                // whose rect may be null or of another length.
                float[] facePointRel = faceInfo[idx].getFaceRect();
                float[] featureRel = faceInfo[idx].getFaceFeaturesMakeUp();
                filter.convertRelp2Absp(dest.getWidth(), dest.getHeight(), facePoint, facePointRel, 10);
                filter.convertRelp2Absp(dest.getWidth(), dest.getHeight(), feature, featureRel, 86);
            } else {
                Arrays.fill(facePoint, 0);
                Arrays.fill(feature, 0);
            }

            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "CameraSmooth_all.img";
            File file_all = new File(path).getParentFile();
            if (file_all != null) {
                file_all.mkdirs();
            }
            // This firstSP file name differs from the one the other methods share.
            String firstSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "beautyCamera" + File.separator + "appdata" + File.separator + "beautify" + File.separator + "CameraSmooth_firstSP.img";
            File file_pre = new File(firstSP).getParentFile();
            if (file_pre != null) {
                file_pre.mkdirs();
            }
            // opa comes after the flag and before the cache int.
            PocoNativeFilter.realtimeBeautyV2(dest, firstSP, path, facePoint, feature, beautyAutoIsOn, opa, isCache ? 1 : 0);
        }
        return dest;
    }

    /**
     * Takes no face info. It returns dest with no native call when dest or data is null, the
     * config is not ARGB_8888, or per is 0 or less.
     */
    public static Bitmap CameraSkinBeauty(Bitmap dest, byte[] data, int per)
    {
        if (null == dest || Bitmap.Config.ARGB_8888 != dest.getConfig() || per <= 0 || data == null){
            return dest;
        }
        // Halves per and rounds: 7 gives 3.5 + 0.5 = 4.0, which becomes 4; 1 gives 1.0, which
        // becomes 1; 100 gives 50. So any positive per sends at least 1.
        PocoNativeFilter.CameraSkinBeauty(dest, data, (int)(per * 0.5 + 0.5));
        return dest;
    }

    /**
     * 自动祛痘接口
     *
     * @param destBmp
     * @param faceInfo
     * @return
     */
    public static Bitmap autoRemoveBlemish(Bitmap destBmp, PocoFaceInfo[] faceInfo) {
        // Returns destBmp unchanged for a null or non-ARGB_8888 bitmap, a null or empty faceInfo,
        // or a chosen face with a null rect or feature list. Otherwise it picks the largest face
        // and sends that face's converted rect and features.
        if (null == destBmp || Bitmap.Config.ARGB_8888 != destBmp.getConfig()) {
            return destBmp;
        }
        if (null != faceInfo && faceInfo.length > 0) {
            // pick the face with the largest rect
            int idx = 0;
            // Uses the same largest-area choice as CameraSmoothBeauty, starting from
            // Float.MIN_VALUE, so idx stays 0 when no rect holds exactly 10 values.
            float faceArea = Float.MIN_VALUE;
            for(int i=0; i< faceInfo.length; i++)
            {
                float[] facePointRel = faceInfo[i].getFaceRect();
                if(facePointRel != null && facePointRel.length == 10)
                {
                    float area = facePointRel[2] * facePointRel[3];
                    if(area > faceArea)
                    {
                        faceArea = area;
                        idx = i;
                    }
                }
            }

            float[] facePoints = faceInfo[idx].getFaceFeaturesMakeUp();
            float[] faceRect = faceInfo[idx].getFaceRect();
            // Unlike the other array methods, missing face data ends the call early instead of
            // sending all-zero arrays.
            if (null == facePoints || null == faceRect) {
                return destBmp;
            }
            int[] faceRectInfo = new int[10];
            int[] feature = new int[86];
            // Writes into fresh arrays sized 10 and 86, matching the counts passed to the
            // conversion.
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), faceRectInfo, faceRect, 10);
            filter.convertRelp2Absp(destBmp.getWidth(), destBmp.getHeight(), feature, facePoints, 86);
            PocoNativeFilter.autoRemoveBlemsh(destBmp, faceRectInfo, feature);
            return destBmp;
        } else {
            return destBmp;
        }
    }
}
