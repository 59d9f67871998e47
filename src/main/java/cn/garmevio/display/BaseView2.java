/*
 * Abstract touch view that maps points between a logical space and the screen and hands gestures
 * to subclass hooks. m_origin holds the logical size together with the pan (m_x, m_y), scale and
 * center used by GetShowPos and its inverse GetLogicPos. GetShowMatrix builds on GetShowPos to
 * place a ShapeEx on screen, and GetSelectIndex uses those matrices for hit testing. onTouchEvent
 * records down points in the m_down fields, then calls the abstract one-pointer or two-pointer
 * hooks. Init, which the constructor calls, must run before any conversion because it creates
 * m_origin and m_viewport.
 */
package cn.garmevio.display;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import cn.garmevio.graphics.Shape;
import cn.garmevio.graphics.ShapeEx;
import cn.garmevio.imagecore.ProcessorV2;

import java.util.ArrayList;

@Deprecated
public abstract class BaseView2 extends View {
    /**
     * When false, onTouchEvent still consumes every event but calls no hook.
     */
    protected boolean m_uiEnabled = true;

    // view data
    public ShapeEx m_origin = null;//控件的逻辑大小 [0,0]-[w,h]
    public ShapeEx m_viewport = null;//可视范围
    protected ShapeEx m_target = null;

    //do variables
    protected float m_downX;
    /**
     * Set from the first pointer on a single-pointer ACTION_DOWN, before OddDown runs.
     */
    protected float m_downY;
    protected float m_downX1;
    protected float m_downY1;
    protected float m_downX2;
    protected float m_downY2;

    /**
     * The m_old, m_delta, m_beta and m_gamma fields are never assigned in this class and are left
     * for subclasses.
     */
    protected float m_oldX;
    protected float m_oldY;
    protected float m_oldScaleX;
    protected float m_oldScaleY;
    protected float m_oldDegree;

    protected float m_delta;
    protected float m_beta;
    protected float m_gammaX;
    protected float m_gammaY;

    public BaseView2(Context context, int w, int h) {
        super(context);
        Init(w, h);
    }

    // 逻辑位置转换成屏幕位置
    protected void GetShowPos(float[] showPos, float[] logicPos) {
        // n rounds the length down to an even count, so a trailing odd value is skipped: length 5
        // gives pairs (0,1) and (2,3). Each point is scaled about the origin center and then
        // shifted by the pan: with center 50, scale 2 and m_x 10, logical x 60 becomes
        // (60-50)*2+10+50 = 80.
        for(int i = 0, n = (logicPos.length / 2) << 1;i < n;i += 2) {
            showPos[i] = (logicPos[i] - m_origin.m_centerX) * m_origin.m_scaleX + m_origin.m_x + m_origin.m_centerX;
            showPos[i + 1] = (logicPos[i + 1] - m_origin.m_centerY) * m_origin.m_scaleY + m_origin.m_y + m_origin.m_centerY;
        }
    }

    // 逻辑位置转换成屏幕位置
    protected void GetShowMatrix(Matrix matrix, ShapeEx shape) {
        // The shape's pivot is its top-left plus its center offset, converted to screen space.
        float[] logicPos = new float[] {shape.m_x + shape.m_centerX, shape.m_y + shape.m_centerY};
        float[] showPos = new float[2];
        GetShowPos(showPos, logicPos);

        // Reset is needed because only the flip branches set values, and GetSelectIndex reuses one
        // Matrix across shapes.
        matrix.reset();

        //翻转
        if (shape.m_flip == Shape.Flip.VERTICAL) {
            // Vertical flip maps local y to m_h - y inside the shape's own bounds; the horizontal
            // case maps x to m_w - x.
            matrix.setValues(new float[] {1.0f, 0.0f, 0.0f, 0.0f, -1.0f, shape.m_h, 0.0f, 0.0f, 1.0f});
        } else if (shape.m_flip == Shape.Flip.HORIZONTAL) {
            matrix.setValues(new float[] {-1.0f, 0.0f, shape.m_w, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f});
        }

        //平移
        matrix.postTranslate(showPos[0] - shape.m_centerX, showPos[1] - shape.m_centerY);
        //缩放
        matrix.postScale(shape.m_scaleX * m_origin.m_scaleX, shape.m_scaleY * m_origin.m_scaleY, showPos[0], showPos[1]);
        //旋转
        matrix.postRotate(shape.m_degree, showPos[0], showPos[1]);
    }

    // 屏幕位置转换成逻辑位置
    protected void GetLogicPos(float[] logicPos, float[] showPos) {
        for(int i = 0, n = (showPos.length / 2) << 1;i < n;i += 2) {
            // Inverts GetShowPos: screen 80 with center 50, pan 10 and scale 2 gives 50 +
            // (80-10-50)/2 = 60. The origin scale must not be zero.
            logicPos[i] = m_origin.m_centerX + (showPos[i] - m_origin.m_x - m_origin.m_centerX) / m_origin.m_scaleX;
            logicPos[i + 1] = m_origin.m_centerY + (showPos[i + 1] - m_origin.m_y - m_origin.m_centerY) / m_origin.m_scaleY;
        }
    }

    /**
     * Scans from the last index down and returns the first hit; x and y are screen coordinates. An
     * empty list or no hit gives -1, and every element must be a ShapeEx.
     */
    protected int GetSelectIndex(ArrayList<?> shapeList, float x, float y) {
        Matrix matrix = new Matrix();
        float[] values = new float[9];
        int size = shapeList.size();
        for(int i = size - 1;i >= 0;i--) {
            ShapeEx shape = (ShapeEx)shapeList.get(i);
            GetShowMatrix(matrix, shape);
            matrix.getValues(values);
            if(ProcessorV2.IsSelectTarget(values, shape.m_w, shape.m_h, x, y)) {
                return i;
            }
        }
        return -1;
    }

    public void SetUIEnabled(boolean uiEnabled) {
        m_uiEnabled = uiEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(m_uiEnabled) {
            // Gestures with three or more pointers are ignored.
            switch(event.getPointerCount()) {
                case 1: {
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            m_downX = event.getX();
                            m_downY = event.getY();
                            OddDown(event);
                        }break;
                        case MotionEvent.ACTION_UP: {
                            OddUp(event);
                        }break;
                        case MotionEvent.ACTION_MOVE: {
                            Move(event);
                        }break;
                        // Any other single-pointer action, such as ACTION_CANCEL, goes to Unknown.
                        default: {
                            Unknown(event);
                        }break;
                    }
                }break;
                case 2: {
                    // Two-pointer actions not listed here call no hook.
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_POINTER_DOWN:
                        // ACTION_POINTER_2_DOWN is ACTION_POINTER_DOWN for the second pointer
                        // (index 1). Both cases record the two start points before EvenDown.
                        case MotionEvent.ACTION_POINTER_2_DOWN: {
                            m_downX1 = event.getX(0);
                            m_downY1 = event.getY(0);
                            m_downX2 = event.getX(1);
                            m_downY2 = event.getY(1);
                            EvenDown(event);
                        }break;
                        // ACTION_POINTER_UP is for the first pointer; ACTION_POINTER_2_UP is the
                        // same for the second pointer.
                        case MotionEvent.ACTION_POINTER_UP: {
                            EvenUp1(event);
                        }break;
                        case MotionEvent.ACTION_POINTER_2_UP: {
                            EvenUp2(event);
                        }break;
                        // ACTION_MOVE while two pointers are down.
                        case MotionEvent.ACTION_MOVE: {
                            MoveScaleRotation(event);
                        }break;
                    }
                }break;
            }
        }
        // Returning true even when disabled keeps later events of the gesture coming to this view.
        return true;
    }

    protected abstract void OddDown(MotionEvent event);
    protected abstract void OddUp(MotionEvent event);
    protected abstract void EvenDown(MotionEvent event);
    protected abstract void EvenUp1(MotionEvent event);
    protected abstract void EvenUp2(MotionEvent event);
    protected abstract void Move(MotionEvent event);
    protected abstract void MoveScaleRotation(MotionEvent event);
    protected abstract void Unknown(MotionEvent event);

    protected void Init(int w, int h) {
        //view data
        m_origin = new ShapeEx();
        m_origin.m_w = w;
        m_origin.m_h = h;
        // Float division keeps the half pixel, so a width of 101 gives a center of 50.5.
        m_origin.m_centerX = m_origin.m_w / 2f;
        m_origin.m_centerY = m_origin.m_h / 2f;
        // The viewport starts with the same size and center as the logical area; calling Init
        // again replaces both shapes, clears m_target and turns touch handling back on.
        m_viewport = new ShapeEx();
        m_viewport.m_w = m_origin.m_w;
        m_viewport.m_h = m_origin.m_h;
        m_viewport.m_centerX = m_origin.m_centerX;
        m_viewport.m_centerY = m_origin.m_centerY;
        m_target = null;
        m_uiEnabled = true;
    }
}
