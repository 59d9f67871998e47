/*
 * Stand-in for the maker's closed blur library (libImageProcess.so). The blur returns 0 and leaves
 * the picture as it was. Only the JNI functions the app calls are here; none of this is the
 * maker's code.
 */
#include <jni.h>

/* ImageProcessJni.fakeGlassBeauty */
JNIEXPORT jint JNICALL Java_cn_garmevio_imagecore_ImageProcessJni_fakeGlassBeauty(JNIEnv *env, jclass clazz, jobject bmp, jint r, jint cr)
{
    return 0;
}
