package cn.garmevio.tianutils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen data shared by the views: the usable and the real (with system bars) screen size in
 * pixels and the density (m_resScale, 2 on an xhdpi screen). InitData fills it; sizes designed
 * for an xhdpi screen or a 720-pixel-wide screen are converted with PxToDpi_xhdpi and
 * getRealPixel_720P.
 */
public class ShareData {

    public static int m_screenWidth;
    public static int m_screenHeight;
    public static int m_screenRealWidth;
    public static int m_screenRealHeight;
    /**
     * Stays 2 until InitData runs, so conversions before that assume xhdpi.
     */
    public static float m_resScale = 2f;

    public static void InitData(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // An Activity is used as it is; other contexts go through the application context.
        WindowManager wm = (WindowManager) (context instanceof Activity ? context : context.getApplicationContext())
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm != null ? wm.getDefaultDisplay() : null;
        if (display != null) {
            display.getMetrics(dm);
        } else {
            // Without a display the resources' metrics stand in, and the real size then equals the
            // usable size.
            dm = context.getResources().getDisplayMetrics();
        }
        m_screenWidth = dm.widthPixels;
        m_screenHeight = dm.heightPixels;
        m_resScale = dm.density;

        if (display != null) {
            DisplayMetrics real = new DisplayMetrics();
            // getRealMetrics includes the system bars, so the real size is at least the usable
            // one.
            display.getRealMetrics(real);
            m_screenRealWidth = real.widthPixels;
            m_screenRealHeight = real.heightPixels;
        } else {
            m_screenRealWidth = m_screenWidth;
            m_screenRealHeight = m_screenHeight;
        }
    }

    public static int getScreenW() {
        return m_screenWidth;
    }

    public static int getScreenH() {
        return m_screenHeight;
    }

    /**
     * A size in pixels of an xhdpi design (density 2) on this screen.
     */
    public static int PxToDpi_xhdpi(int size) {
        // Rounded to the nearest pixel; e.g. 100 on a density 3 screen gives 150.
        return (int) (size * m_resScale / 2f + 0.5f);
    }

    /**
     * A size in pixels of a 720-pixel-wide design on this screen's width.
     */
    public static int getRealPixel_720P(int size) {
        // E.g. 100 on a 1080-wide screen gives 150. size * m_screenWidth is int arithmetic done
        // before the division.
        return (int) (size * m_screenWidth / 720f + 0.5f);
    }
}
