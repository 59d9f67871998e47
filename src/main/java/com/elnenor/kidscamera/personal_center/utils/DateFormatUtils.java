package com.elnenor.kidscamera.personal_center.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the personal centre, in the default time zone.
 */
public class DateFormatUtils {

    /**
     * A picked date as year-month-day with zero padding, e.g. 2020-01-05.
     */
    public static String getTime(Date date) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * A timestamp in milliseconds as a Chinese date, e.g. 2019年3月7日.
     */
    public static String getChineseDate(Long timeStamp) {
        // The Long is unboxed, so a null timeStamp throws.
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(new Date(timeStamp));
    }

    /**
     * Time of a message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year,
     * "yyyy-MM-dd" before that.
     */
    public static String initTime(long timeStamp) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp);
        Date date = new Date(timeStamp);
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            // Days are compared only within one year. The 1st of January shows the day before in
            // yyyy-MM-dd, not as 昨天. A future time gives a negative count and takes the MM-dd
            // HH:mm form.
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
