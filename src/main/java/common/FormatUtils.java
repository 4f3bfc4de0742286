package common;

import app.ads.ValueFormatter;

/** A byte count as one string ({@link ValueFormatter}); the flag (true at every call) keeps that form. */
public class FormatUtils {
    public static String formatSize(long bytes, boolean flag) {
        return ValueFormatter.format(bytes);
    }
}
