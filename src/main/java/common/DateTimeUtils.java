/*
 * Formats the current time, date and weekday as text in the device's default locale. A new
 * SimpleDateFormat is built on each call, so no formatter is shared between threads.
 */
package common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    public static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getTime() {
        return format("HH:mm", System.currentTimeMillis());
    }

    public static String getDate(Context context) {
        // MM/dd gives a two-digit month and day, with the month first.
        return format("MM/dd", System.currentTimeMillis());
    }

    public static String getWeek(Context context) {
        // EEEE gives the full weekday name in the default locale.
        return format("EEEE", System.currentTimeMillis());
    }
}
