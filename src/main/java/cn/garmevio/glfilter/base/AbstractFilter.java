package cn.garmevio.glfilter.base;

import android.content.Context;
import android.opengl.GLES20;

import cn.garmevio.glfilter.composite.CompGroup;

import java.nio.FloatBuffer;

/**
 * One GL drawing layer of the preview pipeline. A filter owns its program and draws its input
 * texture over the full-frame rectangle with the given matrices; subclasses give the shaders and
 * set their own uniforms in onSetUniforms. The program is built on the first draw, so the
 * constructor needs no GL context.
 */
public abstract class AbstractFilter {

    /**
     * createProgram looks up aPosition, aTextureCoord, uMVPMatrix, uTexMatrix and sTexture by
     * name, so subclass shaders must keep these names.
     */
    protected static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    /** Plain copy of a 2D texture. */
    protected static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /** Plain copy of the camera's external texture. */
    protected static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    protected Context mContext;
    protected int mProgram;
    protected int muMVPMatrixLoc;
    protected int muTexMatrixLoc;
    protected int maPositionLoc;
    protected int maTextureCoordLoc;
    protected int muTextureLoc;

    protected boolean mFilterEnable = true;
    protected boolean mIsRecord;
    /**
     * 1 means full size.
     */
    protected float mRenderScale = 1f;
    protected int mViewWidth;
    protected int mViewHeight;
    protected GLFramebuffer mFramebuffer;
    protected CompGroup mFilterGroups;

    public AbstractFilter(Context context) {
        mContext = context;
    }

    protected String getVertexShader() {
        return VERTEX_SHADER;
    }

    protected String getFragmentShader() {
        return FRAGMENT_SHADER_2D;
    }

    /**
     * GL_TEXTURE_2D for filters reading a previous layer, GL_TEXTURE_EXTERNAL_OES for the camera.
     */
    protected int getTextureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    protected void createProgram() {
        // Returns 0 when compiling or linking fails; onDraw then tries again on every draw.
        mProgram = GlUtil.createProgram(getVertexShader(), getFragmentShader());
        if (mProgram == 0) {
            return;
        }
        maPositionLoc = GLES20.glGetAttribLocation(mProgram, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        muMVPMatrixLoc = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        muTextureLoc = GLES20.glGetUniformLocation(mProgram, "sTexture");
        onProgramCreated();
    }

    /**
     * Looks up the subclass's own uniforms once the program exists.
     */
    protected void onProgramCreated() {
    }

    /**
     * Sets the subclass's own uniforms before each draw.
     */
    protected void onSetUniforms() {
    }

    public void onDraw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                       int coordsPerVertex, int vertexStride, float[] texMatrix,
                       FloatBuffer texBuffer, int textureId, int texStride) {
        // Built here on the first draw, since the constructor may run without a GL context.
        if (mProgram == 0) {
            createProgram();
            if (mProgram == 0) {
                return;
            }
        }
        GLES20.glUseProgram(mProgram);

        // The input texture is always on unit 0; subclasses binding more textures must use other
        // units.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(getTextureTarget(), textureId);
        GLES20.glUniform1i(muTextureLoc, 0);

        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        // Identity unless the subclass turns on isUseTexMatrix and a matrix is given.
        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false,
                texMatrix != null && isUseTexMatrix() ? texMatrix : GlUtil.IDENTITY_MATRIX, 0);

        // glVertexAttribPointer reads from the buffer's current position, so it is reset to 0.
        vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GLES20.glVertexAttribPointer(maPositionLoc, coordsPerVertex, GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);

        texBuffer.position(0);
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        // Texture coordinates are always two floats per vertex.
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);

        // Runs after the base uniforms and attributes are set, so a subclass can add to or
        // override them just before the draw.
        onSetUniforms();

        // A strip of 4 vertices covers the full rectangle with two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);

        // Attributes, texture and program are unbound so the next filter starts from a clean
        // state.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(getTextureTarget(), 0);
        GLES20.glUseProgram(0);
    }

    /**
     * Needs the GL context current. The framebuffer and group are only dropped from this filter.
     */
    public void releaseProgram() {
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        mFramebuffer = null;
        mFilterGroups = null;
    }

    public boolean isFilterEnable() {
        return mFilterEnable;
    }

    public void setFilterEnable(boolean enable) {
        mFilterEnable = enable;
    }

    /**
     * Layers drawing over the picture (stickers, watermark) blend; the others replace it.
     */
    public boolean isNeedBlend() {
        return false;
    }

    /**
     * The texture matrix handed to onDraw is the camera SurfaceTexture's transform; only the
     * layer reading the camera texture applies it, the others read their framebuffer texture as
     * it is.
     */
    protected boolean isUseTexMatrix() {
        return false;
    }

    /**
     * Only the camera layer reads with the rotated and flipped texture coordinates.
     */
    public boolean isNeedFlipTexture() {
        return false;
    }

    public void setRenderScale(float scale) {
        mRenderScale = scale;
    }

    public void setViewSize(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    public void setFramebuffer(GLFramebuffer framebuffer) {
        mFramebuffer = framebuffer;
    }

    public void setFilterGroups(CompGroup group) {
        mFilterGroups = group;
    }

    /**
     * True while the frame is drawn for the video encoder rather than the screen.
     */
    public void setDrawType(boolean isRecord) {
        mIsRecord = isRecord;
    }

    /**
     * Does nothing here; subclasses override it.
     */
    public void resetFilterData() {
    }

    /**
     * Does nothing here; subclasses that load textures override it.
     */
    public void loadNextTexture(boolean loadTexture) {
    }
}
