/*
 * Time, date and duration text for the home panel, built on DateTimeUtils' default-locale
 * formatting.
 */
package core;

import common.DateTimeUtils;

import java.util.Locale;

public class DateFormatterHelper {

    public static String formatTime(long time) {
        return DateTimeUtils.format("HH:mm", time);
    }

    public static String formatDate() {
        // One string with the month/day and then the full weekday name.
        return DateTimeUtils.format("MM/dd EEEE", System.currentTimeMillis());
    }

    /** A duration as hours and minutes, e.g. 5400000 ms gives "01:30". */
    public static String formatDuration(long ms) {
        // Negative durations clamp to 0, and hours are not capped: 360000000 ms is 6000 minutes,
        // which gives "100:00".
        long minutes = Math.max(0, ms) / 60000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
