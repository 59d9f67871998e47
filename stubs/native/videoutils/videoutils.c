/*
 * Stand-in for the maker's closed MP4 tools (libvideoutils.so, loaded by
 * cn.garmevio.video.NativeUtils). Each call hands its work on to Debian's ffmpeg or ffprobe
 * (debian_ffmpeg.h): a segment is cut (encoded again, so that it ends at its last second), MP3
 * becomes AAC, a video gets an AAC track (and a rotation tag). 0 when ffmpeg succeeds, -1 when it fails. Only the JNI functions the app
 * calls are here; none of this is the maker's code.
 */
#include "../debian_ffmpeg.h"

/* The result endMixing reports for the last mixVideoSegment. */
static int last_mix_result = -1;


/* NativeUtils.mixVideoSegment */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_mixVideoSegment(JNIEnv *env, jclass clazz, jstring inPath, jstring outPath, jint start, jint end)
{
    const char *in = chars(env, inPath), *out = chars(env, outPath);
    char from[16], length[16];
    snprintf(from, sizeof from, "%d", start);
    snprintf(length, sizeof length, "%d", end - start);
    char *argv[] = {"ffmpeg", "-y", "-v", "error", "-ss", from, "-i", (char *) in, "-t", length,
                    "-preset", "ultrafast", (char *) out, NULL};
    last_mix_result = in && out && end > start ? run_ffmpeg(argv, NULL, 0) : -1;
    release(env, inPath, in);
    release(env, outPath, out);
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
    const char *p = chars(env, path);
    double seconds = probe(p, NULL, "format=duration");
    release(env, path, p);
    return (jfloat) seconds;
}

/* NativeUtils.MP3ToAAC */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_MP3ToAAC(JNIEnv *env, jclass clazz, jstring mp3Path, jstring aacPath, jstring tempDir)
{
    const char *in = chars(env, mp3Path), *out = chars(env, aacPath);
    char *argv[] = {"ffmpeg", "-y", "-v", "error", "-i", (char *) in, "-vn", "-c:a", "aac", (char *) out, NULL};
    int rc = in && out ? run_ffmpeg(argv, NULL, 0) : -1;
    release(env, mp3Path, in);
    release(env, aacPath, out);
    return rc;
}

/* The picture of video with the sound of aac in out, as long as the video; rotation tags it when given. */
static int mux(JNIEnv *env, jstring videoPath, jstring aacPath, jstring outPath, jstring rotation)
{
    const char *video = chars(env, videoPath), *aac = chars(env, aacPath), *out = chars(env, outPath);
    const char *rotate = chars(env, rotation);
    char length[32], tag[32];
    snprintf(length, sizeof length, "%f", probe(video, NULL, "format=duration"));
    snprintf(tag, sizeof tag, "rotate=%s", rotate ? rotate : "");
    char *argv[20] = {"ffmpeg", "-y", "-v", "error", "-i", (char *) video, "-i", (char *) aac,
                      "-map", "0:v:0", "-map", "1:a:0", "-c", "copy", "-t", length};
    int n = 16;
    if (rotate) { argv[n++] = "-metadata:s:v:0"; argv[n++] = tag; }
    argv[n++] = (char *) out;
    argv[n] = NULL;
    int rc = video && aac && out ? run_ffmpeg(argv, NULL, 0) : -1;
    release(env, videoPath, video);
    release(env, aacPath, aac);
    release(env, outPath, out);
    release(env, rotation, rotate);
    return rc;
}

/* NativeUtils.muxerMp4 */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_muxerMp4(JNIEnv *env, jclass clazz, jstring videoPath, jstring aacPath, jstring outPath, jint flags)
{
    return mux(env, videoPath, aacPath, outPath, NULL);
}

/* NativeUtils.setMp4Rotation */
JNIEXPORT jint JNICALL Java_cn_garmevio_video_NativeUtils_setMp4Rotation(JNIEnv *env, jclass clazz, jstring videoPath, jstring aacPath, jstring outPath, jstring rotation, jint flags)
{
    return mux(env, videoPath, aacPath, outPath, rotation);
}
