/*
 * Stand-in for libARM_ARCH.so, the Android ARM library inside the served FFmpegAndroid package
 * (com.writingminds:FFmpegAndroid), which a desktop JVM cannot load. Its one JNI call names the CPU:
 * it answers as the ARMv7 device (Robolectric's ABI is armeabi-v7a) whose ffmpeg binary the
 * ffmpeg stand-in beside it takes the place of, so the package loads that binary.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_github_hiteshsondhi88_libffmpeg_ArmArchHelper_cpuArchFromJNI(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "armeabi-v7a");
}
