/*
 * Declares static native methods backed by the audiofactory library, which the static block loads
 * when the class is first initialised, so the library must be packaged for the device's ABI before
 * any method here is called.
 */
package cn.garmevio.audio;

/**
 * Describe：PCM 转 AAC
 */
public class AacEnDecoder {
    static {
        System.loadLibrary("audiofactory");
    }

    public static native int decodeAAC1(String pcmPath,String M3u8FileName);

    public static native int encodeAAC(long datasize,int samplerates,int channels,String muPath,String unAacPath);

    @Deprecated
    public static native int AACEncoderOpen(String path, int samplerate, int channelCount);
    @Deprecated
    public static native int AacWrite(byte[] buf,int len);
    @Deprecated
    public static native int AACEncoderClose();

    /**
     * 获取AAC文件的采样率
     */
    public static native int getSamplerate(String path);

    /**
     * 获取AAC文件的声道数
     */
    public static native int getChannels(String path);

}
