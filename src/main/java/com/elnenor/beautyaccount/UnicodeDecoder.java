/*
 * Replaces each match of unicodePattern in a string with the character whose code is the match's
 * first group read as hex, and copies the text between matches unchanged. SignUtil.buildQuery
 * calls it before URL-encoding the signing string.
 */
package com.elnenor.beautyaccount;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * @Description: Unicode解码 
 */
public class UnicodeDecoder {
    public static Pattern unicodePattern = Pattern.compile("");

    /**
     * 将包含Unicode字符的String中的Unicode字符转换为String
     */
    public static String decodeUnicode(String str) {
        @SuppressWarnings("CharsetObjectCanBeUsed") Charset set = Charset.forName("UTF-16");
        Matcher m = unicodePattern.matcher(str);
        int start = 0;
        int start2 = 0;
        StringBuffer sb = new StringBuffer();
        // Each pass copies the text before the match, then appends the decoded char and resumes at
        // the match's end.
        while (m.find(start)) {
            start2 = m.start();
            if (start2 > start) {
                String seg = str.substring(start, start2);
                sb.append(seg);
            }
            String code = m.group(1);
            // group(1) must be hex text; only its low 16 bits are used below.
            int i = Integer.valueOf(code, 16);
            // The code fills the first two bytes big-endian and the last two stay zero. UTF-16
            // decodes them to the char plus U+0000, which trim strips: "0041" becomes "A". A
            // control char such as "0009" is trimmed away too.
            byte[] bb = new byte[4];
            bb[0] = (byte) ((i >> 8) & 0xFF);
            bb[1] = (byte) (i & 0xFF);
            ByteBuffer b = ByteBuffer.wrap(bb);
            sb.append(String.valueOf(set.decode(b)).trim());
            start = m.end();
        }
        start2 = str.length();
        // Copies whatever follows the last match.
        if (start2 > start) {
            String seg = str.substring(start, start2);
            sb.append(seg);
        }
        return sb.toString();
    }
}
