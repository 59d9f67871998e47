/*
 * Turns raw face-tracker output (flat landmark, eyeball, extra-point and visibility float arrays
 * plus roll, yaw and pitch) into PocoFaceInfo and PointF arrays with coordinates scaled to 0..1.
 * For type 0 input it rotates the raw axes and, for the front camera, reorders landmark indices so
 * each index keeps its side of the face. For type 1 input it only scales the values.
 * getPocoFaceInfo also adds derived points, a square face rect and a packed face-rect array, which
 * the TransferfromCut methods later rewrite for a frame cropped equally on every side.
 * getFaceActionInfo reads the finished points and angles to fill action flags.
 */
package cn.garmevio.image;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elnenor.face.FaceActionInfo;

/**
 * Stateless holder of static helpers; it has no fields, so calls share nothing and can run in any
 * order.
 */
public class PocoFaceUtils {

    /**
     * Rewrites one face's normalized coordinates for a frame cut by l on every side, so a value
     * that was l in the full frame becomes 0 and one that was 1 - l becomes 1. It returns a new
     * PocoFace built from poco, and the edits go through that object's getters and fields.
     */
    public static PocoFace PocoFaceTransferfromCut(PocoFace poco, float l) {
        // The allowed range is 0 <= l < 0.5. At l = 0.5 the divisor 1 - 2l in remapCutCoord is 0,
        // and above that it turns negative and flips every coordinate. A rejected l returns the
        // input object itself, not a copy.
        if (((poco == null) || l < 0 || l >= 0.5f)) {
            return poco;
        }

        PocoFace p = new PocoFace(poco);
        if (p.faceInfo != null) {
            if (p.faceInfo.getPoints() != null) {
                PointF[] points = p.faceInfo.getPoints();
                if (points != null) {
                    for (int i = 0; i < points.length; i++) {
                        // Points are in 0..1 units, so x and y share one formula; with l = 0.1 a
                        // point at (0.1, 0.5) becomes (0, 0.5).
                        points[i].x = remapCutCoord(points[i].x, l);
                        points[i].y = remapCutCoord(points[i].y, l);
                    }
                }
            }

            // The rect holds edge positions rather than sizes, so all four edges go through
            // remapCutCoord; with l = 0.1, left 0.3 and right 0.7 become 0.25 and 0.75.
            if (p.faceInfo.getRect() != null) {
                RectF rect = p.faceInfo.getRect();
                rect.left = remapCutCoord(rect.left, l);
                rect.right = remapCutCoord(rect.right, l);
                rect.top = remapCutCoord(rect.top, l);
                rect.bottom = remapCutCoord(rect.bottom, l);
            }

            // Runs after the landmark points and rect have been remapped and before the face-rect
            // array, eyeball and extra arrays are, so it sees the new landmark values.
            p.calculateOpenGLPoints();

            // Entries 0, 1 and 4 to 9 are positions, as packed by getPocoFaceInfo type 1. With l =
            // 0.1 a width of 0.4 becomes 0.4 / 0.8 = 0.5.
            if (p.faceInfo.getFaceRect() != null) {
                float[] faceRectLands = p.faceInfo.getFaceRect();
                if (faceRectLands != null) {
                    for (int i = 0; i < faceRectLands.length; i++) {
                        // The face rect array holds left, top, width, height and more; the width
                        // and height entries are sizes, so they are only scaled, not offset.
                        faceRectLands[i] = (i == 2 || i == 3) ? faceRectLands[i] / (1 - 2 * l) : remapCutCoord(faceRectLands[i], l);
                    }
                    p.faceInfo.setFaceRect(faceRectLands);
                }
            }
        }

        // The eyeball and extra arrays are fields on the face rather than on faceInfo, so each is
        // remapped when present, even if faceInfo is null.
        if (p.eyeBallCounter != null) {
            PointF[] eyeBallCounter = p.eyeBallCounter;
            for (int i = 0; i < eyeBallCounter.length; i++) {
                eyeBallCounter[i].x = remapCutCoord(eyeBallCounter[i].x, l);
                eyeBallCounter[i].y = remapCutCoord(eyeBallCounter[i].y, l);
            }
        }


        if (p.eyeBallCenter != null) {
            PointF[] eyeBallCenter = p.eyeBallCenter;
            for (int i = 0; i < eyeBallCenter.length; i++) {
                eyeBallCenter[i].x = remapCutCoord(eyeBallCenter[i].x, l);
                eyeBallCenter[i].y = remapCutCoord(eyeBallCenter[i].y, l);
            }
        }

        if (p.extraPoints != null) {
            PointF[] extraPoints = p.extraPoints;
            for (int i = 0; i < extraPoints.length; i++) {
                extraPoints[i].x = remapCutCoord(extraPoints[i].x, l);
                extraPoints[i].y = remapCutCoord(extraPoints[i].y, l);
            }
        }


        return p;
    }

    /**
     * Array form of the single-face method with the same l range check. Each input face gets its
     * own new PocoFace in a new array of the same length, so the returned array is never the one
     * passed in once the checks pass.
     */
    public static PocoFace[] PocoFaceTransferfromCut(PocoFace[] poco, float l) {
        if (poco == null || poco.length == 0 || l < 0 || l >= 0.5f) {
            return poco;
        }
        PocoFace[] newPoco = new PocoFace[poco.length];

        for (int j = 0; j < newPoco.length; j++) {
            newPoco[j] = new PocoFace(poco[j]);
            if (newPoco[j].faceInfo != null) {
                if (newPoco[j].faceInfo.getPoints() != null) {
                    PointF[] points = newPoco[j].faceInfo.getPoints();
                    if (points != null) {
                        for (int i = 0; i < points.length; i++) {
                            points[i].x = remapCutCoord(points[i].x, l);
                            points[i].y = remapCutCoord(points[i].y, l);
                        }
                    }
                }

                if (newPoco[j].faceInfo.getRect() != null) {
                    RectF rect = newPoco[j].faceInfo.getRect();
                    rect.left = remapCutCoord(rect.left, l);
                    rect.right = remapCutCoord(rect.right, l);
                    rect.top = remapCutCoord(rect.top, l);
                    rect.bottom = remapCutCoord(rect.bottom, l);
                }

                if (newPoco[j].faceInfo.getFaceRect() != null) {
                    float[] faceRectLands = newPoco[j].faceInfo.getFaceRect();
                    if (faceRectLands != null) {
                        for (int i = 0; i < faceRectLands.length; i++) {
                            faceRectLands[i] = (i == 2 || i == 3) ? faceRectLands[i] / (1 - 2 * l) : remapCutCoord(faceRectLands[i], l);
                        }
                        newPoco[j].faceInfo.setFaceRect(faceRectLands);
                    }
                }
            }

            // Called for each face even when its faceInfo is null, and here it runs after the
            // face-rect array has been remapped. The eyeball and extra arrays below are still
            // remapped after it.
            newPoco[j].calculateOpenGLPoints();

            if (newPoco[j].eyeBallCounter != null) {
                PointF[] eyeBallCounter = newPoco[j].eyeBallCounter;
                for (int i = 0; i < eyeBallCounter.length; i++) {
                    eyeBallCounter[i].x = remapCutCoord(eyeBallCounter[i].x, l);
                    eyeBallCounter[i].y = remapCutCoord(eyeBallCounter[i].y, l);
                }
            }

            if (newPoco[j].eyeBallCenter != null) {
                PointF[] eyeBallCenter = newPoco[j].eyeBallCenter;
                for (int i = 0; i < eyeBallCenter.length; i++) {
                    eyeBallCenter[i].x = remapCutCoord(eyeBallCenter[i].x, l);
                    eyeBallCenter[i].y = remapCutCoord(eyeBallCenter[i].y, l);
                }
            }

            if (newPoco[j].extraPoints != null) {
                PointF[] extraPoints = newPoco[j].extraPoints;
                for (int i = 0; i < extraPoints.length; i++) {
                    extraPoints[i].x = remapCutCoord(extraPoints[i].x, l);
                    extraPoints[i].y = remapCutCoord(extraPoints[i].y, l);
                }
            }
        }


        return newPoco;
    }

    /**
     * Same remap for bare PocoFaceInfo objects: points, rect and the packed face-rect array. It
     * has no eyeball, extra-point or calculateOpenGLPoints step. An empty array, a null array or
     * an l outside 0 <= l < 0.5 returns the argument unchanged.
     */
    public static PocoFaceInfo[] PocoFaceInfoTransferfromCut(PocoFaceInfo[] poco, float l) {
        if (poco == null || poco.length == 0 || l < 0 || l >= 0.5f) {
            return poco;
        }
        PocoFaceInfo[] newPoco = new PocoFaceInfo[poco.length];

        for (int j = 0; j < newPoco.length; j++) {
            newPoco[j] = new PocoFaceInfo(poco[j]);
            if (newPoco[j] != null) {
                if (newPoco[j].getPoints() != null) {
                    PointF[] points = newPoco[j].getPoints();
                    if (points != null) {
                        for (int i = 0; i < points.length; i++) {
                            points[i].x = remapCutCoord(points[i].x, l);
                            points[i].y = remapCutCoord(points[i].y, l);
                        }
                    }
                }

                if (newPoco[j].getRect() != null) {
                    RectF rect = newPoco[j].getRect();
                    rect.left = remapCutCoord(rect.left, l);
                    rect.right = remapCutCoord(rect.right, l);
                    rect.top = remapCutCoord(rect.top, l);
                    rect.bottom = remapCutCoord(rect.bottom, l);
                }

                if (newPoco[j].getFaceRect() != null) {
                    float[] faceRectLands = newPoco[j].getFaceRect();
                    if (faceRectLands != null) {
                        for (int i = 0; i < faceRectLands.length; i++) {
                            faceRectLands[i] = (i == 2 || i == 3) ? faceRectLands[i] / (1 - 2 * l) : remapCutCoord(faceRectLands[i], l);
                        }
                        newPoco[j].setFaceRect(faceRectLands);
                    }
                }
            }


        }


        return newPoco;
    }

    /**
     * Inverse of a symmetric crop in 0..1 units: it shifts by the cut and divides by the kept
     * span. With scale 0.2, 0.2 maps to 0, 0.5 stays 0.5 and 0.8 maps to 1; values in the cut
     * margins fall below 0 or above 1.
     */
    private static float remapCutCoord(float nPos, float scale) {
        return (nPos - scale) / (1 - 2 * scale);
    }

    /**
     * Builds a square box from the landmark spread, keeps it inside a width-by-height frame and
     * writes it into faceRect as fractions of width and height. getPocoFaceInfo passes w as height
     * and h as width because its rotated points have x spanning h and y spanning w.
     */
    private static void computeFaceRect(RectF faceRect, PointF[] points, int height, int width) {
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;

        // Only points strictly inside the frame count, so landmarks on or past the border do not
        // stretch the box. With the 114-entry array from getPocoFaceInfo type 0, the bound is 114
        // / 2 - 8 = 49, so indices 0 to 48 are scanned.
        for (int i = 0; i < points.length / 2 - 8; i++) {
            if (points[i].x <= 0 || points[i].x >= width || points[i].y <= 0 || points[i].y >= height)
                continue;
            left = (int) Math.min(left, points[i].x);
            right = (int) Math.max(right, points[i].x);
            top = (int) Math.min(top, points[i].y);
            bottom = (int) Math.max(bottom, points[i].y);
        }

        if (faceRect == null)
            faceRect = new RectF();

        // The side is the mean of the box width and height. For example, left 100, right 300, top
        // 200 and bottom 500 give size 250, cx 200 and cy 350.
        int size = ((right - left) + (bottom - top)) / 2;
        int cx = (left + right) / 2;
        int cy = (top + bottom) / 2;


        // If the square would cross an edge, it is shifted inward while its side stays the same.
        // With width 1280, left 1150, right 1270, top 300 and bottom 500, size is 160 and cx is
        // 1210; 1210 + 80 > 1279, so right becomes 1279 and left becomes 1119.
        if (cx - size / 2 < 0) {
            faceRect.left = 0;
            faceRect.right = size;
        } else if (size / 2 + cx > width - 1) {
            faceRect.right = width - 1;
            faceRect.left = width - 1 - size;
        } else {
            faceRect.left = cx - size / 2;
            faceRect.right = cx + size / 2;
        }

        if (cy - size / 2 < 0) {
            faceRect.top = 0;
            faceRect.bottom = size;
        } else if (size / 2 + cy > height - 1) {
            faceRect.bottom = height - 1;
            faceRect.top = height - 1 - size;
        } else {
            faceRect.top = cy - size / 2;
            faceRect.bottom = cy + size / 2;
        }

        // Edges are stored as fractions of the frame, matching the later division of the landmark
        // points by the same sizes.
        faceRect.left /= (float) width;
        faceRect.right /= (float) width;
        faceRect.top /= (float) height;
        faceRect.bottom /= (float) height;
    }

    /**
     * Builds a PocoFaceInfo from one face's flat x,y landmark array. For type 0, points are
     * rotated and mirrored, eight derived points are added, a box is computed and roll, yaw and
     * pitch are converted to radians and rotated. For type 1, points are only scaled, and the box,
     * angles, tracker type and a 10-entry face-rect array are stored. Both branches read landmark
     * indices up to 105, so they need at least 106 input points.
     */
    public static PocoFaceInfo getPocoFaceInfo(float[] points, float roll, float yaw, float pitch, boolean isFrontCamera, int w, int h, int type) {
        // A null or empty array returns null instead of an empty PocoFaceInfo.
        if (points == null || points.length <= 0)
            return null;
        PocoFaceInfo pocoFaceInfo = new PocoFaceInfo();
        switch (type) {
            case 0:
                // Eight slots are added after the tracked points for the derived points. With 106
                // landmarks (212 floats) the array has 114 entries, indices 0 to 113.
                pocoFaceInfo.setPointsCount(points.length / 2 + 8);
                PointF[] pointsResult = new PointF[pocoFaceInfo.getPointsCount()];
                pocoFaceInfo.setPoints(pointsResult);
                // The raw axes are swapped: the new x is h minus the raw second value and the new
                // y is the raw first value, with the front camera also mirrored as w minus it.
                // With w 720, h 1280 and raw (200, 300), x is 980; y is 200 for the back camera
                // and 520 for the front.
                if (isFrontCamera) {
                    for (int i = 0; i < points.length / 2; i++) {
                        pointsResult[i] = new PointF();
                        pointsResult[i].x = h - points[i * 2 + 1];
                        pointsResult[i].y = w - points[i * 2];
                    }
                    // After the coordinates are flipped, left and right landmarks swap indices, so
                    // each index again refers to the same side of the face as in the back camera
                    // case. Only array slots move here; the coordinates are not changed.
                    mirrorPointLandmarks(pointsResult);
                } else {
                    for (int i = 0; i < points.length / 2; i++) {
                        pointsResult[i] = new PointF();
                        pointsResult[i].x = h - points[i * 2 + 1];
                        pointsResult[i].y = points[i * 2];
                    }
                }
                // Derived points 106 to 108 are midpoints of landmark pairs. They overwrite any
                // tracker points stored at those indices.
                pointsResult[108] = new PointF();
                pointsResult[108].x = (pointsResult[35].x + pointsResult[65].x) / 2f;
                pointsResult[108].y = (pointsResult[35].y + pointsResult[65].y) / 2f;
                pointsResult[107] = new PointF();
                pointsResult[107].x = (pointsResult[40].x + pointsResult[70].x) / 2f;
                pointsResult[107].y = (pointsResult[40].y + pointsResult[70].y) / 2f;
                pointsResult[106] = new PointF();
                pointsResult[106].x = (pointsResult[98].x + pointsResult[102].x) / 2f;
                pointsResult[106].y = (pointsResult[98].y + pointsResult[102].y) / 2f;
                // theta2 is the angle of the line from point 104 to point 105. The offsets below
                // use (sin, -cos) of it, which is that direction turned by -90 degrees, so they
                // run perpendicular to the line.
                double theta2 = Math.atan2((pointsResult[105].y - pointsResult[104].y), (pointsResult[105].x - pointsResult[104].x));
                double bottomley = ((pointsResult[104].y + pointsResult[105].y) / 2f);
                PointF point = new PointF((pointsResult[104].x + pointsResult[105].x) / 2f, (float) bottomley);
                // D is the distance from the midpoint of 104 and 105 to point 87. It serves as the
                // length unit for the offsets below.
                double D = getPointsLength(point, pointsResult[87]);
                double dToLeftEye = getPointsLength(pointsResult[0], pointsResult[52]);
                double dToRightEye = getPointsLength(pointsResult[32], pointsResult[61]);
                // ratio scaled into [0, 0.4]
                dToLeftEye = dToLeftEye / D / 1.2 * 0.4 > 0.4 ? 0.4 : (dToLeftEye / D / 1.2 * 0.4 < 0 ? 0 : dToLeftEye / D / 1.2 * 0.4);
                // Each distance is turned into an extra factor by dividing by D, then by 1.2, then
                // multiplying by 0.4, and capping it at 0.4. With D = 100, a distance of 60 gives
                // 0.2, so the offset is 0.9 D = 90; a distance of 150 gives 0.5, capped to 0.4, so
                // the offset is 1.1 D.
                dToRightEye = dToRightEye / D / 1.2 * 0.4 > 0.4 ? 0.4 : (dToRightEye / D / 1.2 * 0.4 < 0 ? 0 : dToRightEye / D / 1.2 * 0.4);
                pointsResult[109] = new PointF();
                // Points 109 and 111 start at 52 and 61 and move 0.7 D plus the capped factor
                // times D along the perpendicular. If 104 to 105 runs along +x (theta 0), they
                // move straight toward smaller y.
                pointsResult[109].x = (float) (pointsResult[52].x + (0.7 + dToLeftEye) * D * Math.sin(theta2));
                pointsResult[109].y = (float) (pointsResult[52].y - (0.7 + dToLeftEye) * D * Math.cos(theta2));

                pointsResult[111] = new PointF();
                pointsResult[111].x = (float) (pointsResult[61].x + (0.7 + dToRightEye) * D * Math.sin(theta2));
                pointsResult[111].y = (float) (pointsResult[61].y - (0.7 + dToRightEye) * D * Math.cos(theta2));


                pointsResult[110] = new PointF();
                // Point 110 sits a fixed 1.2 D from the 104 to 105 midpoint along the same
                // perpendicular, with no per-side factor.
                pointsResult[110].x = (float) (point.x + 1.2 * D * Math.sin(theta2));
                pointsResult[110].y = (float) (point.y - (1.2 * D * Math.cos(theta2)));

                pointsResult[112] = new PointF();
                // Points 112 and 113 are the midpoints of landmark pairs 82 and 4, and 83 and 28.
                pointsResult[112].x = (pointsResult[82].x + pointsResult[4].x) / 2f;
                pointsResult[112].y = (pointsResult[82].y + pointsResult[4].y) / 2f;

                pointsResult[113] = new PointF();
                pointsResult[113].x = (pointsResult[83].x + pointsResult[28].x) / 2f;
                pointsResult[113].y = (pointsResult[83].y + pointsResult[28].y) / 2f;

                // A new PocoFaceInfo may have no rect, so one is created and attached before
                // computeFaceRect fills it in place. This makes sure the result is stored on
                // pocoFaceInfo.
                RectF rect = pocoFaceInfo.getRect();
                if(rect == null){
                    rect = new RectF();
                    pocoFaceInfo.setRect(rect);
                }
                // This must run before the loop below, because computeFaceRect reads pixel
                // coordinates and checks them against the frame size.
                computeFaceRect(rect, pointsResult, w, h);
                // x spans 0..h and y spans 0..w after the rotation, so each is divided by its own
                // extent. The earlier (980, 200) becomes (0.765625, about 0.278).
                for (int i = 0; i < pointsResult.length; i++) {
                    pointsResult[i].x /= h;
                    pointsResult[i].y /= w;
                }

                // Degrees become radians. The front camera negates roll and the back camera
                // negates yaw, then yaw and pitch are rotated by the stored roll. For a front
                // camera with roll 0, yaw 30 and pitch 0, the new yaw is 0 and the new pitch is
                // about 0.5236. With roll -90, rolld is pi/2 and both values keep their radian
                // size.
                if (isFrontCamera) {
                    float yawd = (float) Math.PI * yaw / 180.0f;
                    float pitchd = (float) Math.PI * pitch / 180.0f;
                    float rolld = (float) -Math.PI * roll / 180.0f;
                    pocoFaceInfo.setRoll(rolld);
                    // The stored roll is read back, so the rotation uses the sign-adjusted radian
                    // value, not the roll argument.
                    double newtaw = yawd * Math.sin(pocoFaceInfo.getRoll()) - pitchd * Math.cos(pocoFaceInfo.getRoll());
                    pocoFaceInfo.setYaw((float) newtaw);
                    double newpitch = yawd * Math.cos(pocoFaceInfo.getRoll()) + pitchd * Math.sin(pocoFaceInfo.getRoll());
                    pocoFaceInfo.setPitch((float) newpitch);
                } else {
                    float yawd = (float) -Math.PI * yaw / 180.0f;
                    float pitchd = (float) Math.PI * pitch / 180.0f;
                    float rolld = (float) Math.PI * roll / 180.0f;
                    pocoFaceInfo.setRoll(rolld);
                    double newtaw = yawd * Math.sin(pocoFaceInfo.getRoll()) - pitchd * Math.cos(pocoFaceInfo.getRoll());
                    pocoFaceInfo.setYaw((float) newtaw);
                    double newpitch = yawd * Math.cos(pocoFaceInfo.getRoll()) + pitchd * Math.sin(pocoFaceInfo.getRoll());
                    pocoFaceInfo.setPitch((float) newpitch);
                }

                break;
            // Type 1 points are already in image axes, so there is no rotation, mirroring or
            // derived point, and the count is exactly half the float count.
            case 1:
                pocoFaceInfo.setPointsCount(points.length / 2);
                PointF[] pointsResultMegvii = new PointF[pocoFaceInfo.getPointsCount()];
                pocoFaceInfo.setPoints(pointsResultMegvii);

                for (int i = 0; i < points.length / 2; i++) {
                    pointsResultMegvii[i] = new PointF();
                    // Each value is divided by its own extent; with w 720 and h 1280, raw (360,
                    // 640) becomes (0.5, 0.5).
                    pointsResultMegvii[i].x = points[i * 2] / w;
                    pointsResultMegvii[i].y = points[i * 2 + 1] / h;
                }

                int left = Integer.MAX_VALUE;
                int right = Integer.MIN_VALUE;
                int top = Integer.MAX_VALUE;
                int bottom = Integer.MIN_VALUE;

                // Unlike computeFaceRect, this box uses every point with no border filter. The
                // float values are truncated to int as they are compared.
                for (int i = 0; i < points.length / 2; i++) {
                    left = (int) Math.min(left, points[i * 2]);
                    right = (int) Math.max(right, points[i * 2]);
                    top = (int) Math.min(top, points[i * 2 + 1]);
                    bottom = (int) Math.max(bottom, points[i * 2 + 1]);
                }
                RectF faceRect = new RectF();

                // This uses the same square and clamping rule as computeFaceRect, but with w as
                // width and h as height, because these points are not rotated.
                int size = ((right - left) + (bottom - top)) / 2;
                int cx = (left + right) / 2;
                int cy = (top + bottom) / 2;

                if (cx - size / 2 < 0) {
                    faceRect.left = 0;
                    faceRect.right = size;
                } else if (size / 2 + cx > w - 1) {
                    faceRect.right = w - 1;
                    faceRect.left = w - 1 - size;
                } else {
                    faceRect.left = cx - size / 2;
                    faceRect.right = cx + size / 2;
                }

                if (cy - size / 2 < 0) {
                    faceRect.top = 0;
                    faceRect.bottom = size;
                } else if (size / 2 + cy > h - 1) {
                    faceRect.bottom = h - 1;
                    faceRect.top = h - 1 - size;
                } else {
                    faceRect.top = cy - size / 2;
                    faceRect.bottom = cy + size / 2;
                }

                faceRect.left /= (float) w;
                faceRect.right /= (float) w;
                faceRect.top /= (float) h;
                faceRect.bottom /= (float) h;
                pocoFaceInfo.setRect(faceRect);

                // Angles are stored as passed, with no unit conversion or rotation, unlike type 0.
                pocoFaceInfo.setRoll(roll);
                pocoFaceInfo.setYaw(yaw);
                pocoFaceInfo.setPitch(pitch);
                pocoFaceInfo.setTrackerType(1);

                // Packs the normalized box as left, top, width and height, then points 104 and 105
                // and the midpoint of 98 and 102. The TransferfromCut methods rely on this layout:
                // they scale only entries 2 and 3 and shift all the others.
                float[] faceRectLands = new float[10];
                //这10个点顺序很重要
                faceRectLands[0] = faceRect.left;
                faceRectLands[1] = faceRect.top;
                faceRectLands[2] = faceRect.width();
                faceRectLands[3] = faceRect.height();
                faceRectLands[4] = pointsResultMegvii[104].x;
                faceRectLands[5] = pointsResultMegvii[104].y;
                faceRectLands[6] = pointsResultMegvii[105].x;
                faceRectLands[7] = pointsResultMegvii[105].y;
                faceRectLands[8] = (pointsResultMegvii[98].x + pointsResultMegvii[102].x) / 2f;
                faceRectLands[9] = (pointsResultMegvii[98].y + pointsResultMegvii[102].y) / 2f;
                pocoFaceInfo.setFaceRect(faceRectLands);

                break;

        }

        // For a type other than 0 or 1, the PocoFaceInfo returned has no points, rect or angles
        // set by this method.
        return pocoFaceInfo;
    }

    /**
     * Reorders one value per landmark into mirrored index order, using the same mapping as
     * mirrorPointLandmarks. It reads indices 0 to 105, so results needs at least 106 entries.
     * Indices 16, 43 to 46, 49, 87, 93, 98, 102 and any entry past 105 keep their values.
     */
    private static void mirrorFloatLandmarks(float[] results) {
        // Reading from a snapshot keeps later writes from reading values already moved, so each
        // pair swaps instead of copying one side twice.
        float[] tmpRes = new float[results.length];
        for (int i = 0; i < 106; i++) {
            tmpRes[i] = results[i];
        }

        // The first 33 entries reverse around index 16 (0 swaps with 32, 15 with 17), and 16 keeps
        // its place.
        for (int i = 0; i <= 15; i++)
            results[i] = tmpRes[32 - i];
        for (int i = 17; i <= 32; i++)
            results[i] = tmpRes[32 - i];
        //内眉毛,如下循环所写
        for (int i = 33; i <= 37; i++)
            results[i] = tmpRes[42 - (i - 33)];
        for (int i = 38; i <= 42; i++)
            results[i] = tmpRes[37 - (i - 38)];
        //内眼角
        results[47] = tmpRes[51];
        results[48] = tmpRes[50];
        results[50] = tmpRes[48];
        results[51] = tmpRes[47];
        //鼻梁
        for (int i = 52; i <= 55; i++)
            results[i] = tmpRes[61 - (i - 52)];
        results[56] = tmpRes[63];
        results[57] = tmpRes[62];
        for (int i = 58; i <= 61; i++)
            results[i] = tmpRes[55 - (i - 58)];
        results[62] = tmpRes[57];
        results[63] = tmpRes[56];
        //鼻子
        for (int i = 64; i <= 67; i++)
            results[i] = tmpRes[71 - (i - 64)];
        for (int i = 68; i <= 71; i++)
            results[i] = tmpRes[67 - (i - 68)];
        for (int i = 72; i <= 74; i++)
            results[i] = tmpRes[i + 3];
        for (int i = 75; i <= 77; i++)
            results[i] = tmpRes[i - 3];
        results[78] = tmpRes[79];
        results[79] = tmpRes[78];
        results[80] = tmpRes[81];
        results[81] = tmpRes[80];
        results[82] = tmpRes[83];
        results[83] = tmpRes[82];
        //眼睛
        for (int i = 84; i <= 86; i++)
            results[i] = tmpRes[90 - (i - 84)];
        for (int i = 88; i <= 90; i++)
            results[i] = tmpRes[86 - (i - 88)];
        results[91] = tmpRes[95];
        results[92] = tmpRes[94];
        results[94] = tmpRes[92];
        results[95] = tmpRes[91];
        //嘴巴
        results[96] = tmpRes[100];
        results[97] = tmpRes[99];
        results[99] = tmpRes[97];
        results[100] = tmpRes[96];
        results[101] = tmpRes[103];
        results[103] = tmpRes[101];
        results[104] = tmpRes[105];
        results[105] = tmpRes[104];

    }

    /**
     * Index remap for 106 points after their coordinates have been mirrored: each moved slot gets
     * a new PointF copy of its partner, and unmoved slots keep their original objects. The same
     * array is returned and also changed in place.
     */
    private static PointF[] mirrorPointLandmarks(PointF[] results) {
        PointF[] tmpRes = new PointF[results.length];
        for (int i = 0; i < 106; i++) {
            // Copies are taken before any slot is overwritten, so every swap reads pre-swap
            // positions. Slots past 105 get no copy and are never read.
            tmpRes[i] = new PointF(results[i].x, results[i].y);
        }

        for (int i = 0; i <= 15; i++)
            results[i] = tmpRes[32 - i];
        for (int i = 17; i <= 32; i++)
            results[i] = tmpRes[32 - i];
        //内眉毛,如下循环所写
        for (int i = 33; i <= 37; i++)
            results[i] = tmpRes[42 - (i - 33)];
        for (int i = 38; i <= 42; i++)
            results[i] = tmpRes[37 - (i - 38)];
        //内眼角
        results[47] = tmpRes[51];
        results[48] = tmpRes[50];
        results[50] = tmpRes[48];
        results[51] = tmpRes[47];
        //鼻梁
        for (int i = 52; i <= 55; i++)
            results[i] = tmpRes[61 - (i - 52)];
        results[56] = tmpRes[63];
        results[57] = tmpRes[62];
        for (int i = 58; i <= 61; i++)
            results[i] = tmpRes[55 - (i - 58)];
        results[62] = tmpRes[57];
        results[63] = tmpRes[56];
        //鼻子
        for (int i = 64; i <= 67; i++)
            results[i] = tmpRes[71 - (i - 64)];
        for (int i = 68; i <= 71; i++)
            results[i] = tmpRes[67 - (i - 68)];
        for (int i = 72; i <= 74; i++)
            results[i] = tmpRes[i + 3];
        for (int i = 75; i <= 77; i++)
            results[i] = tmpRes[i - 3];
        results[78] = tmpRes[79];
        results[79] = tmpRes[78];
        results[80] = tmpRes[81];
        results[81] = tmpRes[80];
        results[82] = tmpRes[83];
        results[83] = tmpRes[82];
        //眼睛
        for (int i = 84; i <= 86; i++)
            results[i] = tmpRes[90 - (i - 84)];
        for (int i = 88; i <= 90; i++)
            results[i] = tmpRes[86 - (i - 88)];
        results[91] = tmpRes[95];
        results[92] = tmpRes[94];
        results[94] = tmpRes[92];
        results[95] = tmpRes[91];
        //嘴巴
        results[96] = tmpRes[100];
        results[97] = tmpRes[99];
        results[99] = tmpRes[97];
        results[100] = tmpRes[96];
        results[101] = tmpRes[103];
        results[103] = tmpRes[101];
        results[104] = tmpRes[105];
        results[105] = tmpRes[104];
        // The caller in getPocoFaceInfo ignores this value and relies on the in-place change.
        return results;
    }

    /**
     * Plain Euclidean distance, in whatever units the points use; (0, 0) and (3, 4) give 5.
     */
    public static double getPointsLength(PointF p1, PointF p2) {
        return Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
    }

    /**
     * Reorders a mirrored extra-point array; it reads up to index 133, so at least 134 points are
     * needed. Each slot receives a new copy of its partner, taken from a snapshot made before any
     * writes.
     */
    private static void swapExtraPointPairs(PointF[] landmark) {
        PointF[] tmpRes = new PointF[landmark.length];
        for (int i = 0; i < tmpRes.length; i++) {
            tmpRes[i] = new PointF(landmark[i].x, landmark[i].y);
        }
        // Blocks 0 to 21 and 22 to 43 trade places whole, as do 44 to 56 and 57 to 69, keeping the
        // order inside each block.
        for (int i = 0; i < 22; i++) {
            landmark[i] = tmpRes[i + 22];
            landmark[i + 22] = tmpRes[i];
        }
        for (int i = 44; i < 57; i++) {
            landmark[i] = tmpRes[i + 13];
            landmark[i + 13] = tmpRes[i];
        }
        // The ranges 70 to 86 and 87 to 103 are each reversed in place; the middle entries 78 and
        // 95 are never written and keep their own objects.
        for (int i = 0; i < 8; i++) {
            landmark[i + 70] = tmpRes[86 - i];
            landmark[86 - i] = tmpRes[i + 70];
            landmark[i + 87] = tmpRes[103 - i];
            landmark[103 - i] = tmpRes[i + 87];
        }
        // The ranges 104 to 118 and 119 to 133 are also reversed, leaving their middle entries 111
        // and 126 as they were.
        for (int i = 0; i < 7; i++) {
            landmark[i + 104] = tmpRes[118 - i];
            landmark[118 - i] = tmpRes[i + 104];
            landmark[i + 119] = tmpRes[133 - i];
            landmark[133 - i] = tmpRes[i + 119];
        }
    }

    /**
     * Trades the first 19 points with the next 19, so the array needs at least 38 entries. Slots
     * are filled with new copies taken from the snapshot.
     */
    private static void swapEyeBallCounterPoints(PointF[] landmark) {
        PointF[] tmpRes = new PointF[landmark.length];
        for (int i = 0; i < tmpRes.length; i++) {
            tmpRes[i] = new PointF(landmark[i].x, landmark[i].y);
        }
        for (int i = 0; i < 19; i++) {
            landmark[i] = tmpRes[i + 19];
            landmark[i + 19] = tmpRes[i];
        }
    }

    /**
     * Swaps the coordinates of points 0 and 1. Unlike the other swaps, it writes x and y into the
     * existing objects rather than replacing the slots.
     */
    private static void swapEyeBallCenterPoints(PointF[] landmark) {
        PointF[] tmpRes = new PointF[landmark.length];
        for (int i = 0; i < tmpRes.length; i++) {
            tmpRes[i] = new PointF(landmark[i].x, landmark[i].y);
        }
        // The snapshot is needed because point 0 is overwritten before its old values are written
        // to point 1.
        landmark[0].x = tmpRes[1].x;
        landmark[0].y = tmpRes[1].y;
        landmark[1].x = tmpRes[0].x;
        landmark[1].y = tmpRes[0].y;
    }


    /**
     * Returns a reordered copy of an interleaved x,y array of 66 points, trading left and right
     * indices. Coordinate values are not mirrored, only moved. Indices up to 131 are read, so at
     * least 132 floats are required; a null input returns null.
     */
    public static float[] flip66Points(float[] old66Points) {
        if (old66Points == null)
            return null;

        // The full copy leaves every unwritten slot, such as points 27 to 30 and point 64, at its
        // old value.
        float[] new66Points = new float[old66Points.length];

        for (int i = 0; i < new66Points.length; i++) {
            new66Points[i] = old66Points[i];
        }

        // Point i takes point 16 - i, since entry 32 - 2i is the x of point 16 - i; point 8 maps
        // to itself.
        for (int i = 0; i <= 16; i++) {
            new66Points[2 * i] = old66Points[32 - 2 * i];
            new66Points[2 * i + 1] = old66Points[32 - 2 * i + 1];
        }
        for (int i = 17; i <= 26; i++) {
            new66Points[2 * i] = old66Points[52 - 2 * (i - 17)];
            new66Points[2 * i + 1] = old66Points[52 - 2 * (i - 17) + 1];
        }
        // Points 31 to 35 reverse to 35 to 31, and points 36 to 45 reverse to 45 to 36.
        for (int i = 31; i <= 35; i++) {
            new66Points[2 * i] = old66Points[70 - 2 * (i - 31)];
            new66Points[2 * i + 1] = old66Points[70 - 2 * (i - 31) + 1];
        }
        for (int i = 36; i <= 45; i++) {
            new66Points[2 * i] = old66Points[90 - 2 * (i - 36)];
            new66Points[2 * i + 1] = old66Points[90 - 2 * (i - 36) + 1];
        }
        // These writes replace what the loop put at points 40 and 41. The final result is 40 from
        // 47, 41 from 46, 46 from 41 and 47 from 40, with 36 to 39 and 42 to 45 left as the loop
        // reversed them.
        new66Points[2 * 40] = old66Points[94];
        new66Points[2 * 40 + 1] = old66Points[94 + 1];
        new66Points[2 * 41] = old66Points[92];
        new66Points[2 * 41 + 1] = old66Points[92 + 1];
        new66Points[2 * 47] = old66Points[80];
        new66Points[2 * 47 + 1] = old66Points[80 + 1];
        new66Points[2 * 46] = old66Points[82];
        new66Points[2 * 46 + 1] = old66Points[82 + 1];

        // Points 48 to 54 reverse to 54 to 48, and points 55 to 59 reverse to 59 to 55.
        for (int i = 48; i <= 54; i++) {
            new66Points[2 * i] = old66Points[108 - 2 * (i - 48)];
            new66Points[2 * i + 1] = old66Points[108 - 2 * (i - 48) + 1];
        }
        for (int i = 55; i <= 59; i++) {
            new66Points[2 * i] = old66Points[118 - 2 * (i - 55)];
            new66Points[2 * i + 1] = old66Points[118 - 2 * (i - 55) + 1];
        }
        // These writes move the inner mouth points 60 to 65 as x,y pairs.
        new66Points[120] = old66Points[124];
        new66Points[121] = old66Points[125];
        new66Points[126] = old66Points[130];
        new66Points[127] = old66Points[131];
        // The net result is 60 from 62, 62 from 60, 63 from 65 and 65 from 63. Points 61 and 64
        // keep their copied values.
        new66Points[122] = old66Points[122];
        new66Points[123] = old66Points[123];
        new66Points[124] = old66Points[120];
        new66Points[125] = old66Points[121];
        new66Points[130] = old66Points[126];
        new66Points[131] = old66Points[127];
        return new66Points;

    }

    /**
     * Fills action flags for one face. A null face or null points returns an empty FaceActionInfo
     * without calling pocoFaceActionUtils. Head flags come from the stored pitch and yaw for any
     * type; the point-based flags are set only when type is 0.
     */
    public static FaceActionInfo getFaceActionInfo(PocoFaceInfo pocoFaceInfo, PocoFaceActionUtils pocoFaceActionUtils, int w, int h, int type) {
        FaceActionInfo faceActionInfo = new FaceActionInfo();
        if (pocoFaceInfo == null || pocoFaceInfo.getPoints() == null)
            return faceActionInfo;

        // For type 0, h is passed before w to the point checks, which fits the rotated type 0
        // points where x spans h.
        if (type == 0) {
            switch (type) {
                case 0:
                    faceActionInfo.setOpenMouth(pocoFaceActionUtils.isOpenMouth(pocoFaceInfo.getPoints(), h, w));
                    faceActionInfo.setTiaoMei(pocoFaceActionUtils.isTiaoMei(pocoFaceInfo.getPoints(), h, w));
                    faceActionInfo.setZhaYan(pocoFaceActionUtils.isZhayan(pocoFaceInfo.getPoints(), h, w));
                    faceActionInfo.setOpenEye(pocoFaceActionUtils.isOpenEye(pocoFaceInfo.getPoints(), h, w));
                    break;

                case 1: {
                    faceActionInfo.setOpenMouth(pocoFaceActionUtils.isOpenMouth(pocoFaceInfo.getPoints(), w, h));
                    faceActionInfo.setTiaoMei(pocoFaceActionUtils.isTiaoMei(pocoFaceInfo.getPoints(), w, h));
                    faceActionInfo.setZhaYan(pocoFaceActionUtils.isZhayan(pocoFaceInfo.getPoints(), w, h));
                    faceActionInfo.setOpenEye(pocoFaceActionUtils.isOpenEye(pocoFaceInfo.getPoints(), w, h));
                }
            }
        }

        // Pitch feeds the nod and raised-head checks and yaw the turn checks, in whatever units
        // getPocoFaceInfo stored for the tracker type.
        faceActionInfo.setNodHead(pocoFaceActionUtils.isNodHead(pocoFaceInfo.getPitch()));
        faceActionInfo.setRaisedHead(pocoFaceActionUtils.isRaisedHead(pocoFaceInfo.getPitch()));
        faceActionInfo.setTurnLeft(pocoFaceActionUtils.isTurnLeft(pocoFaceInfo.getYaw()));
        faceActionInfo.setTurnRight(pocoFaceActionUtils.isTurnRight(pocoFaceInfo.getYaw()));

        return faceActionInfo;
    }



    /**
     * Turns a flat x,y eyeball float array into normalized points, one per pair; an odd trailing
     * value is dropped. A null input returns null. For a type other than 0 or 1, the returned
     * array has the right length but holds only nulls.
     */
    public static PointF[] getEyeBallCounter(float[] counterPoints, boolean isFrontCamera, int w, int h, int type) {
        if (counterPoints != null) {
            PointF[] pointsResult = new PointF[counterPoints.length / 2];
            switch (type) {
                case 0:
                    if (isFrontCamera) {
                        //前置
                        for (int i = 0; i < pointsResult.length; i++) {
                            pointsResult[i] = new PointF();
                            // Type 0 swaps axes. With w 720, h 1280 and raw (180, 320), x is 1 -
                            // 0.25 = 0.75; y is 0.25 on this front branch and 0.75 on the back
                            // branch below.
                            pointsResult[i].x = 1 - counterPoints[i * 2 + 1] / h;
                            pointsResult[i].y = counterPoints[i * 2] / w;
                        }
                        // The front branch then trades the two 19-point halves, so at least 38
                        // points must be supplied.
                        swapEyeBallCounterPoints(pointsResult);
                    } else {
                        //后置
                        for (int i = 0; i < pointsResult.length; i++) {
                            pointsResult[i] = new PointF();
                            pointsResult[i].x = 1 - counterPoints[i * 2 + 1] / h;
                            pointsResult[i].y = 1 - counterPoints[i * 2] / w;
                        }
                    }
                    break;
                case 1:
                    // Type 1 only divides by the frame size, with no axis swap or reordering.
                    for (int i = 0; i < pointsResult.length; i++) {
                        pointsResult[i] = new PointF();
                        pointsResult[i].x = counterPoints[i * 2] / w;
                        pointsResult[i].y = counterPoints[i * 2 + 1] / h;
                    }
                    break;
            }
            return pointsResult;
        } else {
            return null;
        }
    }


    /**
     * Same conversion as getEyeBallCounter, applied to the extra-point array, with the same null
     * and unknown-type results.
     */
    public static PointF[] getExtra_points(float[] extra_points, boolean isFrontCamera, int w, int h, int type) {
        if (extra_points != null) {
            PointF[] extra_pointsResult = new PointF[extra_points.length / 2];
            switch (type) {
                case 0:
                    if (isFrontCamera) {
                        //前置
                        for (int i = 0; i < extra_pointsResult.length; i++) {
                            extra_pointsResult[i] = new PointF();
                            extra_pointsResult[i].x = 1 - extra_points[i * 2 + 1] / h;
                            extra_pointsResult[i].y = extra_points[i * 2] / w;
                        }
                        // The front camera result is reordered by swapExtraPointPairs, which needs
                        // at least 134 points.
                        swapExtraPointPairs(extra_pointsResult);
                    } else {
                        //后置
                        for (int i = 0; i < extra_pointsResult.length; i++) {
                            extra_pointsResult[i] = new PointF();
                            extra_pointsResult[i].x = 1 - extra_points[i * 2 + 1] / h;
                            extra_pointsResult[i].y = 1 - extra_points[i * 2] / w;
                        }
                    }
                    break;
                case 1:
                    for (int i = 0; i < extra_pointsResult.length; i++) {
                        extra_pointsResult[i] = new PointF();
                        // Like the other type 1 converters, this one puts the scaled first value
                        // in x and the second in y.
                        extra_pointsResult[i].x = extra_points[i * 2] / w;
                        extra_pointsResult[i].y = extra_points[i * 2 + 1] / h;
                    }
                    break;
            }

            return extra_pointsResult;
        } else {
            return null;
        }
    }


    /**
     * Same conversion for the eyeball center array. The front camera result swaps points 0 and 1,
     * so at least two points are needed there.
     */
    public static PointF[] getEyeBallCenter(float[] centerPoints, boolean isFrontCamera, int w, int h, int type) {
        if (centerPoints != null) {
            PointF[] pointsResult = new PointF[centerPoints.length / 2];
            switch (type) {
                case 0:
                    if (isFrontCamera) {
                        //前置
                        for (int i = 0; i < pointsResult.length; i++) {
                            pointsResult[i] = new PointF();
                            pointsResult[i].x = 1 - centerPoints[i * 2 + 1] / h;
                            pointsResult[i].y = centerPoints[i * 2] / w;
                        }
                        // The swap edits the coordinates of the two new PointF objects in place.
                        swapEyeBallCenterPoints(pointsResult);
                    } else {
                        //后置
                        for (int i = 0; i < pointsResult.length; i++) {
                            pointsResult[i] = new PointF();
                            pointsResult[i].x = 1 - centerPoints[i * 2 + 1] / h;
                            pointsResult[i].y = 1 - centerPoints[i * 2] / w;
                        }
                    }
                    break;
                case 1:
                    for (int i = 0; i < pointsResult.length; i++) {
                        pointsResult[i] = new PointF();
                        pointsResult[i].x = centerPoints[i * 2] / w;
                        pointsResult[i].y = centerPoints[i * 2 + 1] / h;
                    }
                    break;
            }
            return pointsResult;
        } else {
            return null;
        }
    }

    /**
     * Returns a copy of the per-landmark values, reordered into mirrored index order for the front
     * camera; null or empty input returns null. The result does not depend on w, h or type.
     */
    public static float[] getVisibilityPoints(float[] points, boolean isFrontCamera, int w, int h, int type) {
        if (points != null && points.length > 0) {
            // Cloning keeps the caller's array unchanged by the in-place reorder.
            float[] result = points.clone();
            if (isFrontCamera) {
                // The mirror reads indices up to 105, so a front camera input needs at least 106
                // values.
                mirrorFloatLandmarks(result);
            }
            return result;
        }
        return null;
    }
}
