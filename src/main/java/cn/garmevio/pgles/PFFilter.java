/*
 * Base class for single-pass GLES 2.0 filters. init() builds the shader program, either by name
 * through PGLNativeIpl or from assets under shaders/. draw() makes that program current, runs the
 * queued tasks, feeds the position and texture-coordinate attributes, binds texture0, lets
 * subclasses bind more inputs in onDrawArraysPre, and draws a four-vertex triangle strip. The
 * uniform setters do not call GL themselves; they queue Runnables that the draw thread runs at the
 * start of the next draw. Output width and height are static, so every filter instance shares
 * them.
 */
package cn.garmevio.pgles;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Scanner;

/**
 *	滤镜基类
 */
public class PFFilter {
    private static final String TAG = "PFFilter";
    /**
     * Holds the tasks queued by runOnDraw until draw drains them. Every access synchronizes on
     * this list.
     */
    private final LinkedList<Runnable> mRunOnDraw;

    /**
     * 顶点脚本
     */
    private final String mVertexShader;
    /**
     * 片段脚本
     */
    private final String mFragmentShader;

    /**
     * Holds the program handle set by onInit. The asset loader leaves it at 0 when a compile or
     * link fails.
     */
    protected int mGLProgId;
    /**
     * Gives the next texture unit bindSampler will use. Each bound sampler advances it, and draw
     * resets it to 0.
     */
    protected int mTextureOffset;
    /**
     * These are static, so a size change on any filter changes the size every other filter sees.
     */
    protected static int mOutputWidth;
    protected static int mOutputHeight;

    protected boolean mIsInitialized;

    public boolean Isinit() {
        return mIsInitialized;
    }

    private Context mContext;
    private static int mLoadMODE = 0;//0=native loader, otherwise load from assets "shaders/"

    /**
     * 初始化对应的滤镜类
     *
     * @param c 上下文环境
     */
    public PFFilter(Context c) {
        this(c, "default.vsh", "default.fsh");

        mContext = c;
    }

    /**
     * @param vsh 顶点脚本名称
     * @param fsh 片段脚本名称
     */
    protected PFFilter(Context c, String vsh, String fsh) {
        mContext = c;

        mRunOnDraw = new LinkedList<Runnable>();
        mVertexShader = vsh;
        mFragmentShader = fsh;
    }


    /**
     * The \A delimiter matches only at the start of input, so the first token is the whole stream.
     * An empty stream gives an empty string.
     */
    public static String convertStreamToString(InputStream is) {
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }


    /**
     * Compiles both stages and links them. Returns 0 if either compile or the link fails. The
     * shader objects are deleted only after a successful link.
     */
    private int loadProgram(String VSH, String FSH) {
        int ret = 0;
        int[] iStatus = new int[1];

        // A failed asset read yields an empty string here, and that string then fails to compile
        // below.
        String VertexShader = loadShader(VSH, mContext);

        String FragmentShader = loadShader(FSH, mContext);

        int VShader = loadShader(VertexShader, GLES20.GL_VERTEX_SHADER);
        if (VShader != 0) {
            int FShader = loadShader(FragmentShader, GLES20.GL_FRAGMENT_SHADER);
            if (FShader != 0) {
                int program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, VShader);
                GLES20.glAttachShader(program, FShader);
                GLES20.glLinkProgram(program);
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, iStatus, 0);
                // GL_LINK_STATUS reads GL_TRUE (1) on success and 0 on failure.
                if (iStatus[0] > 0) {
                    GLES20.glDeleteShader(VShader);
                    GLES20.glDeleteShader(FShader);
                    ret = program;
                }
            }
        }
        return ret;
    }


    /**
     * Returns the compiled shader handle, or 0 when compilation fails.
     */
    private int loadShader(String ShaderCode, int type) {
        int[] iStatus = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, ShaderCode);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, iStatus, 0);
        if (iStatus[0] != 0)
            return shader;
        else
            return 0;
    }


    /**
     * Reads a whole asset as text. Any failure prints the stack trace and returns an empty string
     * instead of throwing.
     */
    public static String loadShader(String file, Context c) {
        String result = "";

        try {
            InputStream is = c.getAssets().open(file);
            result = convertStreamToString(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * 读取 assets 中的 shader 文件内容
     *
     * @param file    File
     * @param context context
     * @return 文件字节, 失败返回 null
     */

    public static byte[] loadShaderbyte(String file, Context context) {
        // The buffer is sized from available(). If that call throws, the size stays 0: the loop
        // then reads nothing and an empty array is returned.
        try {
            byte[] buffer = null;
            InputStream fIn = context.getAssets().open(file);

            int size = 0;
            try {
                size = fIn.available();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            buffer = new byte[size];

            int readed = 0;
            while (true) {
                // Reads into the part of the buffer still unfilled, since one read may return
                // fewer bytes than asked. A return of -1 ends the loop early and leaves the rest
                // of the buffer zeroed.
                int ret = fIn.read(buffer, readed, size - readed);
                if (ret <= -1) {
                    break;
                }
                readed += ret;
                if (readed >= size) {
                    break;
                }
            }

            fIn.close();

            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Looks up the attribute by name on every call. A name the program lacks gives location -1 and
     * is skipped, so subclasses may pass names their shader does not declare. The buffer is
     * rewound so GL reads from index 0.
     */
    protected void activeAttribute(String eType, int size, int type, int stride, final Buffer vertex) {
        int location = GLES20.glGetAttribLocation(mGLProgId, eType);
        if (location >= 0) {
            vertex.position(0);
            GLES20.glVertexAttribPointer(location, size, type, false, stride, vertex);
            GLES20.glEnableVertexAttribArray(location);
        }
    }


    /**
     * Binds textureId to the next free unit and points the named sampler at that unit. For
     * example, texture0 and then texture1 get units 0 and 1. A sampler missing from the program
     * uses no unit.
     */
    protected void bindSampler(String type, int textureId) {
        int location = GLES20.glGetUniformLocation(mGLProgId, type);
        if (location >= 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mTextureOffset);
            // Only the cameradefault fragment shader gets an external OES binding; every other
            // shader binds as 2D.
            if (mFragmentShader.equals("cameradefault.fsh"))
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            else
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(location, mTextureOffset++);
        }
    }

    /**
     * 创建索引纹理
     *
     * @param mapper 值映射-256
     */
    protected int createIndexTexture(byte[] mapper) {
        // Uploads mapper as a 256 by 1 single-channel luminance texture.
        PGLTexture texture = new PGLTexture();
        texture.bind(GLES20.GL_LUMINANCE, GLES20.GL_LUMINANCE, 256, 1, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(mapper));
        return texture.getId();
    }

    /**
     * 创建映射
     *
     * @param mapper 值映射
     * @return int,纹理ID
     */
    protected int createIntTexture(int[] mapper) {
        // Packs each value into an RGBA texel, with R, G and B set to its low byte and A set to
        // 255. For example, 300 becomes 44, 44, 44, 255. The texture width is fixed at 256.
        byte[] tmp = new byte[mapper.length * 4];
        int i;
        for (i = 0; i < mapper.length; i++) {
            tmp[i * 4 + 3] = (byte) (0xFF);
            tmp[i * 4 + 0] = (byte) (mapper[i]);
            tmp[i * 4 + 1] = (byte) (mapper[i]);
            tmp[i * 4 + 2] = (byte) (mapper[i]);
        }

        PGLTexture texture = new PGLTexture();

        texture.bind(GLES20.GL_TEXTURE_2D, tmp, 256, 1, GLES20.GL_LINEAR, GLES20.GL_LINEAR,

                GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

        return texture.getId();
    }

    /**
     * 移除滤镜
     */
    public final void destroy() {
        // Acts only while initialized. Clearing the flag first means onDestroy runs once per init.
        if (mIsInitialized) {
            mIsInitialized = false;
            if (mGLProgId > 0) {
                GLES20.glDeleteProgram(mGLProgId);
            }

            onDestroy();
        }
    }

    protected void disableAtrribute(String type) {
        int location = GLES20.glGetAttribLocation(mGLProgId, type);
        if (location >= 0) {
            GLES20.glDisableVertexAttribArray(location);
        }
    }


    /**
     * Queued tasks run right after this program becomes current, so the uniforms they set land on
     * it. Nothing is drawn until init has run.
     */
    public void draw(int textureId, FloatBuffer gLCubeBuffer, FloatBuffer gLTextureBuffer) {
        GLES20.glUseProgram(mGLProgId);
        runPendingOnDrawTasks();
        if (!mIsInitialized) {
            return;
        }

        activeAttribute("a_position", 3, GLES20.GL_FLOAT, 0, gLCubeBuffer);
        activeAttribute("a_textureCoord0", 2, GLES20.GL_FLOAT, 0, gLTextureBuffer);
        // A textureId of 0 or less skips binding texture0.
        if (textureId > 0)
            bindSampler("texture0", textureId);
        // This hook runs after texture0 has taken unit 0, so samplers bound by subclasses get
        // units 1 and up.
        onDrawArraysPre();
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The four vertices form the full quad: a_position uses 3 floats and a_textureCoord0 uses
        // 2 floats per vertex.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        disableAtrribute("a_position");
        disableAtrribute("a_textureCoord0");

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Resetting the unit counter lets the next draw start again at unit 0.
        mTextureOffset = 0;
        GLES20.glUseProgram(0);
    }

    protected void onDrawArraysPre() {

    }

    public int getProgram() {
        return mGLProgId;
    }

    public int getOutputHeight() {
        return mOutputHeight;
    }

    public int getOutputWidth() {
        return mOutputWidth;
    }

    /**
     * 初始化
     */
    public final void init() {
        // Runs onInit, then sets the flag and calls onInitialized, so subclasses can queue default
        // uniform values once their locations are known. Repeat calls do nothing.
        if (!mIsInitialized) {
            onInit();
            mIsInitialized = true;
            onInitialized();
        }
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public void onDestroy() {
    }


    /**
     * Subclasses call this first, because they look up uniform locations in the program it
     * creates.
     */
    public void onInit() {
        if (mLoadMODE == 0) {
            mGLProgId = PGLNativeIpl.loadProgrambyname(mVertexShader, mFragmentShader);
        } else {
            mGLProgId = loadProgram("shaders/" + mVertexShader, "shaders/" + mFragmentShader);
        }
        mIsInitialized = true;
        mTextureOffset = 0;
    }

    public void onInitialized() {
    }

    /**
     * Writes the static size, so the change reaches every filter.
     */
    public void onOutputSizeChanged(final int width, final int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.addLast(runnable);
        }
    }

    protected void runPendingOnDrawTasks() {
        // Drained under the lock on the GL thread; tasks queued while draining
        // also run in this pass.
        synchronized (mRunOnDraw) {
            while (!mRunOnDraw.isEmpty()) {
                // Intrinsic locks are reentrant, so a task that calls runOnDraw does not block.
                // Its new task runs later in this same loop.
                mRunOnDraw.removeFirst().run();
            }
        }
    }


    /**
     * Each setter captures its arguments and applies them during the next draw, while this program
     * is current. GL ignores a location of -1.
     */
    protected void setFloat(final int location, final float floatValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(location, floatValue);
            }
        });
    }

    /**
     * Sends the array as a float-array uniform with one element per entry. setFloatVec2, by
     * contrast, sends a single vec2.
     */
    protected void setFloatArray(final int location, final float[] arrayValue) {

        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        // FloatBuffer.wrap does not copy, so changes made to the array before the
                        // task runs are what gets uploaded.
                        GLES20.glUniform1fv(location, arrayValue.length, FloatBuffer.wrap(arrayValue));
                    }
                });
    }

    protected void setFloatVec2(final int location, final float[] arrayValue) {

        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(arrayValue));
                    }
                });
    }

    protected void setFloatVec3(final int location, final float[] arrayValue) {
        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(arrayValue));
                    }
                });
    }

    protected void setFloatVec4(final int location, final float[] arrayValue) {
        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(arrayValue));
                    }
                });
    }

    protected void setInteger(final int location, final int intValue) {
        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        GLES20.glUniform1i(location, intValue);
                    }
                });
    }

    protected void setPoint(final int location, final PointF point) {
        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        // The point's coordinates are read when the task runs, not when setPoint
                        // is called.
                        float[] vec2 = new float[2];
                        vec2[0] = point.x;
                        vec2[1] = point.y;
                        GLES20.glUniform2fv(location, 1, vec2, 0);
                    }
                });
    }

    protected void setUniformMatrix3f(final int location, final float[] matrix) {
        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        // The matrix is passed untransposed, which matches the column-major layout
                        // produced by android.opengl.Matrix.
                        GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
                    }
                });
    }

    protected void setUniformMatrix4f(final int location, final float[] matrix) {
        runOnDraw(
                new Runnable() {
                    @Override
                    public void run() {
                        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
                    }
                });
    }
}
