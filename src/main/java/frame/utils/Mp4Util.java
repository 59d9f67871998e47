package frame.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * MP4 helpers: sizes and first frame through MediaMetadataRetriever, and joining clips with
 * MediaExtractor and MediaMuxer.
 */
public class Mp4Util
{
	/**
	 * Width and height as the video is shown (swapped for a video rotated by 90 or 270 degrees);
	 * {0, 0} when the file cannot be read.
	 */
	public static int[] getVideoWidthHeight(String path)
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try
		{
			retriever.setDataSource(path);
			int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
			int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
			int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
			// Rotation is read as 0 when missing or unparsable, so the size is then returned
			// unswapped.
			if (rotation == 90 || rotation == 270)
			{
				return new int[]{height, width};
			}
			return new int[]{width, height};
		}
		catch (RuntimeException e)
		{
			return new int[]{0, 0};
		}
		finally
		{
			// Errors on release are ignored; the result is already decided.
			try
			{
				retriever.release();
			}
			catch (IOException ignored)
			{
			}
		}
	}

	/**
	 * Shown height divided by shown width (e.g. 16/9 for an upright 1080x1920 video); 4/3 when the
	 * size cannot be read.
	 */
	public static float getVideoRatio(String path)
	{
		int[] size = getVideoWidthHeight(path);
		if (size[0] == 0 || size[1] == 0)
		{
			// Fallback when either side is 0, which also avoids dividing by zero.
			return 4F / 3;
		}
		return size[1] * 1f / size[0];
	}

	/**
	 * The frame at the start of the video, or null.
	 */
	public static Bitmap getVideoFirstFrame(String path)
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try
		{
			retriever.setDataSource(path);
			// Takes the sync frame nearest to time 0, not a decoded exact frame.
			return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		}
		catch (RuntimeException e)
		{
			return null;
		}
		finally
		{
			try
			{
				retriever.release();
			}
			catch (IOException ignored)
			{
			}
		}
	}

	/**
	 * Joins the clips, in order, into one MP4 at outPath. The tracks (one video, one audio) are
	 * taken from the first clip; each next clip continues where the previous one ended.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static void appendMp4List(List<String> paths, String outPath) throws IOException
	{
		MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		int muxerVideoTrack = -1;
		int muxerAudioTrack = -1;
		MediaExtractor first = new MediaExtractor();
		try
		{
			// paths must not be empty. Every clip must have the same track formats as the first,
			// since all samples go to tracks made from its formats.
			first.setDataSource(paths.get(0));
			for (int i = 0; i < first.getTrackCount(); i++)
			{
				MediaFormat format = first.getTrackFormat(i);
				String mime = format.getString(MediaFormat.KEY_MIME);
				if (mime == null)
				{
					continue;
				}
				// Only the first video track and the first audio track are taken.
				if (mime.startsWith("video/") && muxerVideoTrack < 0)
				{
					muxerVideoTrack = muxer.addTrack(format);
				}
				else if (mime.startsWith("audio/") && muxerAudioTrack < 0)
				{
					muxerAudioTrack = muxer.addTrack(format);
				}
			}
		}
		finally
		{
			first.release();
		}
		// Must be set before start. Only the first clip's rotation is used for the whole output.
		muxer.setOrientationHint(getRotation(paths.get(0)));
		muxer.start();

		// Every sample must fit into this 1 MB buffer, or readSampleData fails.
		ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		long videoOffset = 0;
		long audioOffset = 0;
		try
		{
			for (String path : paths)
			{
				long videoEnd = copyTrack(path, "video/", muxer, muxerVideoTrack, videoOffset, buffer, info);
				long audioEnd = copyTrack(path, "audio/", muxer, muxerAudioTrack, audioOffset, buffer, info);
				// Both tracks of the next clip start after the longer track of this one.
				long end = Math.max(videoEnd, audioEnd);
				videoOffset = end;
				audioOffset = end;
			}
		}
		finally
		{
			muxer.stop();
			muxer.release();
		}
	}

	/**
	 * Writes the clip's first track of the given kind to the muxer, shifted by offsetUs.
	 *
	 * @return the time just after the last sample written (offsetUs when there was none)
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private static long copyTrack(String path, String mimePrefix, MediaMuxer muxer, int muxerTrack, long offsetUs,
								  ByteBuffer buffer, MediaCodec.BufferInfo info) throws IOException
	{
		if (muxerTrack < 0)
		{
			return offsetUs;
		}
		MediaExtractor extractor = new MediaExtractor();
		long lastTime = offsetUs;
		try
		{
			extractor.setDataSource(path);
			int track = -1;
			long frameDuration = 0;
			for (int i = 0; i < extractor.getTrackCount(); i++)
			{
				MediaFormat format = extractor.getTrackFormat(i);
				String mime = format.getString(MediaFormat.KEY_MIME);
				if (mime != null && mime.startsWith(mimePrefix))
				{
					track = i;
					if (format.containsKey(MediaFormat.KEY_FRAME_RATE))
					{
						int frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
						// E.g. 30 fps gives 33333 µs, so a clip ends one frame after its last
						// frame starts. Audio formats carry no frame rate, so audio ends at its
						// last sample's time.
						frameDuration = frameRate > 0 ? 1000000L / frameRate : 0;
					}
					break;
				}
			}
			if (track < 0)
			{
				return offsetUs;
			}
			extractor.selectTrack(track);
			while (true)
			{
				int size = extractor.readSampleData(buffer, 0);
				if (size < 0)
				{
					break;
				}
				info.offset = 0;
				info.size = size;
				// Sample times start from the clip's own start; the offset moves them after the
				// previous clips.
				info.presentationTimeUs = extractor.getSampleTime() + offsetUs;
				// Only the sync flag is carried over to the muxer.
				info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
				muxer.writeSampleData(muxerTrack, buffer, info);
				// max, because samples can be stored out of presentation order.
				lastTime = Math.max(lastTime, info.presentationTimeUs + frameDuration);
				extractor.advance();
			}
		}
		finally
		{
			extractor.release();
		}
		return lastTime;
	}

	private static int getRotation(String path)
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try
		{
			retriever.setDataSource(path);
			return parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
		}
		catch (RuntimeException e)
		{
			return 0;
		}
		finally
		{
			try
			{
				retriever.release();
			}
			catch (IOException ignored)
			{
			}
		}
	}

	private static int parseInt(String value)
	{
		try
		{
			// Spaces are trimmed; null or unparsable text gives 0.
			return value == null ? 0 : Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
