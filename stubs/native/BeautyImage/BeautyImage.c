/*
 * Stand-in for the maker's closed image codec library (libBeautyImage.so). No file format is
 * recognised (the CheckIf calls return 0, so callers decode with BitmapFactory); the decode calls
 * hand the data to android.graphics.BitmapFactory. Only the JNI functions the app calls are here;
 * none of this is the maker's code.
 */
#include <jni.h>

/* BitmapFactory.Options with inSampleSize set, or NULL. */
static jobject sample_options(JNIEnv *env, jint scale)
{
    jclass cls = (*env)->FindClass(env, "android/graphics/BitmapFactory$Options");
    if (cls == NULL) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "()V");
    jobject opts = (*env)->NewObject(env, cls, ctor);
    jfieldID f = (*env)->GetFieldID(env, cls, "inSampleSize", "I");
    if (opts != NULL && f != NULL) (*env)->SetIntField(env, opts, f, scale > 0 ? scale : 1);
    return opts;
}

static jobject decode_file(JNIEnv *env, jstring path, jint scale)
{
    jclass bf = (*env)->FindClass(env, "android/graphics/BitmapFactory");
    if (bf == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, bf, "decodeFile",
        "(Ljava/lang/String;Landroid/graphics/BitmapFactory$Options;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, bf, m, path, sample_options(env, scale));
}


/* ImageUtils.DecodeJpg */
JNIEXPORT jobject JNICALL Java_cn_garmevio_imagecore_ImageUtils_DecodeJpg(JNIEnv *env, jclass clazz, jbyteArray data, jint scale)
{
    if (data == NULL) return NULL;
    jclass bf = (*env)->FindClass(env, "android/graphics/BitmapFactory");
    if (bf == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, bf, "decodeByteArray",
        "([BIILandroid/graphics/BitmapFactory$Options;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, bf, m, data, 0, (*env)->GetArrayLength(env, data),
        sample_options(env, scale));
}

/* ImageUtils.CheckIfJpg */
JNIEXPORT jint JNICALL Java_cn_garmevio_imagecore_ImageUtils_CheckIfJpg(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}

/* ImageUtils.CheckIfPng */
JNIEXPORT jint JNICALL Java_cn_garmevio_imagecore_ImageUtils_CheckIfPng(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}

/* ImageUtils.CheckIfFastBmp */
JNIEXPORT jint JNICALL Java_cn_garmevio_imagecore_ImageUtils_CheckIfFastBmp(JNIEnv *env, jclass clazz, jstring path)
{
    return 0;
}

/* ImageUtils.ReadJpg */
JNIEXPORT jobject JNICALL Java_cn_garmevio_imagecore_ImageUtils_ReadJpg(JNIEnv *env, jclass clazz, jstring path, jint scale)
{
    return decode_file(env, path, scale);
}

/* ImageUtils.ReadPng */
JNIEXPORT jobject JNICALL Java_cn_garmevio_imagecore_ImageUtils_ReadPng(JNIEnv *env, jclass clazz, jstring path, jint scale)
{
    return decode_file(env, path, scale);
}

/* ImageUtils.ReadFastBmp */
JNIEXPORT jobject JNICALL Java_cn_garmevio_imagecore_ImageUtils_ReadFastBmp(JNIEnv *env, jclass clazz, jstring path, jint scale)
{
    return NULL;
}
