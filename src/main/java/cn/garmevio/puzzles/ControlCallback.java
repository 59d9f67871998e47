package cn.garmevio.puzzles;

import android.graphics.Bitmap;

/**
 * Supplies the bitmaps of a puzzle: a small one for showing on screen and a full one, at the
 * exact pixel size asked for, for the saved picture. data is what the caller passed to SetImg or
 * AddPendant.
 */
public interface ControlCallback
{
	Bitmap MakeShowImg(Object data, int w, int h);

	Bitmap MakeShowPendant(Object data, int w, int h);

	/**
	 * Output sizes are the saved picture's pixels, so these bitmaps can be much larger than the
	 * show ones.
	 */
	Bitmap MakeOutputImg(Object data, int w, int h);

	Bitmap MakeOutputPendant(Object data, int w, int h);
}
