package cn.garmevio.video;

/**
 * Native MP4 and audio tools: cutting a segment, muxing a video with an AAC track, setting the
 * rotation of an MP4 and converting MP3 to AAC. Times are in seconds. A negative result means the
 * call failed.
 */
public class NativeUtils {

    static {
        // Every method below is native and resolves against this library.
        System.loadLibrary("videoutils");
    }

    /**
     * Starts writing the part of inPath from start to end seconds into outPath; endMixing
     * finishes the file and gives the result.
     */
    public static native int mixVideoSegment(String inPath, String outPath, int start, int end);

    /**
     * Finishes the output begun by mixVideoSegment; its value is the result of the cut, negative
     * on failure.
     */
    public static native int endMixing();

    /**
     * Length of a media file in seconds, 0 when it cannot be read.
     */
    public static native float getDurationFromFile(String path);

    /**
     * Writes an AAC version of mp3Path to aacPath; a negative result means it failed.
     */
    public static native int MP3ToAAC(String mp3Path, String aacPath, String tempDir);

    /**
     * Writes the video track of videoPath with the AAC track of aacPath into outPath.
     */
    public static native int muxerMp4(String videoPath, String aacPath, String outPath, int flags);

    /**
     * Muxes like muxerMp4 and sets the rotation tag ("0", "90", "180", "270") of the video track.
     */
    public static native int setMp4Rotation(String videoPath, String aacPath, String outPath, String rotation, int flags);
}
