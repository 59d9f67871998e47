/*
 * Stand-in for the maker's closed MP4 tools (libvideoutils.so, loaded by
 * cn.garmevio.video.NativeUtils). No video is cut or muxed: each call copies its input video to
 * the output path unchanged (like a filter that leaves the picture as it was) and returns 0; a
 * duration is 0. Only the JNI functions the app calls are here; none of this is the maker's code.
 */
#include <jni.h>
#include <stdio.h>

/* Copies the file at the Java path src to the Java path dst; returns 0 or -1. */
static int copy_file(JNIEnv *env, jstring src, jstring dst)
{
    if (src == NULL || dst == NULL) return -1;
    const char *s = (*env)->GetStringUTFChars(env, src, NULL);
    const char *t = (*env)->GetStringUTFChars(env, dst, NULL);
    int rc = -1;
    FILE *in = s ? fopen(s, "rb") : NULL;
    FILE *out = (in && t) ? fopen(t, "wb") : NULL;
    if (in && out) {
        char buf[65536];
        size_t n;
        rc = 0;
        while ((n = fread(buf, 1, sizeof buf, in)) > 0) {
            if (fwrite(buf, 1, n, out) != n) { rc = -1; break; }
        }
    }
    if (in) fclose(in);
    if (out) fclose(out);
    if (s) (*env)->ReleaseStringUTFChars(env, src, s);
    if (t) (*env)->ReleaseStringUTFChars(env, dst, t);
    return rc;
}

/* The result endMixing reports for the last mixVideoSegment. */
static int last_mix_result = -1;


/* NativeUtils.mixVideoSegment */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_mixVideoSegment(JNIEnv *env, jclass clazz, jstring inPath, jstring outPath, jint start, jint end)
{
    last_mix_result = copy_file(env, inPath, outPath);
    return last_mix_result;
}

/* NativeUtils.endMixing */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_endMixing(JNIEnv *env, jclass clazz)
{
    int rc = last_mix_result;
    last_mix_result = -1;
    return rc;
}

/* NativeUtils.getDurationFromFile */
JNIEXPORT jfloat JNICALL Java_cn_garmevio_video_NativeUtils_getDurationFromFile(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}

/* NativeUtils.MP3ToAAC */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_MP3ToAAC(JNIEnv *env, jclass clazz, jstring mp3Path, jstring aacPath, jstring tempDir)
{
    return copy_file(env, mp3Path, aacPath);
}

/* NativeUtils.muxerMp4 */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_muxerMp4(JNIEnv *env, jclass clazz, jstring videoPath, jstring aacPath, jstring outPath, jint flags)
{
    return copy_file(env, videoPath, outPath);
}

/* NativeUtils.setMp4Rotation */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_setMp4Rotation(JNIEnv *env, jclass clazz, jstring videoPath, jstring aacPath, jstring outPath, jstring rotation, jint flags)
{
    return copy_file(env, videoPath, outPath);
}
