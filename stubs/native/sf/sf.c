/*
 * Stand-in for the maker's closed crash reporting library (libsf.so). Init does nothing. Only the
 * JNI functions the app calls are here; none of this is the maker's code.
 */
#include <jni.h>

/* Bug.Init */
JNIEXPORT void JNICALL Java_cn_garmevio_mybug_Bug_Init(JNIEnv *env, jclass clazz, jobject context)
{
    (void)env; (void)clazz;
}
