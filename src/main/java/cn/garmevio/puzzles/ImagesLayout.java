package cn.garmevio.puzzles;

import cn.garmevio.graphics.ShapeEx;

import java.util.ArrayList;

/**
 * Lays pictures out in a grid over a rectangle: as many columns as the square root of the count
 * (rounded up), each picture fitted into its cell with a small margin, centred and upright.
 */
public class ImagesLayout
{
	/** Part of a cell left free around its picture. */
	private static final float CELL_MARGIN = 0.1f;

	/**
	 * @param w   width of the area
	 * @param h   height of the area
	 * @param x   left of the area
	 * @param y   top of the area
	 * @param arr the pictures, in cell order (left to right, top to bottom)
	 * @param ani whether the caller animates the change; the positions are set at once either way
	 */
	public static void InitLayout(float w, float h, float x, float y, ArrayList<ShapeEx> arr, boolean ani)
	{
		if(arr == null || arr.isEmpty() || w <= 0 || h <= 0)
		{
			return;
		}
		int count = arr.size();
		// E.g. 5 pictures give 3 columns and 2 rows, with the last row part empty.
		int cols = (int)Math.ceil(Math.sqrt(count));
		int rows = (int)Math.ceil(count / (float)cols);
		float cellW = w / cols;
		float cellH = h / rows;
		for(int i = 0; i < count; i++)
		{
			ShapeEx item = arr.get(i);
			// Items without a size are skipped but keep their cell, so the later items stay in
			// place.
			if(item == null || item.m_w <= 0 || item.m_h <= 0)
			{
				continue;
			}
			int col = i % cols;
			int row = i / cols;
			float cx = x + cellW * col + cellW / 2f;
			float cy = y + cellH * row + cellH / 2f;
			// The tighter side decides. E.g. cell 300x200 with picture 600x300 gives min(0.45,
			// 0.6) = 0.45.
			float s = Math.min(cellW * (1 - CELL_MARGIN) / item.m_w, cellH * (1 - CELL_MARGIN) / item.m_h);
			// The item's own limits override the fit, with MIN_SCALE checked last, so a picture
			// can overflow its cell.
			if(s > item.MAX_SCALE)
			{
				s = item.MAX_SCALE;
			}
			if(s < item.MIN_SCALE)
			{
				s = item.MIN_SCALE;
			}
			item.m_scaleX = s;
			item.m_scaleY = s;
			item.m_degree = 0;
			// Set so that m_x + m_centerX is the cell centre.
			item.m_x = cx - item.m_centerX;
			item.m_y = cy - item.m_centerY;
		}
	}
}
