/*
 * Logs a long message in pieces of at most maxStrLength characters. Each piece is logged at debug
 * level under one fixed tag, with the given tag as its prefix.
 */
package frame.utils;

import android.util.Log;

/**
 * 分段打印长文本
 */
public class PrintUtil {
    public static void printLog(String tag, String msg, int maxStrLength) {
        int msgLength = msg.length();
        int start = 0;
        int end = maxStrLength;
        // Rounds up: 250 characters with a limit of 100 give 3 pieces of 100, 100 and 50. A
        // maxStrLength of 0 makes this division throw.
        int count = msgLength / maxStrLength;
        if (msgLength % maxStrLength > 0) {
            count += 1;
        }
        for (int i = 0; i < count; i++) {
            start = i * maxStrLength;
            end = (i + 1) * maxStrLength;
            if (end > msgLength) {
                end = msgLength;
            }
            Log.d("MaterialStickerService", tag + msg.substring(start, end));
        }
    }
}
