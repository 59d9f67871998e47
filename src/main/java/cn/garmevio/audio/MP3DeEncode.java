/*
 * Exposes static native methods from the audiofactory library, which is loaded once, when the
 * class is first initialised.
 */
package cn.garmevio.audio;

/**
 * Describe：MP3 转 PCM
 */
public class MP3DeEncode {
    static {
        System.loadLibrary("audiofactory");
    }

    public static native int decode(String mp3Path, String outPath);

    public static native int encode(String inPcm, String mp3,int channels,int samplerate);

    /**
     * 获取MP3文件的采样率
     */
    public static native int getSamplerate(String path);

    /**
     * 获取MP3文件的声道数
     */
    public static native int getChannels(String path);

}
