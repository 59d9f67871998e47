/*
 * Loads the native library sf on first use and exposes a native Init taking a Context.
 */
package cn.garmevio.mybug;

import android.content.Context;

public class Bug {
    static {
        System.loadLibrary("sf");
    }

    public static void Init() {
    }

    public static native void Init(Context context);
}
