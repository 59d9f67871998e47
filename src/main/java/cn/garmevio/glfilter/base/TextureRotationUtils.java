/*
 * Picks one of four fixed tables by degree and returns a fresh copy with x values, y values or
 * both mirrored between 0 and 1; the vertices stay in Drawable2d's order.
 */
package cn.garmevio.glfilter.base;

/**
 * Texture coordinates for the full-frame rectangle of Drawable2d (bottom left, bottom right, top
 * left, top right), turned by 0/90/180/270 degrees and flipped as asked.
 */
public class TextureRotationUtils {

    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE_ROTATED_90 = {
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            0.0f, 1.0f,
    };

    public static final float[] TEXTURE_ROTATED_180 = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f,
    };

    public static final float[] TEXTURE_ROTATED_270 = {
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };

    /**
     * Degrees other than 90, 180 and 270 give the unrotated coordinates.
     */
    public static float[] getRotation(int degree, boolean flipHorizontal, boolean flipVertical) {
        float[] rotated;
        switch (degree) {
            case 90:
                rotated = TEXTURE_ROTATED_90;
                break;
            case 180:
                rotated = TEXTURE_ROTATED_180;
                break;
            case 270:
                rotated = TEXTURE_ROTATED_270;
                break;
            default:
                rotated = TEXTURE_NO_ROTATION;
                break;
        }
        // Flipping works on a clone so the shared public tables stay unchanged for later calls.
        float[] result = rotated.clone();
        // Each step handles one vertex: even index x, odd index y. At 90 degrees with a horizontal
        // flip, 1,0 1,1 0,0 0,1 becomes 0,0 0,1 1,0 1,1.
        for (int i = 0; i < result.length; i += 2) {
            if (flipHorizontal) {
                result[i] = flip(result[i]);
            }
            if (flipVertical) {
                result[i + 1] = flip(result[i + 1]);
            }
        }
        return result;
    }

    /**
     * Maps 0 to 1 and anything else to 0, which fits because the tables hold only 0 and 1.
     */
    private static float flip(final float i) {
        return i == 0.0f ? 1.0f : 0.0f;
    }
}
