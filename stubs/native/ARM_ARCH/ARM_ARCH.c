/*
 * Stand-in for libARM_ARCH.so, the Android ARM library inside the served FFmpegAndroid package
 * (com.writingminds:FFmpegAndroid), which a desktop JVM cannot load. Its one JNI call names the CPU:
 * here it answers this machine's architecture from uname(), which is no ARMv7, so the package reports
 * that its ffmpeg binary is not supported on this host (the app catches that and goes on).
 */
#include <jni.h>
#include <sys/utsname.h>

JNIEXPORT jstring JNICALL Java_com_github_hiteshsondhi88_libffmpeg_ArmArchHelper_cpuArchFromJNI(JNIEnv *env, jobject self)
{
    struct utsname name;
    if (uname(&name) != 0) {
        return (*env)->NewStringUTF(env, "unknown");
    }
    return (*env)->NewStringUTF(env, name.machine);
}
