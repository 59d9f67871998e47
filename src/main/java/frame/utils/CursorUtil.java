/*
 * Reads columns from a Cursor without letting any exception escape, and returns a fallback value
 * instead.
 */
package frame.utils;

import android.database.Cursor;

public class CursorUtil {


    /**
     * Returns 0 if the read throws, which includes an invalid index or a null cursor.
     */
    public static int getInt(Cursor cursor, int index) {
        int result=0;
        try {
            result = cursor.getInt(index);
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Returns defaultValue only when the read throws. A value that reads normally is returned even
     * if it is 0.
     */
    public static int getInt(Cursor cursor, int index, int defaultValue) {
        int result = 0;
        try {
            result = cursor.getInt(index);
        } catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }


    public static long getLong(Cursor cursor, int index) {
        long result = 0;
        try {
            result = cursor.getLong(index);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * When the read throws, the int defaultValue is widened to long.
     */
    public static long getLong(Cursor cursor, int index, int defaultValue) {
        long result = 0;
        try {
            result = cursor.getLong(index);
        } catch (Exception e) {
            result = defaultValue;

        }
        return result;
    }

    /**
     * Returns an empty string if the read throws. Otherwise it returns whatever cursor.getString
     * gives.
     */
    public static String getString(Cursor cursor, int index) {
        String result = "";
        try {
            result = cursor.getString(index);
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Works like the method above, except that defaultValue replaces the empty string on failure.
     */
    public static String getString(Cursor cursor, int index, String defaultValue) {
        String result = "";
        try {
            result = cursor.getString(index);
        } catch (Exception e) {
            result = defaultValue;

        }
        return result;
    }


}
