package cn.garmevio.audio;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Audio helpers for background music: the length of a music file, and an AAC file that repeats
 * an MP3 until it is as long as a video.
 */
public class AudioUtils {

	/**
	 * Length in seconds; 0 when the file cannot be read.
	 */
	public static double getAudioDuration(String path) {
		if (TextUtils.isEmpty(path) || !new File(path).exists()) {
			return 0;
		}
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			if (TextUtils.isEmpty(ms)) {
				return 0;
			}
			// METADATA_KEY_DURATION is in milliseconds, so "2500" gives 2.5 seconds. A non-numeric
			// value throws NumberFormatException, which the catch below turns into 0.
			return Long.parseLong(ms) / 1000.0;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return 0;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Decodes the MP3 to PCM, repeats the PCM until it lasts duration seconds and encodes that to
	 * AAC at aacPath. The PCM files are written next to aacPath and deleted afterwards.
	 *
	 * @return the encoder's result, or -1 when the MP3 gives no sound
	 */
	public static int repeatAudio(String mp3Path, String aacPath, float duration) {
		String pcmPath = aacPath + ".pcm";
		String repeatPath = aacPath + ".repeat.pcm";
		try {
			MP3DeEncode.decode(mp3Path, pcmPath);
			int sampleRate = MP3DeEncode.getSamplerate(mp3Path);
			int channels = MP3DeEncode.getChannels(mp3Path);
			File pcm = new File(pcmPath);
			// A missing or empty PCM file returns here. This keeps repeatFile from looping forever
			// on a source with no bytes.
			if (sampleRate <= 0 || channels <= 0 || !pcm.exists() || pcm.length() <= 0) {
				return -1;
			}
			// 16-bit samples: e.g. 44100 Hz stereo for 10 s is 1,764,000 bytes.
			long need = (long) (duration * sampleRate * channels * 2);
			long written = repeatFile(pcm, new File(repeatPath), need);
			return AacEnDecoder.encodeAAC(written, sampleRate, channels, repeatPath, aacPath);
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		} finally {
			// Both PCM files are removed on every exit, including the early -1 return and
			// exceptions, so they never stay next to aacPath.
			new File(pcmPath).delete();
			new File(repeatPath).delete();
		}
	}

	/**
	 * Copies src into dst, starting src again each time it ends, until exactly need bytes are
	 * written. src must not be empty, or the outer loop never ends.
	 */
	private static long repeatFile(File src, File dst, long need) throws IOException {
		byte[] buf = new byte[8192];
		long written = 0;
		OutputStream out = new FileOutputStream(dst);
		try {
			while (written < need) {
				InputStream in = new FileInputStream(src);
				try {
					int n;
					while (written < need && (n = in.read(buf)) > 0) {
						// The last pass is cut short so the total is exactly need, even part way
						// through a buffer.
						int len = (int) Math.min(n, need - written);
						out.write(buf, 0, len);
						written += len;
					}
				} finally {
					in.close();
				}
			}
		} finally {
			out.close();
		}
		return written;
	}
}
