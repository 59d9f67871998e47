/*
 * Shows a bitmap fitted into an m_frW by m_frH frame, overlays a crop rectangle with a dimmed
 * surround, a thirds grid and nine handles, and produces the cropped bitmap. SetImg loads the
 * bitmap (directly or through Callback.MakeShowImg), fits and centres it, then calls
 * SetClipWHScale, which derives the bounds min_x..max_y from the current transform and places
 * m_pos. onTouchEvent maps a press to a handle index with GetSelectIndex, and each move rebuilds
 * m_pos from the m_oldPos snapshot through the Run_M* helpers, which clamp to the bounds and keep
 * the aspect ratio when one is set. Rotate, FlipH and FlipV change m_degree and the signed scales;
 * the Anim* variants first snapshot the old transform for onDraw to tween and block touch until
 * the tween ends. GetClipRect turns m_pos into fractions of the displayed image, which GetClipBmp
 * applies to the display bitmap or to one from Callback.MakeOutputImg.
 */
package cn.garmevio.display;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.support.annotation.FloatRange;
import android.view.MotionEvent;
import android.view.View;

import cn.garmevio.tianutils.ImageUtils;
import cn.garmevio.tianutils.ShareData;
import cn.garmevio.transitions.TweenLite;

public class ClipView extends View
{
    /**
     * ARGB colour of the veil painted over the displayed image outside the crop rectangle; the
     * high byte makes it semi-transparent.
     */
    public int def_mask_color = 0xa0ffffff;
    /**
     * Duration handed to m_tween.Init for the flip and rotate animations.
     */
    public int def_anim_time = 300;
    /**
     * Passed unchanged to m_tween.M1Start when an animation starts.
     */
    public int def_anim_type = 18;
    public int def_rect_color = 0xcc000000;
    /**
     * Stroke width of the crop border; onDraw skips the border when this is zero or less.
     */
    public float def_rect_width = 2;
    public int def_line_color = 0x80ffffff;
    /**
     * Stroke width of the dashed thirds grid; onDraw skips the grid when this is zero or less.
     */
    public float def_line_width = 2;
    /**
     * Dash intervals for the grid: 10 drawn, 6 skipped. temp_effect is built from this array
     * during field initialisation, so assigning a new array later does not change the grid.
     */
    public float[] def_dotted_line = new float[]{10, 6};
    /**
     * Set to btnSize in the constructor; GetSelectIndex treats a press as a handle hit only when
     * the nearest handle is within this distance.
     */
    public int def_touch_size;

    private int btnColor = 0xffe0e0e0;
    /**
     * Handle diameter, also the minimum crop width and height and the margin subtracted from the
     * frame when fitting the image; always an even whole number after the constructor.
     */
    private float btnSize;
    private float btnThickness;
    /**
     * Factor by which a pressed handle is drawn larger than an idle one.
     */
    private float pressScale = 1.3f;

    protected Callback m_cb;

    /**
     * Opaque value handed back to the callback so it can build the display and output images.
     */
    protected Object m_info;
    protected Bitmap m_bmp;
    /**
     * Half of the bitmap's width and height, used as the pivot for scaling and rotation.
     */
    protected float m_centerX;
    protected float m_centerY;
    protected int m_w;
    protected int m_h;

    /**
     * Rotation in whole quarter turns; Rotate keeps it within (-360, 360), and the "% 180 != 0"
     * tests throughout mean width and height are swapped on screen.
     */
    public int m_degree = 0;
    /**
     * Screen offset of the unscaled bitmap box; with scaling and rotation done about
     * m_centerX/m_centerY, the displayed image centre sits at (m_x + m_centerX, m_y + m_centerY).
     */
    public float m_x = 0;
    public float m_y = 0;
    /**
     * Display scale per local axis; a negative sign records a flip on that axis, and the
     * magnitudes are kept equal by SetImg and Rotate.
     */
    public float m_scaleX = 1;
    public float m_scaleY = 1;

    /**
     * Which part of the crop rectangle is being dragged: -1 none, 0 to 7 the handles clockwise
     * from the top-left corner, 8 the whole rectangle.
     */
    public int m_touchIndex = -1;
    protected float m_downX;
    protected float m_downY;
    protected float m_downX1;
    protected float m_downY1;
    protected float m_downX2;
    protected float m_downY2;
    /**
     * Reference point that touch offsets are measured from: the down point for one finger, the
     * midpoint of both fingers for two.
     */
    protected float m_gammaX;
    protected float m_gammaY;

    /**
     * Crop rectangle in view coordinates as left, top, right, bottom.
     */
    protected float[] m_pos = new float[4];
    /**
     * Copy of m_pos taken at each pointer down; single-finger moves and pinch zoom rebuild m_pos
     * from it, so offsets are totals since the press and rounding does not accumulate.
     */
    protected float[] m_oldPos = new float[4];
    /**
     * Finger distance at the second pointer down, the denominator of the pinch scale.
     */
    protected float m_delta;

    /**
     * When false, onTouchEvent ignores all input; ClearAll clears it and nothing in this class
     * sets it back.
     */
    protected boolean m_uiEnabled = true;

    /**
     * Target scales and angle the animation reaches at tween position 1, applied on top of
     * m_animMatrix about the image centre.
     */
    protected float m_animScaleX;
    protected float m_animScaleY;
    protected float m_animDegree;

    protected Matrix temp_matrix = new Matrix();
    protected Paint temp_paint = new Paint();
    /**
     * Draw filter that turns on anti-aliasing and bitmap filtering for the static image and for
     * the cropped output.
     */
    protected PaintFlagsDrawFilter temp_filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    protected PathEffect temp_effect = new DashPathEffect(def_dotted_line, 1);

    /**
     * True from an Anim* call until onDraw sees the tween finished; while set, touches are ignored
     * and a second Anim* call does nothing.
     */
    protected boolean m_isAnim = false;
    protected TweenLite m_tween = new TweenLite();
    /**
     * Snapshot of the transform before an animated change; the state fields already hold the
     * result while onDraw interpolates from this.
     */
    protected Matrix m_animMatrix = new Matrix();

    /**
     * Locked width-to-height ratio of the crop, or -1 for free resizing; SetClipWHScale turns any
     * value outside 0.5..2 into -1, so every "> 0" test means locked.
     */
    protected float m_clipWHScale = -1;
    /**
     * Fraction of the bitmap size kept when a free crop starts inset; 0.96 leaves 4% of m_w and
     * m_h as margin on each side.
     */
    protected float def_scale_edge = 0.96f;

    /**
     * Bounds of the displayed image on screen; every Run_M* helper and the pinch zoom keep m_pos
     * inside them.
     */
    protected float min_x;
    protected float min_y;
    protected float max_x;
    protected float max_y;
    /**
     * Frame size the image is fitted into.
     */
    protected int m_frW;
    protected int m_frH;


    public ClipView(Activity activity, int frW, int frH, Callback cb)
    {
        super(activity);

        ShareData.InitData(activity);
        // Rounds the converted size to a whole number, then the next line makes it even: 97
        // becomes (98 / 2) << 1 = 98, while 96 gives (int)48.5 << 1 = 96.
        btnSize = (int)(ShareData.PxToDpi_xhdpi(48) + 0.5f);
        btnSize = ((int)((btnSize + 1) / 2)) << 1;
        def_touch_size = (int)btnSize;
        btnThickness = (int)(ShareData.PxToDpi_xhdpi(5) + 0.5f);
        btnThickness = ((int)((btnThickness + 1) / 2)) << 1;

        m_frW = frW;
        m_frH = frH;
        m_cb = cb;
    }


    protected static float GetY(float x1, float y1, float x2, float y2, float x)
    {
        // Y of the line through (x1, y1) and (x2, y2) at x, using slope (y1 - y2)/(x1 - x2); a
        // horizontal or vertical line returns y1. For (0, 0), (100, 50) and x = 40: 40 / (-100 /
        // -50) = 20.
        return (y1 != y2 && x1 != x2) ? y1 + (x - x1) / ((x1 - x2) / (y1 - y2)) : y1;
    }



    //动画旋转镜像
    public void AnimFlipH()
    {
        // Flip animation: capture the current transform, set the target to a mirrored X scale,
        // start the tween, then apply FlipH at once so state already holds the result. The scale
        // passes 1 to 0 to -1, so the image seems to turn edge-on and back.
        if(!m_isAnim)
        {
            m_animMatrix.reset();
            m_animMatrix.postScale(m_scaleX, m_scaleY, m_centerX, m_centerY);
            m_animMatrix.postRotate(m_degree, m_centerX, m_centerY);
            m_animMatrix.postTranslate(m_x, m_y);
            m_isAnim = true;

            m_animScaleX = -1;
            m_animScaleY = 1;
            m_animDegree = 0;
            m_tween.Init(0, 1, def_anim_time);
            m_tween.M1Start(def_anim_type);

            FlipH();
        }
    }

    public void AnimFlipV()
    {
        if(!m_isAnim)
        {
            // Same sequence as AnimFlipH with the mirrored axis being Y.
            m_animMatrix.reset();
            m_animMatrix.postScale(m_scaleX, m_scaleY, m_centerX, m_centerY);
            m_animMatrix.postRotate(m_degree, m_centerX, m_centerY);
            m_animMatrix.postTranslate(m_x, m_y);
            m_isAnim = true;

            m_animScaleX = 1;
            m_animScaleY = -1;
            m_animDegree = 0;
            m_tween.Init(0, 1, def_anim_time);
            m_tween.M1Start(def_anim_type);

            FlipV();
        }
    }

    public void AnimRotate(int degree)
    {
        if(!m_isAnim)
        {
            // The old transform is captured before Rotate so onDraw can interpolate from it.
            m_animMatrix.reset();
            m_animMatrix.postScale(m_scaleX, m_scaleY, m_centerX, m_centerY);
            m_animMatrix.postRotate(m_degree, m_centerX, m_centerY);
            m_animMatrix.postTranslate(m_x, m_y);
            m_isAnim = true;

            // Fit scale for the current orientation; the next block computes the fit with width
            // and height swapped, and their ratio is the size change the animation ends on.
            float tempScaleX = (m_frW-btnSize)/(float)m_w;
            float tempScaleY = (m_frH-btnSize)/(float)m_h;
            tempScaleX = (tempScaleX > tempScaleY) ? tempScaleY : tempScaleX;
            // 进行屏幕适配
            tempScaleY = (m_frW-btnSize)/(float)m_h;
            float tempScaleY1 = (m_frH-btnSize)/(float)m_w;
            tempScaleY = (tempScaleY > tempScaleY1) ? tempScaleY1 : tempScaleY;
            // m_degree is still the pre-rotation angle here. Example: usable frame 900x1500,
            // bitmap 900x450; current fit min(1, 3.33) = 1, swapped fit min(900/450, 1500/900) =
            // 1.667, so from 0 degrees the image grows by 1.667 while turning.
            if(m_degree % 180 == 0) {
                m_animScaleX = tempScaleY / tempScaleX;
                m_animScaleY = m_animScaleX;
            }else {
                m_animScaleX = tempScaleX / tempScaleY;
                m_animScaleY = m_animScaleX;
            }
            m_animDegree = degree;
            m_tween.Init(0, 1, def_anim_time);
            m_tween.M1Start(def_anim_type);

            // Applied right away; the new scale, angle and reset crop rectangle show once the
            // tween ends.
            Rotate(degree);
        }
    }

    public void ClearAll()
    {
        if(m_bmp != null)
        {
            // Frees the displayed bitmap; onDraw then draws nothing because it checks for null or
            // recycled.
            m_bmp.recycle();
            m_bmp = null;
        }
        // Touch stays off afterwards, since SetImg does not restore this flag.
        m_uiEnabled = false;
    }

    public void DrawBtnCB(Canvas canvas, boolean isTouch)
    {
        // The bottom-centre handle reuses the top-centre bar.
        DrawBtnCT(canvas, isTouch);
    }
    /**
     * Draws a horizontal bar centred on the canvas origin, which onDraw has moved onto the edge
     * midpoint; half-length btnSize/2, half-height btnThickness, both times pressScale when
     * pressed.
     */
    public void DrawBtnCT(Canvas canvas, boolean isTouch)
    {
        temp_paint.reset();
        temp_paint.setAntiAlias(true);
        temp_paint.setFilterBitmap(true);

        temp_paint.setStyle(Paint.Style.FILL);
        temp_paint.setColor(btnColor);

        float radius = btnSize/2;
        float lineW = btnThickness;
        if(isTouch)
        {
            radius *= pressScale;
            lineW *= pressScale;
        }
        // Rounded to whole pixels: with btnSize 96, a pressed radius of 48 * 1.3 = 62.4 becomes
        // 62.
        radius = (int)(radius + 0.5f);
        lineW = (int)(lineW + 0.5f);
        canvas.drawRect(-radius, -lineW, radius, lineW, temp_paint);
    }

    public void DrawBtnLB(Canvas canvas, boolean isTouch)
    {
        // All four corners share the circle drawn by DrawBtnLT, and the left-centre handle shares
        // the vertical bar of DrawBtnRC.
        DrawBtnLT(canvas, isTouch);
    }
    public void DrawBtnLC(Canvas canvas, boolean isTouch)
    {
        DrawBtnRC(canvas, isTouch);
    }
    /**
     * Filled circle of diameter btnSize centred on the canvas origin, enlarged by pressScale when
     * pressed.
     */
    public void DrawBtnLT(Canvas canvas, boolean isTouch)
    {
        temp_paint.reset();
        temp_paint.setAntiAlias(true);
        temp_paint.setFilterBitmap(true);

        temp_paint.setStyle(Paint.Style.FILL);
        temp_paint.setColor(btnColor);

        float radius = btnSize/2;
        if(isTouch)
        {
            radius *= pressScale;
        }
        radius = (int)(radius + 0.5f);
        canvas.drawCircle(0, 0, radius, temp_paint);
    }
    public void DrawBtnRB(Canvas canvas, boolean isTouch)
    {
        DrawBtnLT(canvas, isTouch);
    }
    /**
     * Vertical bar centred on the origin for the side handles, the transposed shape of DrawBtnCT.
     */
    public void DrawBtnRC(Canvas canvas, boolean isTouch)
    {
        temp_paint.reset();                    //重置画笔
        temp_paint.setAntiAlias(true);//设置抗锯齿，尽管画直线不太需要
        temp_paint.setFilterBitmap(true);    //设置是否过滤

        temp_paint.setStyle(Paint.Style.FILL);
        temp_paint.setColor(btnColor);

        float lineH = btnSize/2;
        float lineW = btnThickness;
        if(isTouch)
        {
            lineH *= pressScale;
            lineW *= pressScale;
        }
        lineH = (int)(lineH + 0.5f);    //四台五入成为整数
        lineW = (int)(lineW + 0.5f);
        canvas.drawRect(-lineW, -lineH, lineW, lineH, temp_paint);
    }
    public void DrawBtnRT(Canvas canvas, boolean isTouch)
    {
        DrawBtnLT(canvas, isTouch);
    }

    /**
     * The bitmap is scaled before it is rotated, so after a quarter turn the screen's horizontal
     * axis is the bitmap's local Y axis and that scale is negated instead.
     */
    public void FlipH()
    {
        if(m_degree % 180 == 0) m_scaleX = -m_scaleX;
        else m_scaleY = -m_scaleY;
    }

    /**
     * Mirror of FlipH: at 0 or 180 degrees the screen's vertical axis is local Y, after a quarter
     * turn it is local X.
     */
    public void FlipV()
    {
        if(m_degree % 180 == 0) m_scaleY = -m_scaleY;
        else m_scaleX = -m_scaleX;
    }

    public Bitmap GetClipBmp()
    {
        return GetClipBmp(m_bmp);
    }

    /**
     * Crops a fresh image from the callback so the output is sized to outter rather than to the
     * display bitmap; the callback's bitmap is recycled after cropping.
     */
    public Bitmap GetClipBmp(int outter)
    {
        RectF rect = GetClipRect();

        float w = Math.abs(rect.left - rect.right);
        float h = Math.abs(rect.top - rect.bottom);

        // The crop's fractional size sets how large the source must be: width 0.5 and height 0.25
        // with outter 1000 give 2000 and 4000, and the larger, 4000, is requested for both sides.
        // A zero fraction leaves that side at outter.
        float scaleX = outter;
        float scaleY = outter;
        if(w > 0) scaleX /= w;
        if(h > 0) scaleY /= h;

        int scale = (int)((scaleX > scaleY) ? scaleX : scaleY);

        Bitmap temp = m_cb.MakeOutputImg(m_info, scale, scale);
        Bitmap out = GetClipBmp(temp);
        temp.recycle();
        return out;
    }

    /**
     * Returns null when bmp is null or recycled.
     */
    public Bitmap GetClipBmp(Bitmap bmp)
    {
        Bitmap out = null;
        if(bmp != null && !bmp.isRecycled())
        {
            float w = bmp.getWidth();
            float h = bmp.getHeight();
            // Sum-and-subtract swap of w and h, because the fractions from GetClipRect are
            // relative to the rotated image.
            if(m_degree % 180 != 0)
            {
                float temp = w + h;
                w = temp - w;
                h = temp - h;
            }
            RectF rect = GetClipRect();

            // Fractions become whole pixel coordinates in the rotated source: with a 400-wide
            // rotated image, left 0.25 gives 100.
            rect.left *= w;
            rect.left = (int)(rect.left + 0.5f);
            rect.top *= h;
            rect.top = (int)(rect.top + 0.5f);
            rect.right *= w;
            rect.right = (int)(rect.right + 0.5f);
            rect.bottom *= h;
            rect.bottom = (int)(rect.bottom + 0.5f);

            w = (int)Math.abs(rect.left - rect.right);
            // Size is at least 1x1, since createBitmap rejects zero dimensions.
            w = (w > 0) ? w : 1;
            h = (int)Math.abs(rect.top - rect.bottom);
            h = (h > 0) ? h : 1;
            out = Bitmap.createBitmap((int)w, (int)h, Bitmap.Config.ARGB_8888);

            w = bmp.getWidth();
            h = bmp.getHeight();

            // Only the sign of each display scale is used, so the source is flipped and rotated at
            // its own resolution, in the same order as onDraw.
            Matrix matrix = new Matrix();
            matrix.postScale(Math.signum(m_scaleX), Math.signum(m_scaleY), w / 2, h / 2);
            matrix.postRotate(m_degree, w / 2, h / 2);
            // After a quarter turn about the centre the bounds start off the origin: a 400x200
            // bitmap turned 90 degrees spans x 100..300 and y -100..300, and the shift (-100, 100)
            // moves it to 0..200 by 0..400.
            if(m_degree % 180 != 0) matrix.postTranslate((h - w)/2, (w - h)/2);
            // Moves the crop's top-left to the output origin, so only the crop area lands inside
            // the output bitmap.
            matrix.postTranslate(-rect.left, -rect.top);

            Paint paint = new Paint();	//bitmap style
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            Canvas canvas = new Canvas(out);
            canvas.setDrawFilter(temp_filter);
            canvas.drawBitmap(bmp, matrix, paint);
        }
        return out;
    }

    /**
     * Returns m_pos relative to the displayed image's bounding box as fractions from 0 to 1,
     * clamped to the box and ordered so left <= right and top <= bottom.
     */
    protected RectF GetClipRect()
    {
        RectF rect = new RectF();

        // Displayed size of the image after scale and rotation; m_x + m_centerX is its screen
        // centre, so dx and dy are its screen top-left.
        float w = Math.abs(m_w * m_scaleX);
        float h = Math.abs(m_h * m_scaleY);
        if(m_degree % 180 != 0)
        {
            float temp = w + h;
            w = temp - w;
            h = temp - h;
        }
        float dx = m_x + m_centerX - w/2;	//clipped bitmap old left
        float dy = m_y + m_centerY - h/2;	//clipped bitmap old top

        // Example: a box 800x600 at (100, 50) and m_pos [300, 200, 700, 500] give 200/800,
        // 150/600, 600/800 and 450/600, or 0.25, 0.25, 0.75, 0.75.
        rect.left = m_pos[0] - dx;
        if(rect.left < 0) rect.left = 0;
        else if(rect.left > w) rect.left = w;
        rect.top = m_pos[1] - dy;
        if(rect.top < 0) rect.top = 0;
        else if(rect.top > h) rect.top = h;
        rect.right = m_pos[2] - dx;
        if(rect.right < 0) rect.right = 0;
        else if(rect.right > w) rect.right = w;
        rect.bottom = m_pos[3] - dy;
        if(rect.bottom < 0) rect.bottom = 0;
        else if(rect.bottom > h) rect.bottom = h;

        rect.left /= w;
        rect.top /= h;
        rect.right /= w;
        rect.bottom /= h;

        // Arithmetic swap without a temporary: a = a + b, b = a - b (old a), a = a - b (old b).
        if(rect.left > rect.right) {
            rect.left = rect.left + rect.right;
            rect.right = rect.left - rect.right;
            rect.left = rect.left - rect.right;
        }
        if(rect.top > rect.bottom) {
            rect.top = rect.top + rect.bottom;
            rect.bottom = rect.top - rect.bottom;
            rect.top = rect.top - rect.bottom;
        }

        return rect;
    }

    //点中哪个角或是边
    protected int GetSelectIndex(float x, float y)
    {
        // Distances to the nine handle points, indexed as onDraw places them: 0 top-left, then
        // clockwise through the midpoints and corners to 7 left-middle, and 8 the rectangle
        // centre.
        float[] dis = new float[9];
        dis[0] = ImageUtils.Spacing(m_pos[0] - x, m_pos[1] - y);
        dis[1] = ImageUtils.Spacing((m_pos[0] + m_pos[2]) / 2 - x, m_pos[1] - y);
        dis[2] = ImageUtils.Spacing(m_pos[2] - x, m_pos[1] - y);
        dis[3] = ImageUtils.Spacing(m_pos[2] - x, (m_pos[1] + m_pos[3]) / 2 - y);
        dis[4] = ImageUtils.Spacing(m_pos[2] - x, m_pos[3] - y);
        dis[5] = ImageUtils.Spacing((m_pos[0] + m_pos[2]) / 2 - x, m_pos[3] - y);
        dis[6] = ImageUtils.Spacing(m_pos[0] - x, m_pos[3] - y);
        dis[7] = ImageUtils.Spacing(m_pos[0] - x, (m_pos[1] + m_pos[3]) / 2 - y);
        dis[8] = ImageUtils.Spacing((m_pos[0] + m_pos[2]) / 2 - x, (m_pos[1] + m_pos[3]) / 2 - y);
        int index = 0;
        float temp = dis[0];
        // Strict comparison, so on a tie the lower index wins.
        for (int i = 1; i < dis.length; i++) {
            if(dis[i] < temp) {
                temp = dis[i];
                index = i;
            }
        }
        // Too far from every handle: a press inside the rectangle still moves the whole crop (8),
        // one outside selects nothing (-1).
        if(temp > def_touch_size) {
            if(x >= m_pos[0] && x <= m_pos[2] && y >= m_pos[1] && y <= m_pos[3]) {
                return 8;
            }
            return -1;
        }
        return index;
    }

    public void Rotate(int degree)
    {
        // Truncates to whole quarter turns: 100 adds 90, -100 adds -90, 45 adds nothing; Java's %
        // keeps the sign, so m_degree can be negative, e.g. -90.
        m_degree += (degree / 90) * 90;
        m_degree %= 360;

        // Refits the image to the frame for its new orientation, keeping each axis's flip sign and
        // equal magnitudes.
        if(m_degree % 180 == 0) {
            float tempScaleX = (m_frW-btnSize)/(float)m_w;
            float tempScaleY = (m_frH-btnSize)/(float)m_h;
            tempScaleX = (tempScaleX > tempScaleY) ? tempScaleY : tempScaleX;
            m_scaleX = tempScaleX * Math.signum(m_scaleX);
            m_scaleY = Math.signum(m_scaleY) * Math.abs(m_scaleX);
        }else {
            float tempScaleX = (m_frW-btnSize)/(float)m_h;
            float tempScaleY = (m_frH-btnSize)/(float)m_w;
            tempScaleX = (tempScaleX > tempScaleY) ? tempScaleY : tempScaleX;
            m_scaleX = tempScaleX * Math.signum(m_scaleX);
            m_scaleY = Math.signum(m_scaleY) * Math.abs(m_scaleX);
        }
        // The crop rectangle is rebuilt for the new bounds; in free mode it starts inset by
        // def_scale_edge.
        SetClipWHScale(m_clipWHScale, m_clipWHScale == -1 ? true : false);
    }

    /**
     * Translates a rectangle of oldPos's size by the touch offset from m_gammaX/m_gammaY, clamping
     * each axis so it stays within the bounds. The size is first capped to the bounds, so the
     * clamps cannot push an edge out. oldPos may be m_pos itself: w and h are read first, and each
     * coordinate is read before it is overwritten.
     */
    protected void Run_M(float[] oldPos, float touchX, float touchY)
    {
        float w = oldPos[2] - oldPos[0];
        if(w > max_x - min_x) w = max_x - min_x;
        float h = oldPos[3] - oldPos[1];
        if(h > max_y - min_y) h = max_y - min_y;

        m_pos[0] = oldPos[0] + touchX - m_gammaX;
        if(m_pos[0] < min_x) m_pos[0] = min_x;
        else if(m_pos[0] > max_x - w) m_pos[0] = max_x - w;

        m_pos[1] = oldPos[1] + touchY - m_gammaY;
        if(m_pos[1] < min_y) m_pos[1] = min_y;
        else if(m_pos[1] > max_y - h) m_pos[1] = max_y - h;

        m_pos[2] = m_pos[0] + w;
        m_pos[3] = m_pos[1] + h;
    }

    protected void Run_M_Bottom(float touchY)
    {
        // Free drag of the bottom edge, kept at least btnSize below the top and no lower than
        // max_y.
        m_pos[3] = m_oldPos[3] + touchY - m_gammaY;
        if(m_pos[3] < m_pos[1] + btnSize) m_pos[3] = m_pos[1] + btnSize;
        else if(m_pos[3] > max_y) m_pos[3] = max_y;
    }

    /**
     * Ratio-locked bottom drag: height comes from the touch, width from the ratio, and if the
     * width exceeds its room or falls below btnSize the width is clamped and the height
     * recomputed. Mode 4 keeps the right edge fixed, mode 6 the left edge, any other value the
     * horizontal centre; the top edge never moves.
     */
    protected void Run_M_Bottom_Scale(float touchY, int mode)
    {
        m_pos[3] = m_oldPos[3] + touchY - m_gammaY;
        if(m_pos[3] > max_y) m_pos[3] = max_y;
        else if(m_pos[3] < m_pos[1] + btnSize) m_pos[3] = m_pos[1] + btnSize;

        float temp_h = m_pos[3] - m_pos[1];
        float temp_w = temp_h * m_clipWHScale;

        switch(mode)
        {
            default:
                // Example, ratio 1.5, rect [100, 100, 400, 300], bottom dragged to 350: height
                // 250, width 375, left = 250 - 187.5 = 62.5, right 437.5.
                if(temp_w > max_x - min_x)
                {
                    temp_w = max_x - min_x;
                    temp_h = temp_w / m_clipWHScale;
                }
                else if(temp_w < btnSize)
                {
                    temp_w = btnSize;
                    temp_h = temp_w / m_clipWHScale;
                }
                m_pos[3] = m_pos[1] + temp_h;
                m_pos[0] = (m_pos[0] + m_pos[2])/2 - temp_w/2;
                break;
            case 4:
                if(temp_w > m_pos[2] - min_x)
                {
                    temp_w = m_pos[2] - min_x;
                    temp_h = temp_w / m_clipWHScale;
                }
                else if(temp_w < btnSize)
                {
                    temp_w = btnSize;
                    temp_h = temp_w / m_clipWHScale;
                }
                m_pos[3] = m_pos[1] + temp_h;
                m_pos[0] = m_pos[2] - temp_w;
                break;
            case 6:
                if(temp_w > max_x - m_pos[0])
                {
                    temp_w = max_x - m_pos[0];
                    temp_h = temp_w / m_clipWHScale;
                }
                else if(temp_w < btnSize)
                {
                    temp_w = btnSize;
                    temp_h = temp_w / m_clipWHScale;
                }
                m_pos[3] = m_pos[1] + temp_h;
                break;
        }

        // Final clamp keeps the rectangle horizontally inside the bounds, sliding it if a centred
        // resize ran past an edge.
        if(m_pos[0] < min_x) m_pos[0] = min_x;
        else if(m_pos[0] > max_x - temp_w) m_pos[0] = max_x - temp_w;
        m_pos[2] = m_pos[0] + temp_w;
    }

    /**
     * Free drag of the left edge, kept within min_x and at least btnSize left of the right edge.
     */
    protected void Run_M_Left(float touchX)
    {
        m_pos[0] = m_oldPos[0] + touchX - m_gammaX;
        if(m_pos[0] < min_x) m_pos[0] = min_x;
        else if(m_pos[0] > m_pos[2] - btnSize) m_pos[0] = m_pos[2] - btnSize;
    }

    /**
     * Ratio-locked left drag: width comes from the touch, height from the ratio, limited by the
     * vertical room. Mode 0 keeps the top fixed, mode 6 the bottom, any other value the vertical
     * centre; the right edge stays put unless the height is clamped.
     */
    protected void Run_M_Left_Scale(float touchX, int mode)
    {
        m_pos[0] = m_oldPos[0] + touchX - m_gammaX;
        if(m_pos[0] < min_x) m_pos[0] = min_x;
        else if(m_pos[0] > m_pos[2] - btnSize) m_pos[0] = m_pos[2] - btnSize;

        float temp_w = m_pos[2] - m_pos[0];
        float temp_h = temp_w / m_clipWHScale;

        switch(mode)
        {
            case 0:
                if(temp_h > max_y - m_pos[1])
                {
                    temp_h = max_y - m_pos[1];
                    temp_w = m_clipWHScale * temp_h;
                }
                else if(temp_h < btnSize)
                {
                    temp_h = btnSize;
                    temp_w = m_clipWHScale * temp_h;
                }
                m_pos[0] = m_pos[2] - temp_w;
                break;
            case 6:
                if(temp_h > m_pos[3] - min_y)
                {
                    temp_h = m_pos[3] - min_y;
                    temp_w = m_clipWHScale * temp_h;
                }
                else if(temp_h < btnSize)
                {
                    temp_h = btnSize;
                    temp_w = m_clipWHScale * temp_h;
                }
                m_pos[0] = m_pos[2] - temp_w;
                m_pos[1] = m_pos[3] - temp_h;
                break;
            default:
                if(temp_h > max_y - min_y)
                {
                    temp_h = max_y - min_y;
                    temp_w = m_clipWHScale * temp_h;
                }
                else if(temp_h < btnSize)
                {
                    temp_h = btnSize;
                    temp_w = m_clipWHScale * temp_h;
                }
                m_pos[0] = m_pos[2] - temp_w;
                m_pos[1] = (m_pos[1] + m_pos[3])/2 - temp_h/2;
                break;
        }

        // Final clamp keeps the rectangle vertically inside the bounds, then the bottom follows
        // from the top and height.
        if(m_pos[1] < min_y) m_pos[1] = min_y;
        else if(m_pos[1] > max_y - temp_h) m_pos[1] = max_y - temp_h;
        m_pos[3] = m_pos[1] + temp_h;
    }

    protected void Run_M_Right(float touchX)
    {
        // Free drag of the right edge, kept within max_x and at least btnSize right of the left
        // edge.
        m_pos[2] = m_oldPos[2] + touchX - m_gammaX;
        if(m_pos[2] < m_pos[0] + btnSize) m_pos[2] = m_pos[0] + btnSize;
        else if(m_pos[2] > max_x) m_pos[2] = max_x;
    }

    /**
     * Ratio-locked right drag, the mirror of Run_M_Left_Scale: the left edge is the anchor. Mode 2
     * keeps the top fixed, mode 4 the bottom, any other value the vertical centre.
     */
    protected void Run_M_Right_Scale(float touchX, int mode)
    {
        m_pos[2] = m_oldPos[2] + touchX - m_gammaX;
        if(m_pos[2] > max_x) m_pos[2] = max_x;
        else if(m_pos[2] < m_pos[0] + btnSize) m_pos[2] = m_pos[0] + btnSize;

        float temp_w = m_pos[2] - m_pos[0];
        float temp_h = temp_w / m_clipWHScale;

        switch(mode)
        {
            case 2:
                if(temp_h > max_y - m_pos[1])
                {
                    temp_h = max_y - m_pos[1];
                    temp_w = m_clipWHScale * temp_h;
                }
                else if(temp_h < btnSize)
                {
                    temp_h = btnSize;
                    temp_w = m_clipWHScale * temp_h;
                }
                m_pos[2] = m_pos[0] + temp_w;
                break;
            // Example, ratio 1.5, rect [100, 100, 400, 300], right dragged to 550: width 450,
            // height 300, top = 200 - 150 = 50, bottom 350.
            default:
                if(temp_h > max_y - min_y)
                {
                    temp_h = max_y - min_y;
                    temp_w = m_clipWHScale * temp_h;
                }
                else if(temp_h < btnSize)
                {
                    temp_h = btnSize;
                    temp_w = m_clipWHScale * temp_h;
                }
                m_pos[2] = m_pos[0] + temp_w;
                m_pos[1] = (m_pos[1] + m_pos[3])/2 - temp_h/2;
                break;
            case 4:
                if(temp_h > m_pos[3] - min_y)
                {
                    temp_h = m_pos[3] - min_y;
                    temp_w = m_clipWHScale * temp_h;
                }
                else if(temp_h < btnSize)
                {
                    temp_h = btnSize;
                    temp_w = m_clipWHScale * temp_h;
                }
                m_pos[2] = m_pos[0] + temp_w;
                m_pos[1] = m_pos[3] - temp_h;
                break;
        }

        if(m_pos[1] < min_y) m_pos[1] = min_y;
        else if(m_pos[1] > max_y - temp_h) m_pos[1] = max_y - temp_h;
        m_pos[3] = m_pos[1] + temp_h;
    }

    protected void Run_M_Top(float touchY)
    {
        // Free drag of the top edge, kept within min_y and at least btnSize above the bottom.
        m_pos[1] = m_oldPos[1] + touchY - m_gammaY;
        if(m_pos[1] < min_y) m_pos[1] = min_y;
        else if(m_pos[1] > m_pos[3] - btnSize) m_pos[1] = m_pos[3] - btnSize;
    }

    /**
     * Ratio-locked top drag with the bottom edge as anchor: mode 0 keeps the left edge fixed, mode
     * 2 the right edge, any other value the horizontal centre.
     */
    protected void Run_M_Top_Scale(float touchY, int mode)
    {
        m_pos[1] = m_oldPos[1] + touchY - m_gammaY;
        if(m_pos[1] < min_y) m_pos[1] = min_y;
        else if(m_pos[1] > m_pos[3] - btnSize) m_pos[1] = m_pos[3] - btnSize;

        float temp_h = m_pos[3] - m_pos[1];
        float temp_w = temp_h * m_clipWHScale;

        switch(mode)
        {
            case 0:
                if(temp_w > max_x - m_pos[0])
                {
                    temp_w = max_x - m_pos[0];
                    temp_h = temp_w / m_clipWHScale;
                }
                else if(temp_w < btnSize)
                {
                    temp_w = btnSize;
                    temp_h = temp_w / m_clipWHScale;
                }
                m_pos[1] = m_pos[3] - temp_h;
                break;
            default:
                if(temp_w > max_x - min_x)
                {
                    temp_w = max_x - min_x;
                    temp_h = temp_w / m_clipWHScale;
                }
                else if(temp_w < btnSize)
                {
                    temp_w = btnSize;
                    temp_h = temp_w / m_clipWHScale;
                }
                m_pos[1] = m_pos[3] - temp_h;
                m_pos[0] = (m_pos[0] + m_pos[2])/2 - temp_w/2;
                break;
            case 2:
                if(temp_w > m_pos[2] - min_x)
                {
                    temp_w = m_pos[2] - min_x;
                    temp_h = temp_w / m_clipWHScale;
                }
                else if(temp_w < btnSize)
                {
                    temp_w = btnSize;
                    temp_h = temp_w / m_clipWHScale;
                }
                m_pos[1] = m_pos[3] - temp_h;
                m_pos[0] = m_pos[2] - temp_w;
                break;
        }

        if(m_pos[0] < min_x) m_pos[0] = min_x;
        else if(m_pos[0] > max_x - temp_w) m_pos[0] = max_x - temp_w;
        m_pos[2] = m_pos[0] + temp_w;
    }

    public void SetClipWHScale(float clipWHScale)
    {
        SetClipWHScale(clipWHScale, false);
    }

    /**
     * Recomputes the bounds from the current transform and resets m_pos. isInitClip only matters
     * in free mode, where it insets the rectangle by def_scale_edge instead of covering the whole
     * image.
     */
    public void SetClipWHScale(float clipWHScale, boolean isInitClip)
    {
        m_clipWHScale = clipWHScale;

        // m_centerX is half the bitmap width, so these are the displayed half-extents, swapped for
        // a quarter turn.
        float w = Math.abs(m_centerX * m_scaleX);
        float h = Math.abs(m_centerY * m_scaleY);
        if(m_degree % 180 != 0)
        {
            float temp = w + h;
            w = temp - w;
            h = temp - h;
        }
        min_x = m_x + m_centerX - w;
        min_y = m_y + m_centerY - h;
        max_x = m_x + m_centerX + w;
        max_y = m_y + m_centerY + h;

        // Ratios outside 0.5..2, including the -1 that SetImg and Rotate pass, select free mode.
        if(m_clipWHScale < 0.5f || m_clipWHScale > 2f)
        {
            m_clipWHScale = -1;
            if(isInitClip) {
                // The inset uses the unscaled bitmap size: with def_scale_edge 0.96 and m_w 1000,
                // 40 pixels come off each side.
                m_pos[0] = min_x + m_w * (1 - def_scale_edge);
                m_pos[1] = min_y + m_h * (1 - def_scale_edge);
                m_pos[2] = max_x - m_w * (1 - def_scale_edge);
                m_pos[3] = max_y - m_h * (1 - def_scale_edge);
            }else {
                m_pos[0] = min_x;
                m_pos[1] = min_y;
                m_pos[2] = max_x;
                m_pos[3] = max_y;
            }
        }
        else
        {
            w = Math.abs(m_w * m_scaleX);
            h = Math.abs(m_h * m_scaleY);
            if(m_degree % 180 != 0)
            {
                float temp = w + h;
                w = temp - w;
                h = temp - h;
            }

            // Largest rectangle of the ratio that fits the displayed image, centred on it. For a
            // 900x600 image, ratio 2 gives 900x450 and ratio 1 gives 600x600.
            float temp = w / m_clipWHScale;
            if(temp > h) w = h * m_clipWHScale;
            else h = temp;

            m_pos[0] = m_x + m_centerX - w/2;
            m_pos[1] = m_y + m_centerY - h/2;
            m_pos[2] = m_x + m_centerX + w/2;
            m_pos[3] = m_y + m_centerY + h/2;
        }
    }

    /**
     * Stored only; it takes effect at the next SetClipWHScale call that insets a free crop. The
     * annotation is a lint hint and is not checked at run time.
     */
    public void SetClipWHScaleEdge(@FloatRange(from = 0.1f, to = 1) float scale)
    {
        def_scale_edge = scale;
    }

    public void SetImg(Object info, Bitmap bmp)
    {
        SetImg(info, bmp, false);
    }

    /**
     * Replaces the image and resets rotation, flips, scale, selection and crop. With a null bmp
     * the callback builds one for the frame minus the handle margin; if that is also null, the
     * view just redraws with nothing shown.
     */
    public void SetImg(Object info, Bitmap bmp, boolean isClip)
    {
        m_info = info;
        if(bmp != null)
        {
            m_bmp = bmp;
        }else
        {
            m_bmp = m_cb.MakeShowImg(info, (int)(m_frW-btnSize), (int)(m_frH-btnSize));
        }
        if(m_bmp == null)
        {
            invalidate();
            return;
        }
        m_w = m_bmp.getWidth();
        m_h = m_bmp.getHeight();

        m_centerX = m_w/2f;
        m_centerY = m_h/2f;

        // Centres the unscaled box; scaling about its own centre keeps the image centred.
        m_x = (m_frW-m_w)/2f;	//center
        m_y = (m_frH-m_h)/2f;	//center
        // Uniform fit leaving btnSize of margin so the edge handles stay on screen. Frame
        // 1080x1440, btnSize 96 and a 2000x1000 bitmap give min(984/2000, 1344/1000) = 0.492.
        float tempScaleX = (m_frW-btnSize)/(float)m_w;
        float tempScaleY = (m_frH-btnSize)/(float)m_h;
        tempScaleX = (tempScaleX > tempScaleY) ? tempScaleY : tempScaleX;
        m_scaleX = tempScaleX;
        m_scaleY = m_scaleX;
        m_degree = 0;
        m_touchIndex = -1;

        // Free ratio; isClip decides whether the crop starts inset.
        SetClipWHScale(-1, isClip);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.save();
        if(m_bmp != null && !m_bmp.isRecycled())
        {
            // While animating, only the interpolated bitmap is drawn; mask, grid and handles
            // return once the tween ends.
            if(m_isAnim && !m_tween.M1IsFinish())
            {
                float pos = m_tween.M1GetPos();

                temp_matrix.set(m_animMatrix);
                // Interpolates from the snapshot towards the targets about the image centre: at
                // pos 0.5 a flip has scale 0, a 90 degree turn is at 45 degrees.
                temp_matrix.postScale(1 + (m_animScaleX - 1) * pos, 1 + (m_animScaleY - 1) * pos, m_x + m_centerX, m_y + m_centerY);
                temp_matrix.postRotate(m_animDegree * pos, m_x + m_centerX, m_y + m_centerY);

                canvas.drawBitmap(m_bmp, temp_matrix, null);

                // Requests the next frame; without this the animation would stop after one frame.
                invalidate();
            }
            else
            {
                // First frame after the tween ends: clearing the flag here lets touches through
                // again.
                m_isAnim = false;

                canvas.setDrawFilter(temp_filter);

                temp_matrix.reset();
                // Same composition order as m_animMatrix and GetClipBmp: flip and scale about the
                // bitmap centre, rotate about it, then translate.
                temp_matrix.postScale(m_scaleX, m_scaleY, m_centerX, m_centerY);
                temp_matrix.postRotate(m_degree, m_centerX, m_centerY);
                temp_matrix.postTranslate(m_x, m_y);
                temp_paint.reset();                    //重置画笔
                temp_paint.setAntiAlias(true);//设置抗锯齿，尽管画直线不太需要
                temp_paint.setFilterBitmap(true);    //设置是否过滤

                canvas.drawBitmap(m_bmp, temp_matrix, temp_paint);

                float w = Math.abs(m_w * m_scaleX)/2f;
                float h = Math.abs(m_h * m_scaleY)/2f;
                if(m_degree % 180 != 0)
                {
                    float temp = w + h;
                    w = temp - w;
                    h = temp - h;
                }

                //draw mask
                temp_paint.reset();
                temp_paint.setAntiAlias(true);
                temp_paint.setFilterBitmap(true);
                temp_paint.setStyle(Paint.Style.FILL);
                temp_paint.setColor(def_mask_color);
                // Four strips cover the image outside the crop: full-height left and right strips
                // plus top and bottom strips between them, so no area is painted twice.
                canvas.drawRect(m_x + m_centerX - w, m_y + m_centerY - h, m_pos[0], m_y + m_centerY + h, temp_paint);
                canvas.drawRect(m_pos[0], m_y + m_centerY - h, m_pos[2], m_pos[1], temp_paint);
                canvas.drawRect(m_pos[2], m_y + m_centerY - h, m_x + m_centerX + w, m_y + m_centerY + h, temp_paint);
                canvas.drawRect(m_pos[0], m_pos[3], m_pos[2], m_y + m_centerY + h, temp_paint);

                //draw line
                if(def_line_width > 0)
                {
                    temp_paint.reset();                    //重置画笔
                    temp_paint.setStrokeCap(Paint.Cap.SQUARE);
                    temp_paint.setStrokeJoin(Paint.Join.BEVEL);
                    temp_paint.setStyle(Paint.Style.STROKE);    //设置非填充
                    temp_paint.setStrokeWidth(def_line_width);
                    temp_paint.setColor(def_line_color);
                    temp_paint.setPathEffect(temp_effect);
                    temp_paint.setAntiAlias(true);//设置抗锯齿，尽管画直线不太需要

                    // Dashed lines splitting the crop into thirds in each direction.
                    float deltaX = (m_pos[2] - m_pos[0])/3;
                    float x1 = m_pos[0] + deltaX;
                    float x2 = (m_pos[2] - m_pos[0]) * 2/3 + m_pos[0];
                    float deltaY = (m_pos[3] - m_pos[1])/3;
                    float y1 = deltaY + m_pos[1];
                    float y2 = (m_pos[3] - m_pos[1]) * 2/3 + m_pos[1];
                    canvas.drawLine(x1, m_pos[1], x1, m_pos[3], temp_paint);
                    canvas.drawLine(x2, m_pos[1], x2, m_pos[3], temp_paint);
                    canvas.drawLine(m_pos[0], y1, m_pos[2], y1, temp_paint);
                    canvas.drawLine(m_pos[0], y2, m_pos[2], y2, temp_paint);
                }

                //draw rect
                if(def_rect_width > 0)
                {
                    temp_paint.reset();                    //重置画笔
                    temp_paint.setStrokeCap(Paint.Cap.SQUARE);
                    temp_paint.setStrokeJoin(Paint.Join.BEVEL);
                    temp_paint.setStyle(Paint.Style.STROKE);    //设置非填充
                    temp_paint.setStrokeWidth(def_rect_width);
                    temp_paint.setColor(def_rect_color);

                    canvas.drawRect(m_pos[0], m_pos[1], m_pos[2], m_pos[3], temp_paint);
                }

                // Each handle is drawn around the origin, so the canvas is moved to its position
                // and restored; indices match GetSelectIndex, and the pressed one is enlarged.
                canvas.save();    //save canvas
                canvas.translate(m_pos[0], m_pos[1]);
                if(m_touchIndex == 0) DrawBtnLT(canvas, true);
                else DrawBtnLT(canvas, false);
                canvas.restore();

                canvas.save();    //save canvas
                canvas.translate((m_pos[0] + m_pos[2])/2, m_pos[1]);
                if(m_touchIndex == 1) DrawBtnCT(canvas, true);
                else DrawBtnCT(canvas, false);
                canvas.restore();

                canvas.save();    //save canvas
                canvas.translate(m_pos[2], m_pos[1]);
                if(m_touchIndex == 2) DrawBtnRT(canvas, true);
                else DrawBtnRT(canvas, false);
                canvas.restore();

                canvas.save();    //save canvas
                canvas.translate(m_pos[2], (m_pos[1] + m_pos[3])/2);
                if(m_touchIndex == 3) DrawBtnRC(canvas, true);
                else DrawBtnRC(canvas, false);
                canvas.restore();

                canvas.save();    //save canvas
                canvas.translate(m_pos[2], m_pos[3]);
                if(m_touchIndex == 4) DrawBtnRB(canvas, true);
                else DrawBtnRB(canvas, false);
                canvas.restore();

                canvas.save();    //save canvas
                canvas.translate((m_pos[0] + m_pos[2])/2, m_pos[3]);
                if(m_touchIndex == 5) DrawBtnCB(canvas, true);
                else DrawBtnCB(canvas, false);
                canvas.restore();

                canvas.save();    //save canvas
                canvas.translate(m_pos[0], m_pos[3]);
                if(m_touchIndex == 6) DrawBtnLB(canvas, true);
                else DrawBtnLB(canvas, false);
                canvas.restore();

                canvas.save();    //save canvas
                canvas.translate(m_pos[0], (m_pos[1] + m_pos[3])/2);
                if(m_touchIndex == 7) DrawBtnLC(canvas, true);
                else DrawBtnLC(canvas, false);
                canvas.restore();
            }
        }
        canvas.restore();
    }

    //onTouch
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Always returns true, even when ignoring input, so this view keeps receiving the rest of
        // the gesture.
        if(m_uiEnabled && !m_isAnim)
        {
            switch(event.getPointerCount())
            {
                case 1:		//on touch
                {
                    // getAction() is not masked here, so the second-pointer events are matched
                    // through the pointer-index constants below.
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                        {
                            m_downX = event.getX();
                            m_downY = event.getY();
                            // m_gammaX/Y stay at the down point for the whole drag, so every move
                            // applies the total offset to m_oldPos.
                            m_gammaX = m_downX;
                            m_gammaY = m_downY;
                            m_touchIndex = GetSelectIndex(m_downX, m_downY);
                            m_oldPos[0] = m_pos[0];
                            m_oldPos[1] = m_pos[1];
                            m_oldPos[2] = m_pos[2];
                            m_oldPos[3] = m_pos[3];

                            invalidate();
                        }
                        break;
                        case MotionEvent.ACTION_MOVE:
                        {
                            switch(m_touchIndex)
                            {
                                case 0:        //左上角
                                    // With a locked ratio a corner is driven by one edge: the side
                                    // of the diagonal through this corner that the touch falls on
                                    // chooses it. Both choices use modes that keep the opposite
                                    // corner fixed.
                                    if(m_clipWHScale > 0)
                                    {
                                        float tempY = GetY(m_pos[0], m_pos[1], m_pos[2], m_pos[3], event.getX());
                                        if(event.getY() >= tempY) Run_M_Left_Scale(event.getX(), 6);
                                        else Run_M_Top_Scale(event.getY(), 2);
                                    }
                                    else
                                    {
                                        Run_M_Left(event.getX());
                                        Run_M_Top(event.getY());
                                    }
                                    break;
                                case 1:        //上
                                    if(m_clipWHScale > 0) Run_M_Top_Scale(event.getY(), 1);
                                    else Run_M_Top(event.getY());
                                    break;
                                case 2:        //右上角
                                    if(m_clipWHScale > 0)
                                    {
                                        // The anti-diagonal through the top-right corner; both
                                        // branches anchor the bottom-left corner.
                                        float tempY = GetY(m_pos[2], m_pos[1], m_pos[0], m_pos[3], event.getX());
                                        if(event.getY() >= tempY) Run_M_Right_Scale(event.getX(), 4);
                                        else Run_M_Top_Scale(event.getY(), 0);
                                    }
                                    else
                                    {
                                        Run_M_Right(event.getX());
                                        Run_M_Top(event.getY());
                                    }
                                    break;
                                case 3:        //右
                                    if(m_clipWHScale > 0) Run_M_Right_Scale(event.getX(), 3);
                                    else Run_M_Right(event.getX());
                                    break;
                                case 4:        //右下角
                                    if(m_clipWHScale > 0)
                                    {
                                        // Both branches anchor the top-left corner.
                                        float tempY = GetY(m_pos[0], m_pos[1], m_pos[2], m_pos[3], event.getX());
                                        if(event.getY() >= tempY) Run_M_Bottom_Scale(event.getY(), 6);
                                        else Run_M_Right_Scale(event.getX(), 2);
                                    }
                                    else
                                    {
                                        Run_M_Right(event.getX());
                                        Run_M_Bottom(event.getY());
                                    }
                                    break;
                                case 5:        //下
                                    if(m_clipWHScale > 0) Run_M_Bottom_Scale(event.getY(), 5);
                                    else Run_M_Bottom(event.getY());
                                    break;
                                case 6:        //左下角
                                    if(m_clipWHScale > 0)
                                    {
                                        // Both branches anchor the top-right corner.
                                        float tempY = GetY(m_pos[2], m_pos[1], m_pos[0], m_pos[3], event.getX());
                                        if(event.getY() >= tempY) Run_M_Bottom_Scale(event.getY(), 4);
                                        else Run_M_Left_Scale(event.getX(), 0);
                                    }
                                    else
                                    {
                                        Run_M_Left(event.getX());
                                        Run_M_Bottom(event.getY());
                                    }
                                    break;
                                case 7:        //左
                                    if(m_clipWHScale > 0) Run_M_Left_Scale(event.getX(), 7);
                                    else Run_M_Left(event.getX());
                                    break;
                                // No ratio handling is needed: moving keeps the size, and Run_M
                                // keeps it inside the bounds.
                                case 8:
                                    Run_M(m_oldPos, event.getX(), event.getY());
                                    break;
                            }
                            invalidate();
                        }
                        break;
                        case MotionEvent.ACTION_UP:
                        {
                            // Releasing clears the selection so no handle stays highlighted.
                            m_touchIndex = -1;
                            invalidate();
                        }
                        break;
                    }
                }
                break;
                case 2:		//on double touch
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger switches to pinch mode regardless of the handle first
                        // pressed; the midpoint becomes the pan reference and the distance the
                        // zoom reference.
                        case MotionEvent.ACTION_POINTER_2_DOWN:
                        {
                            m_downX1 = event.getX(0);
                            m_downY1 = event.getY(0);
                            m_downX2 = event.getX(1);
                            m_downY2 = event.getY(1);
                            m_gammaX = (m_downX1 + m_downX2) / 2;
                            m_gammaY = (m_downY1 + m_downY2) / 2;
                            m_touchIndex = 8;
                            m_oldPos[0] = m_pos[0];
                            m_oldPos[1] = m_pos[1];
                            m_oldPos[2] = m_pos[2];
                            m_oldPos[3] = m_pos[3];
                            m_delta = ImageUtils.Spacing(m_downX1 - m_downX2, m_downY1 - m_downY2);

                            invalidate();
                        }
                        break;
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_POINTER_2_UP: //多点模式触摸离开
                        {
                            // After a finger lifts, the remaining finger's moves match no handle
                            // until a new press.
                            m_touchIndex = -1;
                            invalidate();
                        }
                        break;
                        case MotionEvent.ACTION_MOVE:
                        {
                            if(m_touchIndex == 8)
                            {
                                //zoom
                                float newDistance = ImageUtils.Spacing(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                                // Very close fingers are ignored, keeping the scale division away
                                // from tiny distances.
                                if(newDistance > 10)
                                {
                                    // Zoom is relative to the pointer-down snapshot: 200 pixels
                                    // apart at the start and 300 now give 1.5, so a 400x300 crop
                                    // becomes 600x450 about its old centre.
                                    float scale = newDistance / m_delta;

                                    float new_centerX = (m_oldPos[0] + m_oldPos[2]) / 2;
                                    float new_centerY = (m_oldPos[1] + m_oldPos[3]) / 2;
                                    float w = (m_oldPos[2] - m_oldPos[0]) * scale;
                                    float h = (m_oldPos[3] - m_oldPos[1]) * scale;
                                    if(m_clipWHScale > 0)
                                    {
                                        // In ratio mode each size clamp recomputes the other side,
                                        // in the order minimum width, minimum height, maximum
                                        // width, maximum height.
                                        if(w < btnSize)
                                        {
                                            w = btnSize;
                                            h = w / m_clipWHScale;
                                        }
                                        if(h < btnSize)
                                        {
                                            h = btnSize;
                                            w = h * m_clipWHScale;
                                        }
                                        if(w > max_x - min_x)
                                        {
                                            w = max_x - min_x;
                                            h = w / m_clipWHScale;
                                        }
                                        if(h > max_y - min_y)
                                        {
                                            h = max_y - min_y;
                                            w = h * m_clipWHScale;
                                        }
                                    }
                                    else
                                    {
                                        if(w < btnSize) w = btnSize;
                                        if(h < btnSize) h = btnSize;
                                        if(w > max_x - min_x) w = max_x - min_x;
                                        if(h > max_y - min_y) h = max_y - min_y;
                                    }

                                    // Keeps the zoomed rectangle inside the bounds, sliding it
                                    // instead of shrinking it.
                                    m_pos[0] = new_centerX - w/2;
                                    if(m_pos[0] < min_x) m_pos[0] = min_x;
                                    else if(m_pos[0] > max_x - w) m_pos[0] = max_x - w;
                                    m_pos[1] = new_centerY - h/2;
                                    if(m_pos[1] < min_y) m_pos[1] = min_y;
                                    else if(m_pos[1] > max_y - h) m_pos[1] = max_y - h;
                                    m_pos[2] = m_pos[0] + w;
                                    m_pos[3] = m_pos[1] + h;
                                }

                                //drag
                                Run_M(m_pos, (event.getX(0) + event.getX(1))/2, (event.getY(0) + event.getY(1))/2);

                                invalidate();
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Supplies bitmaps for the opaque info given to SetImg.
     */
    public interface Callback
    {
        /**
         * Called by SetImg when no bitmap is given, with the frame size minus the handle margin; a
         * null result leaves the view empty.
         */
        Bitmap MakeShowImg(Object info, int frW, int frH);
        /**
         * Called by GetClipBmp(int) with the same value for both sizes; the result is cropped and
         * then recycled by the view.
         */
        Bitmap MakeOutputImg(Object info, int frW, int frH);
    }
}
