/*
 * Runs each camera frame through a fixed chain of GL filters and can also feed the chain's output
 * into a video encoder. The filters are kept in a map keyed by layer number, and the layer number
 * sets the draw order. Each stage hands its result to the next enabled stage through a multi-slot
 * framebuffer. The last stage is drawn twice, once into a second framebuffer and once to the
 * screen. During recording, the final filter redraws that second framebuffer into the encoder
 * surface. A state machine drives recording: setRecordState requests the steps and
 * onDrawVideoFrame carries them out on each frame. Before drawFrame, callers run initFilter, then
 * setSurfaceSize, then initGLFramebuffer.
 */
package cn.garmevio.gldraw2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import cn.garmevio.camera.data.BeautyData;
import cn.garmevio.camera.data.ShapeData;
import cn.garmevio.glfilter.base.AbstractFilter;
import cn.garmevio.glfilter.base.Drawable2d;
import cn.garmevio.glfilter.base.GLFramebuffer;
import cn.garmevio.glfilter.base.GlUtil;
import cn.garmevio.glfilter.base.TextureRotationUtils;
import cn.garmevio.glfilter.beauty.BeautyFilterV3;
import cn.garmevio.glfilter.camera.CameraFilter;
import cn.garmevio.glfilter.color.DynamicColorFilter;
import cn.garmevio.glfilter.composite.CompGroup;
import cn.garmevio.glfilter.sticker.OnDrawStickerResListener;
import cn.garmevio.glfilter.sticker.StickerFilter;
import cn.garmevio.listener.OnActionOccurListener;
import cn.garmevio.resource.FilterRes;
import cn.garmevio.video.encoder.MediaMuxerWrapper;
import cn.garmevio.video.encoder.MediaVideoEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

public class MyFilterManager implements IFilterManager<BeautyData, ShapeData, FilterRes>{

    private final String	TAG = "vvv RenderFilterManager";
    /**
     * Number of layer slots. It bounds the draw loop in onDraw and sets how many slots mBuffer is
     * created with.
     */
    public static final int MAX = 5;
    public static final int FILTER_CAMERA = 0;	//摄像头
    public static final int FILTER_BEAUTY = 1;	//美颜
    public static final int FILTER_STICKER = 2;	//贴图
    public static final int FILTER_COLOR = 3;		//高级滤镜
    public final static int FILTER_FINAL = 4;			//最终渲染

    private Context				mContext;
    //单个特效渲染框
    private final Drawable2d	mRectDrawable = new Drawable2d();

    //矩阵
    private final float[]		mProjectionMatrix	= new float[16];
    private final float[] 		mViewMatrix	= new float[16];
    /**
     * Passed as the MVP matrix to every filter draw. It starts as identity and is overwritten by
     * initMVPMatrix or scaleMVPMatrix, so whichever of them ran last decides the transform.
     */
    private final float[]          mViewProjectionMatrix = new float[16];

    private int mWidth;
    private int mHeight;

    //GL帧缓存矩形
    private Rect				mRect;
    private GLFramebuffer mBuffer;	//FBO需要每次bindNext后判断是否有值，然后才能绑定到主缓存中
    private FloatBuffer			mFlip;	//旋转翻转后的纹理坐标
    private int					mVideoWidth;
    private int					mVideoHeight;

    //贴图
    private CompGroup		    mCompGroup;
    private OnActionOccurListener mOnActionOccurListener;

    /**
     * Surface size, which onDrawVideoFrame also hands to the muxer once it is prepared.
     */
    private int					mSWidth;
    private int					mSHeight;
    //zoom
    private float				mScale = 1;

    private boolean				mIsRecord;

    //录制
    private MediaMuxerWrapper mMediaMuxerWrapper;
    private MediaVideoEncoder mMediaVideoEncoder;
    // 0 停止, 1 开始, 2 已准备, 3 待开始, 5 录制中, 7 待停止
    private int					mRecordState = 0;
    private boolean				mBlendEnable;

    /**
     * Filters keyed by the FILTER_* layer constants. Release sets it to null, after which every
     * filter lookup returns null.
     */
    private HashMap<Integer,AbstractFilter> mCache;
    private GLFramebuffer mBuffer2;
    /**
     * Set only when initGLFramebuffer creates mBuffer. Until then onDraw never looks for a next
     * stage, so the first cached filter is drawn straight to the screen.
     */
    private boolean mInitBuffer;
    private boolean hasBind ;
    private BeautyData mBeautyData;
    /**
     * Current and next layer numbers used by the draw loop in onDraw. They are reset at the start
     * of every frame.
     */
    private Integer mCL = 0;
    private Integer mNL = 0;
    private AbstractFilter mCFilter;
    private AbstractFilter mNFilter;

    /**
     * Output aspect value set by the caller and read only by drawRecordFrame to choose the encoder
     * viewport.
     */
    public float ratio;



    public MyFilterManager(Context context){
        mContext = context;

        mCache = new HashMap<>();

        // Starting from identity lets drawFrame run before any matrix has been set up.
        Matrix.setIdentityM(mViewProjectionMatrix, 0);

        mRect = new Rect();
    }

    /**
     * A later call for the same layer replaces the earlier filter.
     */
    protected void addCache(Integer layer,AbstractFilter filter){
        if(mCache!=null){
            mCache.put(layer,filter);
        }
    }

    public AbstractFilter getFilter(Integer layer){
        if(mCache == null){
            return null;
        }
        return mCache.get(layer);
    }

    /**
     * The camera and beauty filters are recreated on every call, while the color, sticker, final
     * filter and CompGroup are created only if they are missing. Each creation has its own try
     * block, so one failure leaves that slot empty and the rest of the chain still works.
     */
    @Override
    public void initFilter() {
        try {
            AbstractFilter f = new CameraFilter(mContext);
            if(f!=null){
                addCache(FILTER_CAMERA,f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AbstractFilter f = new BeautyFilterV3(mContext);
            if(f!=null){
                addCache(FILTER_BEAUTY,f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(getFilter(FILTER_COLOR)==null) {
            //滤镜
            try {
                DynamicColorFilter f = new DynamicColorFilter(mContext);
                addCache(FILTER_COLOR, f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The color and sticker stages share this group in onDraw. It stays null if its
        // constructor throws.
        if(mCompGroup == null){
            try {
                mCompGroup = new CompGroup(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                mCompGroup = null;
            }
        }

        // The sticker filter takes the listener at construction, so setOnActionOccurListener must
        // be called before this for the listener to reach it.
        if(getFilter(FILTER_STICKER)==null){
            try {
                //贴图
                StickerFilter sf = new StickerFilter(mContext,mOnActionOccurListener);
                addCache(FILTER_STICKER,sf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(getFilter(FILTER_FINAL) == null) {
            //最终处理
            try{
                FinalFilter store = new FinalFilter(mContext);
                addCache(FILTER_FINAL,store);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int createTexture() {
        return GlUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    @Override
    public void initMVPMatrix(int width, int height) {
        // Builds a perspective frustum with the given width/height ratio and a near plane of 3 and
        // a far plane of 7. The eye sits at z=3 looking at the origin with +Y up, and the product
        // of the two matrices goes into mViewProjectionMatrix.
        float ratio = (float)width / height;
        Matrix.frustumM(mProjectionMatrix, 0, -ratio, ratio, -1, 1, 3, 7);
        //摄像机方位
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0, 3, 0, 0, 0, 0, 1, 0);
        //获得变换矩阵的值
        Matrix.multiplyMM(mViewProjectionMatrix, 0, mProjectionMatrix, 0, mViewMatrix, 0);
    }

    @Override
    public void scaleMVPMatrix(float scaleX, float scaleY) {
        // Starting from identity drops any frustum set by initMVPMatrix, leaving a pure 2D scale.
        Matrix.setIdentityM(mViewProjectionMatrix, 0);
        Matrix.scaleM(mViewProjectionMatrix, 0, scaleX, scaleY, 1);
    }

    /**
     * Takes the x and y scale of the given 4x4 matrix, as scaleMVPMatrix does.
     */
    @Override
    public void setMatrix(float[] matrix) {
        // Arrays shorter than 16 values are ignored; indices 0 and 5 hold the X and Y scale of a
        // column-major 4x4 matrix.
        if (matrix != null && matrix.length >= 16) {
            scaleMVPMatrix(matrix[0], matrix[5]);
        }
    }

    @Override
    public void setSurfaceSize(int width, int height, float ratio) {
        // Any non-positive width, height or ratio leaves every size and the framebuffers
        // unchanged.
        if (width <= 0 || height <= 0 || ratio <= 0) {
            return;
        }
        mSWidth = width;
        mSHeight = height;
        mScale = ratio;
        mWidth = width;
        mHeight = height;
        // The rect starts at the origin, so its right and bottom edges serve as the viewport width
        // and height in glViewport.
        mRect.set(0, 0, mSWidth, mSHeight);

        // The old framebuffer is destroyed because it was sized for the old surface.
        // initGLFramebuffer has to run again before chaining works.
        if(mBuffer != null){
            mBuffer.destroy();
            mBuffer = null;
        }

        // Pushes the new scale and view size to each cached filter, so initFilter has to run first
        // for the filters to receive them.
        if(mCache != null){
            for (Map.Entry<Integer, AbstractFilter> entry : mCache.entrySet()) {
                AbstractFilter e = entry.getValue();
                if(e != null){
                    e.setRenderScale(mScale);
                    e.setViewSize(mWidth,mHeight);
                }
            }
        }
    }

    /**
     * Creates the MAX-slot chaining framebuffer and the single-target mBuffer2 that keeps the last
     * stage's output. With a zero size neither is created and each previous instance is destroyed.
     */
    @Override
    public void initGLFramebuffer() {
        if(mBuffer != null){
            mBuffer.destroy();
            mBuffer = null;
        }

        if(mWidth > 0 && mHeight > 0) {
            mBuffer = new GLFramebuffer(MAX, mWidth, mHeight);
            mInitBuffer = true;
        }

        if(mBuffer2 != null){
            mBuffer2.destroy();
            mBuffer2 = null;
        }

        if(mWidth > 0 && mHeight > 0) {
            mBuffer2 = new GLFramebuffer(mWidth, mHeight);
        }
    }

    @Override
    public void setCameraSize(int width, int height) {

    }

    @Override
    public void setVideoSize(int width, int height, int ver) {
        // Only stores the size. onDrawVideoFrame overwrites these fields from the encoder while
        // recording.
        if(width <= 0 || height <= 0){
            return;
        }

        if(width != mVideoWidth || height != mVideoHeight) {
            mVideoWidth = width;
            mVideoHeight = height;
        }
    }

    @Override
    public void setDrawType(boolean isRecord) {
        mIsRecord = isRecord;
    }

    @Override
    public void resetFilterData() {
        if(mCache != null) {
            for (Map.Entry<Integer, AbstractFilter> entry : mCache.entrySet()) {
                AbstractFilter e = entry.getValue();
                if(e != null){
                    e.resetFilterData();
                }
            }
        }
    }

    @Override
    public void setPreviewDegree(int degree, boolean isFrontCamera) {
        boolean flipHor ;
        boolean flipVer ;
        if(isFrontCamera) {
            // Front camera: the degree is mirrored, so 90 becomes (360-90+360)%360 = 270 and only
            // horizontal flip is applied. Back camera: 180 is added, so 90 becomes 270 and both
            // axes are flipped.
            degree = ((360 - degree + 360)%360);
            flipHor = true;
            flipVer = false;
        }
        else{
            degree = (degree + 180) % 360;
            flipVer = true;
            flipHor = true;
        }

        float[] rotation = TextureRotationUtils.getRotation(degree, flipHor, flipVer);
        // Size in bytes: each float is 32/8 = 4 bytes. The direct buffer in native order is what
        // GL vertex attribute pointers read.
        int fSize = rotation.length * Float.SIZE / Byte.SIZE;
        FloatBuffer r = ByteBuffer.allocateDirect(fSize).order(ByteOrder.nativeOrder()).asFloatBuffer();
        r.put(rotation).position(0);
        mFlip = r;
    }

    /**
     * Must be set before initFilter, because only the sticker filter built there receives it.
     */
    public void setOnActionOccurListener(OnActionOccurListener listener) {
        mOnActionOccurListener = listener;
    }

    @Override
    public void setBeautyEnable(boolean enable) {

    }

    @Override
    public void setBusinessBeautyEnable(boolean enable) {

    }

    @Override
    public void setColorEnable(boolean enable) {

    }

    @Override
    public void setFaceAdjustEnable(boolean enable) {

    }

    @Override
    public void setStickerEnable(boolean enable) {

    }

    @Override
    public void setShapeEnable(boolean enable) {

    }

    @Override
    public void setVideoTextureEnable(boolean enable) {

    }

    @Override
    public void setSplitScreenEnable(boolean splitScreenEnable) {

    }

    @Override
    public void setVideoTextureSize(int width, int height) {

    }

    @Override
    public void setFaceRectEnable(boolean enable) {

    }

    @Override
    public void setFacePointsEnable(boolean enable) {

    }

    @Override
    public void setWaterMarkEnable(boolean enable) {
        // The cast relies on initFilter having stored a FinalFilter at FILTER_FINAL. The other
        // watermark setters below rely on the same thing.
        AbstractFilter filter = getFilter(FILTER_FINAL);
        if(filter != null){
            FinalFilter f = (FinalFilter) filter;
            f.setShowWatermark(enable);
        }
    }

    public void setWaterMark(Object data) {
        AbstractFilter filter = getFilter(FILTER_FINAL);
        if(filter != null){
            FinalFilter f = (FinalFilter) filter;
            f.setWaterMark(data);
        }
    }

    public void setWaterMarkOffset(float ver, float top, float bottom) {
        AbstractFilter filter = getFilter(FILTER_FINAL);
        if(filter != null){
            FinalFilter f = (FinalFilter) filter;
            f.setOffset(ver,top, bottom);
        }
    }

    @Override
    public void prepareWaterMark(boolean isCameraSrc) {

    }

    @Override
    public void setWaterMarkOrientation(int i) {
        AbstractFilter filter = getFilter(FILTER_FINAL);
        if(filter != null){
            FinalFilter f = (FinalFilter) filter;
            f.setOrientation(i);
        }
    }

    @Override
    public void setDrawEnding(boolean isEnding) {

    }

    @Override
    public void setEndingFrameCount(int frameCount, Bitmap coverBmp) {

    }

    @Override
    public void updatePreviewFrame(byte[] bytes, int width, int height) {

    }

    @Override
    public void setIsDrawCache(boolean isDrawCache) {

    }

    @Override
    public void drawFrame(int cameraTexture, float[] camera_mtx) {
        // Draws the full-screen quad from mRectDrawable through the filter chain, with the
        // camera's texture matrix as the per-frame transform.
        onDraw(mViewProjectionMatrix, mRectDrawable.getVertexArray(), 0, mRectDrawable.getVertexCount(),
                mRectDrawable.getCoordsPerVertex(), mRectDrawable.getVertexStride(),
                camera_mtx, mRectDrawable.getTexCoordArray(), cameraTexture, mRectDrawable.getTexCoordStride());
    }

    @Override
    public void drawFrame(int cameraTexture, float[] cameraMtx, int videoTexture, float[] videoMtx) {
        // The video texture and its matrix are ignored, and only the camera texture is rendered.
        drawFrame(cameraTexture,cameraMtx);
    }

    /**
     * Walks the layers in ascending order. For each current filter it looks for the next enabled
     * filter, binds the next framebuffer slot and draws into it, so the next stage can read it
     * back. When no later stage is found, the current filter is the last one and is drawn to the
     * screen.
     */
    private void onDraw(float[] mvpMatrix, final FloatBuffer cubeBuffer, final int offset, final int vertexCount
            , final int coordsPerVertex, final int vertexStride, final float[] MVPMat
            , final FloatBuffer textureBuffer, final int textureId, final int texStride){
        FloatBuffer flip = mFlip;

        if(mBeautyData!=null) {
            BeautyFilterV3 f = (BeautyFilterV3) getFilter(FILTER_BEAUTY);
            if (f != null) {
                // Maps 0..100 slider values to shader strengths. For example, skinBuffing 50 gives
                // (10+45)/100 = 0.55 and skinBeauty 30 gives 0.3. The values are re-applied on
                // every frame.
                float param0 = (10f + mBeautyData.skinBuffing * 0.9f)/100f;
                float param1 = mBeautyData.skinBeauty / 100f;
                f.setBeautyParams(param0, param1);
            }
        }

        AbstractFilter beauty = getFilter(FILTER_BEAUTY);
        if(beauty != null){
            // Beauty runs only when buffing is above zero. This is what later makes the loop skip
            // layer 1 when searching for a next stage.
            beauty.setFilterEnable(mBeautyData!= null && mBeautyData.skinBuffing > 0);
        }

        if(mCache == null || mCache.isEmpty()){
            return;
        }
        GLES20.glViewport(mRect.left, mRect.top, mRect.right, mRect.bottom);
        // Called once per frame, before any filter draws.
        FaceDataHelper.getInstance().checkAndConvertData();



        // Per-frame loop state is cleared, and the framebuffer is reset so slot binding starts
        // again for this frame.
        mCL = 0;
        mNL = 0;
        mCFilter = null;
        mNFilter = null;
        hasBind = false;

        if(mBuffer!=null) {
            mBuffer.reset();
        }

        // Runs at most MAX times. Cache slots with no filter are skipped by advancing mCL.
        for (int i = 0;i < MAX ;i++) {
            if(mCL > MAX){
                break;
            }
            mCFilter = mCache.get(mCL);
            if(mCFilter == null){
                mCL++;
                continue;
            }
            mNL = mCL + 1;
            //寻找下一个可用滤镜
            hasBind = false;
            // The search is indexed by mNL, which moves in step with j. Example: with camera,
            // beauty and color enabled and sticker and final disabled, the camera binds a slot for
            // beauty (mNL 1), and beauty skips 2 and binds for color (mNL 3). For color, layer 4
            // is skipped and the search ends with hasBind false, so color is drawn last.
            for (int j = mNL; mInitBuffer && j < MAX; j++) {
                if(mNL > MAX){
                    break;
                }
                mNFilter = mCache.get(mNL);
                if (mNFilter == null || !mNFilter.isFilterEnable() || mBuffer == null) {
                    mNL++;
                    continue;
                }
                // Beauty, color and sticker are given mBuffer, and color and sticker also get the
                // shared CompGroup, before the slot is bound for their output.
                if(mCL == FILTER_BEAUTY){
                    mCFilter.setFramebuffer(mBuffer);
                }
                else if(mCL == FILTER_COLOR){
                    mCFilter.setFilterGroups(mCompGroup);
                    mCFilter.setFramebuffer(mBuffer);
                }
                else if(mCL == FILTER_STICKER){
                    mCFilter.setFilterGroups(mCompGroup);
                    mCFilter.setFramebuffer(mBuffer);
                }
                // hasBind records whether a slot was actually bound. If it was not, the current
                // filter is treated as the last stage.
                hasBind =  mBuffer.bindNext(true);
                break;
            }

            blendEnable(mCFilter.isNeedBlend());

            // Filters that ask for flipped texture coordinates get the rotated and flipped
            // coordinates from setPreviewDegree, when those exist.
            FloatBuffer flip2D = textureBuffer;
            if(mCFilter.isNeedFlipTexture() && flip != null){
                flip2D = flip;
            }

            // Reads the texture written by the previous stage. Values below 1 fall back to the
            // caller's input texture, which covers the first stage.
            int texId = textureId;
            if (mBuffer != null) {
                texId = mBuffer.getPreviousTextureId();
                if (texId < 1) {
                    texId = textureId;
                }
            }

            //最后一个滤镜直接画出来
            if (!hasBind) {
                // Last stage: the slot is marked unbound and the output is drawn first into
                // mBuffer2 for drawRecordFrame, then to the default framebuffer with the surface
                // viewport restored.
                if(mBuffer!=null){
                    mBuffer.setHasBind(false);
                }
                if (mBuffer2 != null) {
                    mBuffer2.bind(true);
                    mCFilter.onDraw(mvpMatrix, cubeBuffer, offset, vertexCount, coordsPerVertex,
                            vertexStride, MVPMat,  flip2D, texId, texStride);
                }
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glViewport(mRect.left, mRect.top, mRect.right, mRect.bottom);
                mCFilter.onDraw(mvpMatrix, cubeBuffer, offset, vertexCount, coordsPerVertex,
                        vertexStride, MVPMat,  flip2D, texId, texStride);
                blendEnable(false);
                break;
            } else {
                // Not the last stage, so the output goes into the slot bound above.
                mCFilter.onDraw(mvpMatrix, cubeBuffer, offset, vertexCount, coordsPerVertex,
                        vertexStride, MVPMat,  flip2D, texId, texStride);
            }
            // The next filter found becomes the current one. The outer loop re-reads it from the
            // cache by mCL, so mCFilter set here is overwritten.
            mCL = mNL;

            mCFilter = mNFilter;
            mNFilter = null;
        }
        // Blending is left off after each frame, so later GL drawing starts without it.
        blendEnable(false);
    }


    //录制
    public void drawRecordFrame(int cameraTexture, float[] camera_mtx) {
        // Any ratio other than exactly 1 fills the whole encoder surface.
        if(ratio > 16f/9){
            GLES20.glViewport(0, 0, mVideoWidth,mVideoHeight);
        }
        else if(ratio == 1f){
            // Matches the surface aspect and anchors the output to the top. For example, video
            // 720x1280 with a 1080x1080 surface gives a height of 720*1 = 720 at y = 1280-720 =
            // 560.
            GLES20.glViewport(0, Math.round(mVideoHeight - mVideoWidth * ((float) mHeight / mWidth)),
                    mVideoWidth, Math.round(mVideoWidth * ((float)mHeight/mWidth)));
        }else{
            GLES20.glViewport(0, 0, mVideoWidth,mVideoHeight);
        }
        AbstractFilter filter = getFilter(FILTER_FINAL);
        if(filter!=null){
            // Encodes the last chain stage kept in mBuffer2. The camera texture is used only if
            // that texture is not valid.
            int texId = cameraTexture;
            if(mBuffer2 != null){
                texId = mBuffer2.getCurrentTextureId();
                if(texId < 1){
                    texId = cameraTexture;
                }
            }
            if(texId>0) {
                blendEnable(filter.isNeedBlend());
                // The draw type is set only for this draw and switched back afterwards, so screen
                // draws by the same filter stay unaffected.
                filter.setDrawType(true);
                filter.onDraw(mViewProjectionMatrix, mRectDrawable.getVertexArray(), 0,
                        mRectDrawable.getVertexCount(), mRectDrawable.getCoordsPerVertex(), mRectDrawable.getVertexStride(),
                        camera_mtx, mRectDrawable.getTexCoordArray(), texId, mRectDrawable.getTexCoordStride());
                filter.setDrawType(false);
                blendEnable(false);
            }
        }
    }

    /**
     * Caches the blend state so GL calls run only on a change. The cache stays correct only if all
     * blend changes go through this method.
     */
    private void blendEnable(boolean enable){
        if(enable != mBlendEnable) {
            mBlendEnable = enable;
            if(enable) {
                GLES20.glDepthMask(false);
                GLES20.glEnable(GLES20.GL_BLEND);
                //混合模式
                GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                // Color uses premultiplied-alpha over-blending (source times 1, destination times
                // 1-srcAlpha), while alpha values are added. Depth writes stay off while blending.
                GLES20.glBlendFuncSeparate(
                        GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA,
                        GLES20.GL_ONE, GLES20.GL_ONE
                );
            } else {
                GLES20.glDisable(GLES20.GL_BLEND);
                GLES20.glDepthMask(true);
            }
        }
    }

    @Override
    public void loadNextTexture(boolean loadTexture) {
        AbstractFilter filter = getFilter(FILTER_STICKER);
        if(filter != null){
            // Forwarded only to the sticker filter.
            filter.loadNextTexture(loadTexture);
        }
    }

    @Override
    public void setBeautifyParams(float[] params) {

    }

    @Override
    public void setBeautyData(BeautyData data) {
        // A null argument keeps the previous data. The parameters use the same mapping as onDraw.
        if(data == null){
            return;
        }
        mBeautyData = data;
        AbstractFilter filter = getFilter(FILTER_BEAUTY);
        if(filter != null){
            if(filter instanceof BeautyFilterV3) {
                float param0 = (10f + mBeautyData.skinBuffing * 0.9f) / 100f;
                float param1 = mBeautyData.skinBeauty / 100f;
                ((BeautyFilterV3)filter).setBeautyParams(param0,param1);
            }
        }
    }

    @Override
    public void setShapeData(ShapeData data) {

    }

    @Override
    public void changeColorFilter(int filterTheme) {

    }

    @Override
    public void changeColorFilter(FilterRes res) {
        if(res == null){
            return;
        }
        AbstractFilter filter = getFilter(FILTER_COLOR);
        if(filter == null){
            return;
        }

        boolean isEnable = true;
        // A positive id needs at least one data entry whose first m_res is non-null. Id 0 always
        // disables. A negative id passes both checks and enables the filter with that data.
        if (res.m_id > 0 && (res.m_datas == null || res.m_datas.length < 1 ||
                res.m_datas[0] == null || res.m_datas[0].m_res == null)) {
            isEnable = false;
        } else if (res.m_id == 0) {
            isEnable = false;
        }
        if(!isEnable) {
            filter.setFilterEnable(false);
        }
        else{
            filter.setFilterEnable(true);
            DynamicColorFilter f = (DynamicColorFilter)filter;
            f.setFilterData(res);
        }
    }

    @Override
    public void changeColorFilterRenderStyle(boolean stable) {

    }

    @Override
    public void setRatioAndOrientation(float ver, int rotate, int screen_rotation) {
        AbstractFilter filter = getFilter(FILTER_COLOR);
        if(filter == null){
            return;
        }
        // The cast relies on initFilter having stored a DynamicColorFilter at FILTER_COLOR.
        DynamicColorFilter f = (DynamicColorFilter)filter;
        f.setRatioAndOrientation(ver,rotate,screen_rotation);
    }

    @Override
    public void changeShapeFilter(int filterTheme) {

    }

    @Override
    public void setOnDrawStickerResListener(OnDrawStickerResListener listener) {

    }

    @Override
    public void release(boolean isReleaseEglContext) {
        // Releases every filter program and empties the cache. After this, getFilter returns null
        // and addCache stores nothing, so each filter-based setter becomes a no-op.
        mContext = null;
        mFlip = null;
        mCL = null;
        mNL = null;
        mCFilter = null;
        mNFilter = null;
        if(mCache != null){
            for (Map.Entry<Integer, AbstractFilter> entry : mCache.entrySet()) {
                AbstractFilter filter = entry.getValue();
                if(filter != null){
                    filter.releaseProgram();
                }
            }
            mCache.clear();
            mCache = null;
        }

        if(mCompGroup != null){
            mCompGroup.release(isReleaseEglContext);
            mCompGroup = null;
        }

        if(mBuffer != null){
            mBuffer.destroy();
            mBuffer = null;
        }
        mInitBuffer=false;
        mBeautyData = null;


        FaceDataHelper.getInstance().clearAll();
    }

    public void setMediaMuxerWrapper(MediaMuxerWrapper mediaMuxerWrapper){
        mMediaMuxerWrapper = mediaMuxerWrapper;
        if(mMediaMuxerWrapper != null){
            mMediaVideoEncoder = (MediaVideoEncoder)mMediaMuxerWrapper.getVideoEncoder();
        }
    }

    /**
     * Only four moves are accepted: any state to 0, 0 to 1, 2 to 3 and 5 to 7. States 2 and 5 are
     * entered only in onDrawVideoFrame, so a request out of order is ignored.
     */
    public void setRecordState(int state){
        switch(state) {
            case 0:
                mRecordState = 0;
                break;
            case 1:
                if(mRecordState == 0) {
                    mRecordState = 1;
                }
                break;
            case 3:
                if(mRecordState == 2) {
                    mRecordState = 3;
                }
                break;
            case 7:
                if(mRecordState == 5) {
                    mRecordState = 7;
                }
                break;
        }
    }



    @Override
    public boolean onDrawVideoFrame(int ver, int videoTextureId, float[] videoMtx) {
        // Reads the encoder's size each frame, so drawRecordFrame sizes its viewport from the
        // encoder.
        if(mRecordState != 0 && mMediaMuxerWrapper != null && mMediaVideoEncoder != null){
            mVideoWidth = mMediaVideoEncoder.getVideoWidth();
            mVideoHeight = mMediaVideoEncoder.getVideoHeight();

            // State 1 prepares the muxer and moves to 2. A failed prepare is only logged, and the
            // state still becomes 2.
            if(mRecordState == 1 && !mMediaMuxerWrapper.isPrepared()) {
                mMediaVideoEncoder.setVer(ver);
                try {
                    mMediaMuxerWrapper.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    mMediaMuxerWrapper.setPrepared(false);
                }
                mMediaMuxerWrapper.setViewSize(mSWidth,mSHeight);
                if(mRecordState == 1) {
                    mRecordState = 2;
                }
            }

            // States 3 and 7 each finish in a single frame. Start moves to 5, and stop moves back
            // to 0.
            if(mRecordState == 3) {
                mMediaMuxerWrapper.startRecording();
                mRecordState = 5;
                Log.d(TAG, "onDraw: 录制开始");
            }
            if(mRecordState == 7) {
                mMediaMuxerWrapper.stopRecording();
                mRecordState = 0;
            }

            // Only in state 5, with the muxer ready, is a frame drawn into the encoder's surface
            // and submitted with swapBuffers.
            if(mRecordState == 5 && mMediaMuxerWrapper.canRecord() ) {
                try {
                    mMediaVideoEncoder.makeCurrent();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "recording-->mMediaVideoEncoder makeCurrent fail");
                    // A failed makeCurrent still returns true, so that frame is dropped without
                    // being drawn.
                    return true;
                }

                setDrawType(true);
                drawRecordFrame(videoTextureId, videoMtx);

                mMediaVideoEncoder.swapBuffers();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean stopRecord() {
        // Stops only when a stop was requested (state 7) but not yet handled by onDrawVideoFrame.
        // Errors while stopping are swallowed and the state still returns to 0.
        boolean res = false;
        if(mMediaMuxerWrapper != null && mMediaVideoEncoder != null) {
            if (mRecordState == 7) {
                try {
                    mMediaMuxerWrapper.stopRecording();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                mRecordState = 0;
                res = true;
            }
        }
        return res;
    }
}
