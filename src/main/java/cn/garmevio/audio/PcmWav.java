/*
 * Declares one native call taking a WAV path and a PCM output path.
 */
package cn.garmevio.audio;

/**
 * Describe：WAV转PCM
 */
public class PcmWav {
    static {
        System.loadLibrary("audiofactory");
    }

    public static native int wavToPcm(String wavPath, String pcmPath);
}
