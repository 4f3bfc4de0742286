package app.ads;

/** A byte count as one string, number and unit joined ({@link SizeFormatter}), e.g. "12MB", "0B". */
public class ValueFormatter {
    public static String format(long bytes) {
        String[] parts = SizeFormatter.format(bytes);
        return parts[0] + parts[1];
    }
}
