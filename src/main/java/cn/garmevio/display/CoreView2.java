package cn.garmevio.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import cn.garmevio.graphics.ShapeEx;
import cn.garmevio.puzzles.ControlCallback;
import cn.garmevio.tianutils.ImageUtils;

import java.util.ArrayList;

/**
 * Puzzle stage: a background picture (m_img) and up to def_pendant_max_num pictures on top of it
 * (m_pendantArr) inside the output area m_viewport. One finger picks the topmost picture under it
 * and moves it (or, on the rotation button, turns and scales the selected one); two fingers move,
 * scale and turn it. Subclasses give the pictures and draw the stage in DrawToBmp.
 */
public abstract class CoreView2 extends BaseView2
{
	protected ControlCallback m_cb;
	/** How the stage reacts to touches; subclasses set it before InitData. */
	protected int m_operateMode;
	public int m_bkColor = 0xFFFFFFFF;
	/**
	 * GetPendantIdleNum is this number minus the pictures already added.
	 */
	public int def_pendant_max_num = 9;

	protected ShapeEx m_img;
	protected ArrayList<ShapeEx> m_pendantArr = new ArrayList<ShapeEx>();
	/**
	 * -1 means nothing is selected. Otherwise it is an index into m_pendantArr, where the last
	 * entry is drawn on top.
	 */
	protected int m_pendantCurSel = -1;

	/** Button drawn at a corner of the selected picture; dragging it turns and scales the picture. */
	protected ShapeEx m_rotationBtn;
	protected boolean m_hasRotationBtn = true;
	protected boolean m_isTouch;
	protected boolean m_isRotationTouch;

	// scratch objects for drawing
	protected float[] temp_src = new float[8];
	protected float[] temp_dst = new float[8];
	protected float[] temp_point_src = new float[2];
	protected float[] temp_point_dst = new float[2];
	protected Matrix temp_matrix = new Matrix();
	protected Paint temp_paint = new Paint();
	protected Path temp_path = new Path();
	protected PaintFlagsDrawFilter temp_filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	protected PorterDuffXfermode temp_xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

	/**
	 * Reused between frames and recreated, with the old one recycled, when the view size changes.
	 */
	private Bitmap m_stageBmp;

	public CoreView2(Context context, int w, int h)
	{
		super(context, w, h);
	}

	/**
	 * Keeps the callback; subclasses set up the viewport first and call this last.
	 */
	public void InitData(ControlCallback cb)
	{
		m_cb = cb;
		m_pendantArr.clear();
		// Starting again clears every picture and the selection.
		m_pendantCurSel = -1;
	}

	public abstract void SetImg(Object data, Bitmap bmp);

	public abstract void SetImg2(ShapeEx img);

	/**
	 * @return the index of the new picture, or -1 when no place is left
	 */
	public abstract int AddPendant(Object data, Bitmap bmp);

	/**
	 * Draws the whole stage into bmp, which has the view's size.
	 */
	protected abstract void DrawToBmp(Bitmap bmp, int flag);

	/**
	 * The final picture, size pixels on its longer side.
	 */
	public abstract Bitmap GetOutputBmp(int size);

	public int GetPendantIdleNum()
	{
		return def_pendant_max_num - m_pendantArr.size();
	}

	public int GetPendantCurSel()
	{
		return m_pendantCurSel;
	}

	public void SetRotationBtn(Bitmap bmp)
	{
		if(bmp == null)
		{
			m_rotationBtn = null;
			return;
		}
		m_rotationBtn = new ShapeEx();
		m_rotationBtn.m_bmp = bmp;
		m_rotationBtn.m_w = bmp.getWidth();
		m_rotationBtn.m_h = bmp.getHeight();
		m_rotationBtn.m_centerX = m_rotationBtn.m_w / 2f;
		m_rotationBtn.m_centerY = m_rotationBtn.m_h / 2f;
	}

	//------------------------------ matrices ------------------------------

	/**
	 * Puts the shape's bitmap at its place on screen without scaling it, e.g. a button.
	 */
	protected void GetShowMatrixNoScale(Matrix matrix, ShapeEx shape)
	{
		float[] logicPos = {shape.m_x + shape.m_centerX, shape.m_y + shape.m_centerY};
		float[] showPos = new float[2];
		GetShowPos(showPos, logicPos);
		matrix.reset();
		// The bitmap keeps its own pixel size and is centred on the screen position of the shape's
		// centre. Rotation is not applied either.
		matrix.postTranslate(showPos[0] - shape.m_centerX, showPos[1] - shape.m_centerY);
	}

	/**
	 * Like GetShowMatrix, for a bitmap that already has the shape's final pixel size (so it is only
	 * placed, flipped and turned).
	 */
	protected void GetOutputMatrix(Matrix matrix, ShapeEx shape, Bitmap bmp)
	{
		float[] logicPos = {shape.m_x + shape.m_centerX, shape.m_y + shape.m_centerY};
		float[] showPos = new float[2];
		GetShowPos(showPos, logicPos);

		float bw = bmp.getWidth();
		float bh = bmp.getHeight();
		matrix.reset();
		if(shape.m_flip == ShapeEx.Flip.VERTICAL)
		{
			// The flips mirror inside the bitmap's bounds: y becomes bh - y, or x becomes bw - x.
			matrix.setValues(new float[]{1f, 0f, 0f, 0f, -1f, bh, 0f, 0f, 1f});
		}
		else if(shape.m_flip == ShapeEx.Flip.HORIZONTAL)
		{
			matrix.setValues(new float[]{-1f, 0f, bw, 0f, 1f, 0f, 0f, 0f, 1f});
		}
		// Order matters: flip within the bitmap, centre it on the point, then scale and turn about
		// that point. Changing the order moves the pivot.
		matrix.postTranslate(showPos[0] - bw / 2f, showPos[1] - bh / 2f);
		// A zero-size bitmap skips scaling, which would divide by zero.
		if(bw > 0 && bh > 0)
		{
			// For example, a shape 200 wide at scale 1.5 on an origin scale of 0.5, with a 150 px
			// bitmap, gives sx = 200*1.5*0.5/150 = 1.
			float sx = shape.m_w * shape.m_scaleX * m_origin.m_scaleX / bw;
			float sy = shape.m_h * shape.m_scaleY * m_origin.m_scaleY / bh;
			matrix.postScale(sx, sy, showPos[0], showPos[1]);
		}
		matrix.postRotate(shape.m_degree, showPos[0], showPos[1]);
	}

	//------------------------------ drawing ------------------------------

	@Override
	protected void onDraw(Canvas canvas)
	{
		int w = getWidth();
		int h = getHeight();
		if(w <= 0 || h <= 0)
		{
			return;
		}
		if(m_stageBmp == null || m_stageBmp.getWidth() != w || m_stageBmp.getHeight() != h)
		{
			if(m_stageBmp != null)
			{
				m_stageBmp.recycle();
			}
			m_stageBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		// The whole stage is drawn again on every onDraw.
		DrawToBmp(m_stageBmp, 0);
		canvas.drawBitmap(m_stageBmp, 0, 0, null);
	}

	//------------------------------ touches ------------------------------

	private boolean isOnRotationBtn(float x, float y)
	{
		if(m_rotationBtn == null || !m_hasRotationBtn || m_pendantCurSel < 0 || m_pendantCurSel >= m_pendantArr.size())
		{
			return false;
		}
		Matrix m = new Matrix();
		GetShowMatrixNoScale(m, m_rotationBtn);
		// Only the top-left and bottom-right corners are mapped, so the hit test is a box. This
		// matches because GetShowMatrixNoScale neither turns nor scales the button.
		float[] pts = {0, 0, m_rotationBtn.m_w, m_rotationBtn.m_h};
		m.mapPoints(pts);
		return x >= pts[0] && x <= pts[2] && y >= pts[1] && y <= pts[3];
	}

	@Override
	protected void OddDown(MotionEvent event)
	{
		m_isTouch = true;
		float x = event.getX();
		float y = event.getY();
		if(isOnRotationBtn(x, y))
		{
			// Turning and scaling with one finger works like a pinch whose other finger is the
			// picture's centre.
			m_isRotationTouch = true;
			// isOnRotationBtn returned true only for a valid m_pendantCurSel, so this get cannot
			// go out of range.
			m_target = m_pendantArr.get(m_pendantCurSel);
			float[] c = centerOnScreen(m_target);
			InitZM(m_target, c[0], c[1], x, y);
		}
		else
		{
			m_isRotationTouch = false;
			// A negative index clears the selection, and m_target becomes null, so Move does
			// nothing.
			m_pendantCurSel = GetSelectIndex(m_pendantArr, x, y);
			m_target = m_pendantCurSel >= 0 ? m_pendantArr.get(m_pendantCurSel) : null;
			if(m_target != null)
			{
				// the picture touched comes to the top
				m_pendantArr.remove(m_pendantCurSel);
				m_pendantArr.add(m_target);
				// The index is updated after the move so that it still points at the same picture.
				m_pendantCurSel = m_pendantArr.size() - 1;
				InitMove(m_target, x, y);
			}
		}
		invalidate();
	}

	@Override
	protected void Move(MotionEvent event)
	{
		if(m_target != null)
		{
			if(m_isRotationTouch)
			{
				// The centre is read again on each move; it stays put because RunZM skips the move
				// in this mode.
				float[] c = centerOnScreen(m_target);
				RunZM(m_target, c[0], c[1], event.getX(), event.getY());
			}
			else
			{
				RunMove(m_target, event.getX(), event.getY());
			}
			invalidate();
		}
	}

	@Override
	protected void OddUp(MotionEvent event)
	{
		m_isTouch = false;
		m_isRotationTouch = false;
		m_target = null;
		invalidate();
	}

	@Override
	protected void EvenDown(MotionEvent event)
	{
		m_isTouch = true;
		m_isRotationTouch = false;
		// A second finger still pinches the selected picture when the first one touched no
		// picture.
		if(m_target == null && m_pendantCurSel >= 0 && m_pendantCurSel < m_pendantArr.size())
		{
			m_target = m_pendantArr.get(m_pendantCurSel);
		}
		if(m_target != null)
		{
			InitZM(m_target, m_downX1, m_downY1, m_downX2, m_downY2);
		}
	}

	@Override
	protected void MoveScaleRotation(MotionEvent event)
	{
		if(m_target != null && event.getPointerCount() >= 2)
		{
			RunZM(m_target, event.getX(0), event.getY(0), event.getX(1), event.getY(1));
			invalidate();
		}
	}

	@Override
	protected void EvenUp1(MotionEvent event)
	{
		// the finger left is pointer 1
		if(m_target != null)
		{
			// Restarting the move from the remaining finger keeps the picture from jumping by the
			// gap between that finger and the pinch midpoint.
			InitMove(m_target, event.getX(1), event.getY(1));
		}
	}

	@Override
	protected void EvenUp2(MotionEvent event)
	{
		if(m_target != null)
		{
			InitMove(m_target, event.getX(0), event.getY(0));
		}
	}

	@Override
	protected void Unknown(MotionEvent event)
	{
		// An unrecognised action ends the gesture as if the finger had lifted.
		OddUp(event);
	}

	private float[] centerOnScreen(ShapeEx shape)
	{
		float[] out = new float[2];
		GetShowPos(out, new float[]{shape.m_x + shape.m_centerX, shape.m_y + shape.m_centerY});
		return out;
	}

	private void InitMove(ShapeEx target, float x, float y)
	{
		m_gammaX = x;
		m_gammaY = y;
		m_oldX = target.m_x;
		m_oldY = target.m_y;
	}

	private void RunMove(ShapeEx target, float x, float y)
	{
		// Screen pixels are divided by the origin scale to give stage units. For example, at scale
		// 0.5, a 30 px drag moves the picture 60 units.
		target.m_x = m_oldX + (x - m_gammaX) / m_origin.m_scaleX;
		target.m_y = m_oldY + (y - m_gammaY) / m_origin.m_scaleY;
	}

	private void InitZM(ShapeEx target, float x1, float y1, float x2, float y2)
	{
		InitMove(target, (x1 + x2) / 2f, (y1 + y2) / 2f);
		m_delta = ImageUtils.Spacing(x1 - x2, y1 - y2);
		m_beta = (float)Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
		m_oldScaleX = target.m_scaleX;
		m_oldScaleY = target.m_scaleY;
		m_oldDegree = target.m_degree;
	}

	private void RunZM(ShapeEx target, float x1, float y1, float x2, float y2)
	{
		float delta = ImageUtils.Spacing(x1 - x2, y1 - y2);
		if(m_delta > 0 && delta > 0)
		{
			float scale = delta / m_delta;
			float s = m_oldScaleX * scale;
			// The limits are checked on the X scale only. Y gets the same factor so the aspect
			// ratio holds: for example, old scales 1 and 1.2 clamped to an X of 2 give a Y of 2.4.
			if(s > target.MAX_SCALE)
			{
				s = target.MAX_SCALE;
			}
			if(s < target.MIN_SCALE)
			{
				s = target.MIN_SCALE;
			}
			target.m_scaleY = m_oldScaleY * (s / m_oldScaleX);
			target.m_scaleX = s;
		}
		float beta = (float)Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
		// Measured from the start angle and never wrapped, so m_degree can pass 360 or go
		// negative. Crossing ±180 adds a whole turn, which looks the same.
		target.m_degree = m_oldDegree + (beta - m_beta);
		// On the rotation button the picture turns about its own centre and does not move.
		if(!m_isRotationTouch)
		{
			RunMove(target, (x1 + x2) / 2f, (y1 + y2) / 2f);
		}
	}
}
