package cn.garmevio.pgles;

/**
 * Quarter-turn rotations of a texture.
 */
public enum PGLRotation {
    /**
     * Each value picks one of the four coordinate tables in PGLTextureRotationUtil.
     */
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
