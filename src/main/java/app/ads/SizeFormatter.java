package app.ads;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** A byte count as the screens show it: {number, unit}, e.g. 1536 -> {"1.5", "KB"}, 0 -> {"0", "B"}. */
public class SizeFormatter {
    public static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String[] format(long bytes) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value), UNITS[unit]};
    }
}
