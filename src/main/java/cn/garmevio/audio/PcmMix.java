/*
 * Declares a single native call taking two PCM paths, an output path and two weights.
 */
package cn.garmevio.audio;

/**
 * Describe：pcm混音
 */
public class PcmMix {
    static {
        System.loadLibrary("audiofactory");
    }

    public static native int mixPcm(String pcmPath1, String pcmPath2, String outPath, double percentage1, double percentage2);

}
