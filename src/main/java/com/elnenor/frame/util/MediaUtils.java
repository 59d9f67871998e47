package com.elnenor.frame.util;

import android.media.MediaPlayer;

/**
 * Holds the one MediaPlayer the app plays sounds and clips with.
 */
public class MediaUtils
{
	private static MediaPlayer sMediaPlayer;

	/**
	 * Stops and releases the shared player, if there is one.
	 */
	public static void releaseMediaPlayer()
	{
		if (sMediaPlayer != null)
		{
			try
			{
				// stop throws IllegalStateException in some player states. It is caught so that
				// release still runs.
				sMediaPlayer.stop();
			}
			catch (IllegalStateException e)
			{
				PLog.e("MediaUtils", "releaseMediaPlayer: " + e);
			}
			sMediaPlayer.release();
			// Cleared so that a second release does nothing.
			sMediaPlayer = null;
		}
	}
}
