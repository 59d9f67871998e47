/*
 * Stand-in for the maker's closed audio conversion library (libaudiofactory.so). The calls that
 * AudioUtils.repeatAudio makes hand their work on to Debian's ffmpeg or ffprobe (debian_ffmpeg.h):
 * MP3DeEncode decodes music to 16-bit PCM at its own rate and channels and reads those, and
 * AacEnDecoder.encodeAAC encodes such PCM to AAC; 0 when ffmpeg succeeds, -1 when it fails. The
 * other calls do no conversion: they return -1 and write nothing, a rate or channel count is 0.
 * Only the JNI functions the app calls are here; none of this is the maker's code.
 */
#include "../debian_ffmpeg.h"

/* MP3DeEncode.decode */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_decode(JNIEnv *env, jclass clazz, jstring mp3Path, jstring outPath)
{
    const char *in = chars(env, mp3Path), *out = chars(env, outPath);
    char *argv[] = {"ffmpeg", "-y", "-v", "error", "-i", (char *) in, "-vn", "-f", "s16le", "-c:a", "pcm_s16le", (char *) out, NULL};
    int rc = in && out ? run_ffmpeg(argv, NULL, 0) : -1;
    release(env, mp3Path, in);
    release(env, outPath, out);
    return rc;
}

/* MP3DeEncode.encode */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_encode(JNIEnv *env, jclass clazz, jstring inPcm, jstring mp3, jint channels, jint samplerate)
{
    return -1;
}

/* MP3DeEncode.getSamplerate */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_getSamplerate(JNIEnv *env, jclass clazz, jstring path)
{
    const char *p = chars(env, path);
    int rate = (int) probe(p, "a:0", "stream=sample_rate");
    release(env, path, p);
    return rate;
}

/* MP3DeEncode.getChannels */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_getChannels(JNIEnv *env, jclass clazz, jstring path)
{
    const char *p = chars(env, path);
    int channels = (int) probe(p, "a:0", "stream=channels");
    release(env, path, p);
    return channels;
}

/* AacEnDecoder.encodeAAC */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_AacEnDecoder_encodeAAC(JNIEnv *env, jclass clazz, jlong datasize, jint samplerates, jint channels, jstring muPath, jstring unAacPath)
{
    const char *in = chars(env, muPath), *out = chars(env, unAacPath);
    char rate[16], count[16];
    snprintf(rate, sizeof rate, "%d", samplerates);
    snprintf(count, sizeof count, "%d", channels);
    char *argv[] = {"ffmpeg", "-y", "-v", "error", "-f", "s16le", "-ar", rate, "-ac", count, "-i", (char *) in,
                    "-c:a", "aac", (char *) out, NULL};
    int rc = in && out ? run_ffmpeg(argv, NULL, 0) : -1;
    release(env, muPath, in);
    release(env, unAacPath, out);
    return rc;
}

/* AacEnDecoder.getSamplerate */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_AacEnDecoder_getSamplerate(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}

/* AacEnDecoder.getChannels */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_AacEnDecoder_getChannels(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}
