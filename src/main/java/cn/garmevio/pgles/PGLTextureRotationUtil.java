/*
 * getRotation picks one of the four tables below by rotation, copies it, and mirrors the copy's u
 * values (even indices) and/or v values (odd indices). A new array is returned on each call, and
 * this class never writes to the tables themselves.
 */
package cn.garmevio.pgles;

/**
 * Texture coordinates of a full-frame quad (bottom left, bottom right, top left, top right) for
 * each rotation, optionally flipped.
 */
public class PGLTextureRotationUtil {

    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public static final float[] TEXTURE_ROTATED_90 = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };

    public static final float[] TEXTURE_ROTATED_180 = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };

    public static final float[] TEXTURE_ROTATED_270 = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    private PGLTextureRotationUtil() {
    }

    public static float[] getRotation(final PGLRotation rotation, final boolean flipHorizontal,
                                      final boolean flipVertical) {
        float[] rotatedTex;
        switch (rotation) {
            case ROTATION_90:
                rotatedTex = TEXTURE_ROTATED_90;
                break;
            case ROTATION_180:
                rotatedTex = TEXTURE_ROTATED_180;
                break;
            case ROTATION_270:
                rotatedTex = TEXTURE_ROTATED_270;
                break;
            case NORMAL:
            default:
                rotatedTex = TEXTURE_NO_ROTATION;
                break;
        }
        // The clone keeps the flips below out of the shared public tables; without it a flipped
        // call would leave every later call starting from flipped values.
        float[] result = rotatedTex.clone();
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

    private static float flip(final float i) {
        // This relies on every table value being exactly 0 or 1, and any other value would become
        // 0. For example, ROTATION_90 with flipHorizontal turns the first pair (1, 1) into (0, 1).
        return i == 0.0f ? 1.0f : 0.0f;
    }
}
