/*
 * Scales, rotates and translates the input quad with a model-view-projection matrix applied in the
 * vertex shader. setParams folds each requested step into an accumulated transform. It then
 * applies a fixed view and a frustum and queues the result for the uMVPMatrix uniform. The
 * transform accumulates across calls until reset returns it to identity.
 */
package cn.garmevio.pgles;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * 变换滤镜 (缩放/旋转/平移)
 *
 */
public class PFTransform extends PFFilter {
    private int mUniformMVPmatrix;
    private float[] mMVPMatrix = new float[16];
    private float[] mProjectMatrix = new float[16];
    private float[] mViewMatrix = new float[16];
    private float[] mTransMatrix = new float[16];

    public PFTransform(final Context mContext) {
        super(mContext, "transform.vsh", "default.fsh");
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mTransMatrix, 0);
        // Places the eye at z = 1 looking at the origin, with up along -y. This turns the view 180
        // degrees, so x and y both flip.
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0, 1, 0.0f, 0.0f, 0.0f, 0f, -1.0f, 0.0f);
        // Left/right and bottom/top are passed swapped, which mirrors both axes again and cancels
        // the view's turn. The near plane at 1 matches the eye distance, so with an identity
        // transform the quad at z = 0 fills the view unchanged.
        Matrix.frustumM(mProjectMatrix, 0, 1, -1, 1, -1, 1, 100);
    }

    @Override
    public void onInit() {
        super.onInit();
        mUniformMVPmatrix = GLES20.glGetUniformLocation(mGLProgId, "uMVPMatrix");
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // The projection is fixed and ignores width and height; it is set at construction
        // and rebuilt on a size change.
        super.onOutputSizeChanged(width, height);

        Matrix.frustumM(mProjectMatrix, 0, 1, -1, 1, -1, 1, 100);
    }

    public void reset() {
        Matrix.setIdentityM(mTransMatrix, 0);
    }

    /**
     * Applies scale, then rotate, then translate, each premultiplied so it acts on earlier steps
     * and on previous calls. The rotate array is the angle in degrees followed by axis x, y, z.
     * For example, scale 2 then translate x by 0.5 moves a point at x = 1 to 2.5.
     */
    public void setParams(boolean sets, float[] scale,
                          boolean setr, float[] rotate,
                          boolean sett, float[] tran) {
        float[] matrix = new float[16];
        if (sets) {
            Matrix.setIdentityM(matrix, 0);
            Matrix.scaleM(matrix, 0, scale[0], scale[1], scale[2]);
            Matrix.multiplyMM(mTransMatrix, 0, matrix, 0, mTransMatrix, 0);
        }

        if (setr) {
            Matrix.setIdentityM(matrix, 0);
            Matrix.rotateM(matrix, 0, rotate[0], rotate[1], rotate[2], rotate[3]);
            Matrix.multiplyMM(mTransMatrix, 0, matrix, 0, mTransMatrix, 0);
        }

        if (sett) {
            Matrix.setIdentityM(matrix, 0);
            Matrix.translateM(matrix, 0, tran[0], tran[1], tran[2]);
            Matrix.multiplyMM(mTransMatrix, 0, matrix, 0, mTransMatrix, 0);
        }

        // Multiplying by identity copies the transform into mMVPMatrix. Applying view and then
        // projection gives projection times view times transform.
        Matrix.setIdentityM(matrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mTransMatrix, 0, matrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mMVPMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectMatrix, 0, mMVPMatrix, 0);

        // This task itself calls setUniformMatrix4f, which queues a second task. The drain loop
        // runs tasks added during its pass, so the upload still happens in the same draw. The
        // array is shared rather than copied, so the latest setParams result is the one uploaded.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                setUniformMatrix4f(mUniformMVPmatrix, mMVPMatrix);
            }
        });
    }
}
