/*
 * Stand-in for the maker's closed audio conversion library (libaudiofactory.so). No conversion is
 * done: the conversions return -1 and write nothing, sample rate and channel count are 0. Only the
 * JNI functions the app calls are here; none of this is the maker's code.
 */
#include <jni.h>

/* MP3DeEncode.decode */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_decode(JNIEnv *env, jclass clazz, jstring mp3Path, jstring outPath)
{
    return -1;
}

/* MP3DeEncode.encode */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_encode(JNIEnv *env, jclass clazz, jstring inPcm, jstring mp3, jint channels, jint samplerate)
{
    return -1;
}

/* MP3DeEncode.getSamplerate */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_getSamplerate(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}

/* MP3DeEncode.getChannels */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_MP3DeEncode_getChannels(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}

/* AacEnDecoder.encodeAAC */
JNIEXPORT jint JNICALL Java_cn_garmevio_audio_AacEnDecoder_encodeAAC(JNIEnv *env, jclass clazz, jlong datasize, jint samplerates, jint channels, jstring muPath, jstring unAacPath)
{
    return -1;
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
