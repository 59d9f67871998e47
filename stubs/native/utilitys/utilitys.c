/*
 * Stand-in for the maker's closed utility library (libutilitys.so, loaded by
 * cn.garmevio.utils.JniUtils). No code of the app calls its functions, so it holds none; it is
 * there so that loading the library succeeds. None of this is the maker's code.
 */
#include <jni.h>
