/*
 * Stand-in for the maker's closed GL helper library (libPocoGLES.so). No texture or program is
 * made: both calls return 0. Only the JNI functions the app calls are here; none of this is the
 * maker's code.
 */
#include <jni.h>

/* PGLNativeIpl.genNbindTexture */
JNIEXPORT jint JNICALL Java_cn_garmevio_pgles_PGLNativeIpl_genNbindTexture(JNIEnv *env, jclass clazz, jobject bitmap)
{
    return 0;
}

/* PGLNativeIpl.loadProgrambyname */
JNIEXPORT jint JNICALL Java_cn_garmevio_pgles_PGLNativeIpl_loadProgrambyname(JNIEnv *env, jclass clazz, jstring vertex, jstring frag)
{
    return 0;
}
