package frame.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Character checks and an input length limit that tells when text was cut.
 */
public class CharUtil
{
	/**
	 * a-z or A-Z.
	 */
	public static boolean isEnglish(char c)
	{
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	/**
	 * 0-9.
	 */
	public static boolean isNumber(char c)
	{
		return c >= '0' && c <= '9';
	}

	/**
	 * Only the ASCII space counts; tabs and other whitespace do not.
	 */
	public static boolean isSpace(char c)
	{
		return c == ' ';
	}

	/**
	 * Keeps the text at most max characters long, like InputFilter.LengthFilter, and tells the
	 * listener for each edit whether input had to be cut.
	 */
	public static class LengthFilter implements InputFilter
	{
		private final int mMax;
		private OnLengthOverListener mListener;

		public LengthFilter(int max)
		{
			mMax = max;
		}

		public void setOnLengthOverListener(OnLengthOverListener listener)
		{
			mListener = listener;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
		{
			// Room left after the replaced range. E.g. max 10, dest 8 chars, replacing 2 gives
			// keep = 10 - 6 = 4.
			int keep = mMax - (dest.length() - (dend - dstart));
			CharSequence result;
			boolean over;
			if (keep <= 0)
			{
				// A deletion, meaning an empty source, never counts as over.
				over = end > start;
				result = "";
			}
			else if (keep >= end - start)
			{
				over = false;
				// null means the input is accepted unchanged.
				result = null;
			}
			else
			{
				over = true;
				keep += start;
				// Cutting here would split a surrogate pair, so the high half is dropped too.
				if (Character.isHighSurrogate(source.charAt(keep - 1)))
				{
					--keep;
					if (keep == start)
					{
						result = "";
						notifyListener(true);
						return result;
					}
				}
				result = source.subSequence(start, keep);
			}
			notifyListener(over);
			return result;
		}

		private void notifyListener(boolean over)
		{
			if (mListener != null)
			{
				mListener.onLengthOver(over);
			}
		}
	}

	public interface OnLengthOverListener
	{
		void onLengthOver(boolean isOver);
	}
}
