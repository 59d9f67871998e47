/*
 * Builds a fixed-aspect collage view on top of CoreView2: InitData fits a viewport into the origin
 * area, SetImg stretches one background image over that viewport, and AddPendant adds tiles
 * centred in the origin with per-tile scale limits. DoLayout passes the tiles to ImagesLayout to
 * arrange inside the viewport. DrawToBmp renders the preview clipped to the viewport, drawing each
 * tile over its own shadow and white frame and then the rotation button for the selected tile.
 * GetOutputBmp rewrites m_origin's scale and offset so the viewport fills a bitmap of the
 * requested size, and redraws everything from callback-made bitmaps. InitData has to run before
 * SetImg or DoLayout, because both read m_viewport.
 */
package cn.garmevio.puzzles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import cn.garmevio.display.CoreView2;
import cn.garmevio.graphics.ShapeEx;
import cn.garmevio.tianutils.ImageUtils;

@Deprecated
public class PFCore extends CoreView2
{
	public PFCore(Context context, int viewW, int viewH)
	{
		super(context, viewW, viewH);
	}

	/**
	 * 宽/高 比例（默认:0.75）
	 */
	public float def_output_w_h_s = 0.75f;

	/**
	 * 边框宽度(比例)（默认:0.0167）
	 */
	public float def_border_size = 1.0f / 60.0f;

	/**
	 * 高斯模糊大小(比例)（默认:0.0146）
	 */
	public float def_blur_size = 7.0f / 480.0f;

	/**
	 * 边框颜色（默认白色）
	 */
	public int def_border_color = Color.WHITE;

	/**
	 * 贴片最小边长（默认50px）
	 */
	public float def_min_size = 50f;


	/**
	 * 阴影颜色（默认半透明黑色）
	 */
	public int def_shadow_color = 0x70000000;


	@Override
	public void InitData(ControlCallback cb)
	{
		m_operateMode = 8;

		// Fits the largest rectangle with width/height ratio def_output_w_h_s inside the origin.
		// It starts from the full width and falls back to the full height when the height would
		// overflow. With origin 1080x1920 and ratio 0.75, d=1440 fits, giving 1080x1440. With
		// origin 1080x1200, d=1440 is too tall, so d=1200 and s=900.
		float s = m_origin.m_w;
		float d = m_origin.m_w / def_output_w_h_s;
		if(d > m_origin.m_h)
		{
			d = m_origin.m_h;
			s = d * def_output_w_h_s;
		}
		m_viewport.m_w = (int)s;
		m_viewport.m_h = (int)d;
		m_viewport.m_centerX = s / 2f;
		m_viewport.m_centerY = d / 2f;
		m_viewport.m_x = m_origin.m_centerX - m_viewport.m_centerX;
		m_viewport.m_y = m_origin.m_centerY - m_viewport.m_centerY;
		// m_w and m_h are truncated to int, so the scale is s/(int)s. This keeps m_w*m_scaleX
		// equal to the unrounded size: s=900.5 gives m_w=900 and scaleX≈1.00056.
		m_viewport.m_scaleX = s / m_viewport.m_w;
		m_viewport.m_scaleY = d / m_viewport.m_h;


		super.InitData(cb);
	}


	@Override
	public void SetImg(Object data, Bitmap bmp)
	{
		// Each call replaces the background with a new shape. Without a bitmap, the display-size
		// bitmap comes from m_cb.MakeShowImg.
		m_img = new ShapeEx();
		if(bmp != null)
		{
			m_img.m_bmp = bmp;
		}
		else
		{
			m_img.m_bmp = m_cb.MakeShowImg(data, m_origin.m_w, m_origin.m_h);
		}
		m_img.m_w = m_img.m_bmp.getWidth();
		m_img.m_h = m_img.m_bmp.getHeight();
		m_img.m_centerX = m_img.m_w / 2f;
		m_img.m_centerY = m_img.m_h / 2f;
		// Centres the image on the viewport centre.
		m_img.m_x = m_viewport.m_x + m_viewport.m_centerX - m_img.m_centerX;
		m_img.m_y = m_viewport.m_y + m_viewport.m_centerY - m_img.m_centerY;
		// X and Y scales are set separately, so the image is stretched to fill the viewport's
		// display box even when aspects differ. An 800x800 image in a 1080x1440 viewport gets
		// scaleX 1.35 and scaleY 1.8.
		m_img.m_scaleX = (m_viewport.m_w * m_viewport.m_scaleX) / m_img.m_w;
		m_img.m_scaleY = (m_viewport.m_h * m_viewport.m_scaleY) / m_img.m_h;
		// m_ex keeps the source data so GetOutputBmp can later ask the callback for a full-size
		// version.
		m_img.m_ex = data;
	}

	@Override
	public void SetImg2(ShapeEx img)
	{
		// Takes the shape as given, with no recentring or rescaling.
		m_img = img;
	}

	@Override
	public int AddPendant(Object data, Bitmap bmp)
	{
		// Returns -1 when GetPendantIdleNum() reports no free slot; otherwise returns the new
		// tile's index in m_pendantArr.
		int ret = -1;

		if(GetPendantIdleNum() > 0)
		{
			ShapeEx pendant = new ShapeEx();
			if(bmp != null)
			{
				pendant.m_bmp = bmp;
			}
			else
			{
				pendant.m_bmp = m_cb.MakeShowPendant(data, m_origin.m_w, m_origin.m_h);
			}
			pendant.m_w = pendant.m_bmp.getWidth();
			pendant.m_h = pendant.m_bmp.getHeight();
			pendant.m_centerX = pendant.m_w / 2f;
			pendant.m_centerY = pendant.m_h / 2f;
			// New tiles are centred on the origin area, not the viewport.
			pendant.m_x = m_origin.m_w / 2f - pendant.m_centerX;
			pendant.m_y = m_origin.m_h / 2f - pendant.m_centerY;
			pendant.m_ex = data;

			// Records the tile's initial scale before any change.
			pendant.DEF_SCALE = pendant.m_scaleX;

			// MAX_SCALE takes the smaller ratio, so neither side can exceed twice the origin size.
			// For origin 1080x1920 and a 540x480 tile, the ratios are 4 and 8, so MAX_SCALE is 4.
			float temp1 = m_origin.m_w * 2f / pendant.m_w;
			float temp2 = m_origin.m_h * 2f / pendant.m_h;
			if(temp1 > temp2)
			{
				pendant.MAX_SCALE = temp2;
			}
			else
			{
				pendant.MAX_SCALE = temp1;
			}

			// MIN_SCALE takes the smaller ratio, which lets the longer side shrink to
			// def_min_size. A 500x250 tile gets 0.1, i.e. 50x25 px.
			temp1 = def_min_size / pendant.m_w;
			temp2 = def_min_size / pendant.m_h;
			if(temp1 > temp2)
			{
				pendant.MIN_SCALE = temp2;
			}
			else
			{
				pendant.MIN_SCALE = temp1;
			}

			m_pendantArr.add(pendant);
			ret = m_pendantArr.size() - 1;
		}

		return ret;
	}



	public void DoLayout()
	{
		if(m_pendantArr != null)
		{
			// Lays out within the viewport's displayed size. The top-left corner is found from the
			// centre minus half that size.
			float w = m_viewport.m_w * m_viewport.m_scaleX;
			float h = m_viewport.m_h * m_viewport.m_scaleY;

			ImagesLayout.InitLayout(w, h, m_viewport.m_x + m_viewport.m_centerX - w / 2, m_viewport.m_y + m_viewport.m_centerY - h / 2, m_pendantArr, true);
		}
	}




	protected void DrawBorder(Canvas canvas, ShapeEx pendant)
	{
		// The draw filter is dropped while painting the shadow and frame, then restored to
		// temp_filter, which both callers set on their canvas.
		canvas.setDrawFilter(null);
		//未旋转时贴片的四个顶点
		temp_matrix.reset();
		// Maps the tile centre to the screen and scales the bitmap about it without rotation. This
		// gives axis-aligned corners that can be pushed outward evenly before rotating.
		temp_point_src[0] = pendant.m_x + pendant.m_centerX;
		temp_point_src[1] = pendant.m_y + pendant.m_centerY;
		GetShowPos(temp_point_dst, temp_point_src);
		temp_matrix.postTranslate(temp_point_dst[0] - pendant.m_centerX, temp_point_dst[1] - pendant.m_centerY);
		temp_matrix.postScale(pendant.m_scaleX * m_origin.m_scaleX, pendant.m_scaleY * m_origin.m_scaleY, temp_point_dst[0], temp_point_dst[1]);

		temp_src[0] = 0;
		temp_src[1] = 0;
		temp_src[2] = pendant.m_w;
		temp_src[3] = 0;
		temp_src[4] = pendant.m_w;
		temp_src[5] = pendant.m_h;
		temp_src[6] = 0;
		temp_src[7] = pendant.m_h;
		temp_matrix.mapPoints(temp_dst, temp_src);

		//较长边的显示长度
		float border_size;
		// Frame width and blur radius both follow the displayed length of the longer side. For a
		// tile 600 wide at scale 0.5 with origin scale 1, that length is 300, so the frame is
		// 300/60=5 px and the blur is 300*7/480=4.375 px.
		if(pendant.m_w > pendant.m_h) border_size = pendant.m_w * pendant.m_scaleX * m_origin.m_scaleX;
		else border_size = pendant.m_h * pendant.m_scaleY * m_origin.m_scaleY;
		float border_s = border_size * def_border_size;
		float blur_s = border_size * def_blur_size;

		//四个顶点向外扩展边框宽度
		temp_src[0] = temp_dst[0] - border_s;
		// Corners are in the order top-left, top-right, bottom-right, bottom-left, and each moves
		// away from the centre by border_s.
		temp_src[1] = temp_dst[1] - border_s;
		temp_src[2] = temp_dst[2] + border_s;
		temp_src[3] = temp_dst[3] - border_s;
		temp_src[4] = temp_dst[4] + border_s;
		temp_src[5] = temp_dst[5] + border_s;
		temp_src[6] = temp_dst[6] - border_s;
		temp_src[7] = temp_dst[7] + border_s;

		temp_matrix.reset();
		// Rotates the enlarged quad about the tile centre by m_degree, so the frame follows the
		// tile's rotation.
		temp_matrix.postRotate(pendant.m_degree, temp_point_dst[0], temp_point_dst[1]);
		temp_matrix.mapPoints(temp_dst, temp_src);

		temp_path.reset();
		temp_path.moveTo(temp_dst[0], temp_dst[1]);
		temp_path.lineTo(temp_dst[2], temp_dst[3]);
		temp_path.lineTo(temp_dst[4], temp_dst[5]);
		temp_path.lineTo(temp_dst[6], temp_dst[7]);
		temp_path.close();

		//阴影
		temp_paint.reset();
		temp_paint.setStyle(Paint.Style.FILL);
		temp_paint.setColor(def_shadow_color);
		temp_paint.setStrokeCap(Paint.Cap.SQUARE);
		temp_paint.setStrokeJoin(Paint.Join.MITER);

		// SOLID blur paints the quad plus a blurred halo outside it. The white fill drawn next
		// covers the inside, leaving only the halo as shadow, and the tile bitmap drawn afterwards
		// leaves a border_s-wide frame visible.
		temp_paint.setMaskFilter(new BlurMaskFilter(blur_s, BlurMaskFilter.Blur.SOLID));

		canvas.drawPath(temp_path, temp_paint);


		//描边
		temp_paint.reset();
		temp_paint.setAntiAlias(true);
		temp_paint.setStyle(Paint.Style.FILL);
		temp_paint.setColor(def_border_color);
		temp_paint.setStrokeCap(Paint.Cap.SQUARE);
		temp_paint.setStrokeJoin(Paint.Join.MITER);

		canvas.drawPath(temp_path, temp_paint);


		canvas.setDrawFilter(temp_filter);
	}


	@Override
	protected void DrawToBmp(Bitmap bmp, int flag)
	{
		// Clears the target to transparent, so anything outside the clip below stays empty.
		Canvas canvas = new Canvas(bmp);
		{
			canvas.setDrawFilter(temp_filter);
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}

		// Maps the viewport corners to the screen and clips to the box from corner 0 to corner 2.
		// Left and top are clamped to 0 and nudged by half a pixel when fractional; right and
		// bottom are clamped to the origin size.
		GetShowMatrix(temp_matrix, m_viewport);
		{
			temp_src[0] = 0;
			temp_src[1] = 0;
			temp_src[2] = m_viewport.m_w;
			temp_src[3] = 0;
			temp_src[4] = m_viewport.m_w;
			temp_src[5] = m_viewport.m_h;
			temp_src[6] = 0;
			temp_src[7] = m_viewport.m_h;
			temp_matrix.mapPoints(temp_dst, temp_src);

			temp_paint.reset();
			temp_paint.setStyle(Paint.Style.FILL);
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			temp_paint.setColor(0xFFFFFFFF);
			temp_paint.setXfermode(temp_xfermode);
			if(temp_dst[0] < 0)
			{
				temp_dst[0] = 0;
			}
			else if(temp_dst[0] != (int)temp_dst[0])
			{
				temp_dst[0] += 0.5f;
			}
			if(temp_dst[1] < 0)
			{
				temp_dst[1] = 0;
			}
			else if(temp_dst[1] != (int)temp_dst[1])
			{
				temp_dst[1] += 0.5f;
			}
			if(temp_dst[4] > m_origin.m_w)
			{
				temp_dst[4] = m_origin.m_w;
			}
			if(temp_dst[5] > m_origin.m_h)
			{
				temp_dst[5] = m_origin.m_h;
			}
			canvas.clipRect(temp_dst[0], temp_dst[1], temp_dst[4], temp_dst[5]);
		}
		canvas.drawColor(m_bkColor);


		//画图片
		if(m_img != null)
		{
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);

			GetShowMatrix(temp_matrix, m_img);
			canvas.drawBitmap(m_img.m_bmp, temp_matrix, temp_paint);
		}


		// Tiles are drawn in list order, each over its own frame, so later tiles overlap earlier
		// ones.
		int size = m_pendantArr.size();
		for(int i = 0; i < size; i++)
		{
			ShapeEx pendant = m_pendantArr.get(i);

			DrawBorder(canvas, pendant);

			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);

			GetShowMatrix(temp_matrix, pendant);
			canvas.drawBitmap(pendant.m_bmp, temp_matrix, temp_paint);
		}


		// The button needs a valid selection, no touch in progress, a button shape, and
		// m_hasRotationBtn set.
		if(m_pendantCurSel >= 0 && m_pendantCurSel < m_pendantArr.size() && !m_isTouch && m_rotationBtn != null && m_hasRotationBtn)
		{
			ShapeEx sel = m_pendantArr.get(m_pendantCurSel);
			GetShowMatrix(temp_matrix, sel);

			temp_src[0] = 0;
			temp_src[1] = 0;
			temp_src[2] = sel.m_w;
			temp_src[3] = 0;
			temp_src[4] = sel.m_w;
			temp_src[5] = sel.m_h;
			temp_src[6] = 0;
			temp_src[7] = sel.m_h;
			temp_matrix.mapPoints(temp_dst, temp_src);

			// temp_dst2 is the same array as temp_dst. The viewport corners therefore go into the
			// separate view_dst and Matrix so the tile corners stay intact.
			float[] temp_dst2 = temp_dst;
			float[] view_dst = new float[8];

			temp_src[0] = 0;
			temp_src[1] = 0;
			temp_src[2] = m_viewport.m_w;
			temp_src[3] = 0;
			temp_src[4] = m_viewport.m_w;
			temp_src[5] = m_viewport.m_h;
			temp_src[6] = 0;
			temp_src[7] = m_viewport.m_h;
			Matrix matrix = new Matrix();
			GetShowMatrix(matrix, m_viewport);
			matrix.mapPoints(view_dst, temp_src);

			// Places the button only when the viewport overlaps the origin area.
			if(view_dst[0] < m_origin.m_w && view_dst[1] < m_origin.m_h && view_dst[4] > 0 && view_dst[5] > 0)
			{

				if(view_dst[0] < 0) view_dst[0] = 0;
				if(view_dst[1] < 0) view_dst[1] = 0;
				if(view_dst[4] > m_origin.m_w) view_dst[4] = m_origin.m_w;
				if(view_dst[5] >  m_origin.m_h) view_dst[5] =  m_origin.m_h;
				// When there is room, the visible box is shrunk by half the button size on each
				// side, so a button centred inside it stays fully visible.
				if(view_dst[4] - view_dst[0] > m_rotationBtn.m_w)
				{
					view_dst[0] += m_rotationBtn.m_centerX;
					view_dst[4] -= m_rotationBtn.m_centerX;
				}
				if(view_dst[5] - view_dst[1] > m_rotationBtn.m_h)
				{
					view_dst[1] += m_rotationBtn.m_centerY;
					view_dst[5] -= m_rotationBtn.m_centerY;
				}

				float centerX = (view_dst[0] + view_dst[4]) / 2f;
				float centerY = (view_dst[1] + view_dst[5]) / 2f;

				//右下角在可见区域内则用右下角，否则取离可见区域中心最近的顶点
				if(temp_dst2[4] > view_dst[0] && temp_dst2[4] <  view_dst[4] && temp_dst2[5] > view_dst[1] && temp_dst2[5] <  view_dst[5])
				{
					temp_point_src[0] = temp_dst2[4];
					temp_point_src[1] = temp_dst2[5];
				}
				else
				{
					// Only the top-left, bottom-right and bottom-left corners are compared. On
					// equal distances, bottom-right wins, then bottom-left, then top-left.
					float temp1 = ImageUtils.Spacing(centerX - temp_dst2[0], centerY - temp_dst2[1]);
					float temp2 = ImageUtils.Spacing(centerX - temp_dst2[4], centerY - temp_dst2[5]);
					float temp3 = ImageUtils.Spacing(centerX - temp_dst2[6], centerY - temp_dst2[7]);
					float temp_min = Math.min(temp1, temp2);
					temp_min = Math.min(temp_min, temp3);
					if(temp_min == temp2)
					{
						temp_point_src[0] = temp_dst2[4];
						temp_point_src[1] = temp_dst2[5];
					}
					else if(temp_min == temp3)
					{
						temp_point_src[0] = temp_dst2[6];
						temp_point_src[1] = temp_dst2[7];
					}
					else
					{
						temp_point_src[0] = temp_dst2[0];
						temp_point_src[1] = temp_dst2[1];
					}
				}

				// The chosen screen point is turned back into logic coordinates, because the
				// button shape is positioned in logic space. It is then drawn without scaling.
				GetLogicPos(temp_point_dst, temp_point_src);
				m_rotationBtn.m_x = temp_point_dst[0] - m_rotationBtn.m_centerX;
				m_rotationBtn.m_y = temp_point_dst[1] - m_rotationBtn.m_centerY;

				temp_paint.reset();
				temp_paint.setAntiAlias(true);
				temp_paint.setFilterBitmap(true);

				GetShowMatrixNoScale(temp_matrix, m_rotationBtn);
				canvas.drawBitmap(m_rotationBtn.m_bmp, temp_matrix, temp_paint);
			}
		}
	}



	@Override
	public Bitmap GetOutputBmp(int size)
	{
		Bitmap bmp = null;

		// Fits a size x size box while keeping the viewport's aspect. For a 900x1200 viewport and
		// size 1024, the ratio is 0.75 and h=1365 overflows, so the output is 768x1024.
		float scale = (float)m_viewport.m_w / (float)m_viewport.m_h;
		float output_w = size;
		float output_h = size / scale;
		if(output_h > size)
		{
			output_w = size * scale;
			output_h = size;
		}

		//整图放大
		m_origin.m_scaleX = (output_w / m_viewport.m_w)/ m_viewport.m_scaleX;
		m_origin.m_scaleY = m_origin.m_scaleX;
		m_origin.m_x = ((int)output_w) / 2f - ((m_viewport.m_x + m_viewport.m_centerX) - m_origin.m_centerX)  * m_origin.m_scaleX - m_origin.m_centerX;
		m_origin.m_y = ((int)output_h) / 2f - ((m_viewport.m_y + m_viewport.m_centerY) - m_origin.m_centerY)  * m_origin.m_scaleY - m_origin.m_centerY;

		bmp = Bitmap.createBitmap((int)output_w, (int)output_h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.setDrawFilter(temp_filter);
		canvas.drawColor(m_bkColor);

		//画图片
		if(m_img != null)
		{
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);

			float w = m_origin.m_scaleX * m_img.m_scaleX * m_img.m_w;
			float h = m_origin.m_scaleY * m_img.m_scaleY * m_img.m_h;
			// Requests a bitmap at the rounded output size. It is drawn with GetOutputMatrix and
			// recycled right after drawing.
			Bitmap outputImg = m_cb.MakeOutputImg(m_img.m_ex, (int)(w + 0.5), (int)(h + 0.5));

			GetOutputMatrix(temp_matrix, m_img, outputImg);

			canvas.drawBitmap(outputImg, temp_matrix, temp_paint);
			outputImg.recycle();
		}


		int size1 = m_pendantArr.size();
		for(int i = 0; i < size1; i++)
		{
			ShapeEx pendant = m_pendantArr.get(i);

			// DrawBorder reads the rewritten m_origin scale, so frame and shadow grow with the
			// output size. No clip and no rotation button are applied here.
			DrawBorder(canvas, pendant);

			float w = m_origin.m_scaleX * pendant.m_scaleX * pendant.m_w;
			float h = m_origin.m_scaleY * pendant.m_scaleY * pendant.m_h;
			Bitmap outputImg = m_cb.MakeOutputPendant(pendant.m_ex, (int)(w + 0.5), (int)(h + 0.5));

			GetOutputMatrix(temp_matrix, pendant, outputImg);

			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			canvas.drawBitmap(outputImg, temp_matrix, temp_paint);
			outputImg.recycle();
		}

		return bmp;
	}


}
