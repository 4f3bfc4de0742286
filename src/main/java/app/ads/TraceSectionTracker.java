/*
 * Tracks nested trace sections up to 20 deep in shared static state, forwards them to TraceCompat,
 * and returns the elapsed milliseconds when a section ends. Calls must pair by name in last-in,
 * first-out order.
 */
package app.ads;

import androidx.annotation.RestrictTo;
import androidx.core.os.TraceCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TraceSectionTracker {
    private static final int MAX_DEPTH = 20;

    public static boolean initialized;

    public static boolean enabled;

    public static int depth;

    public static int overflowCount;

    /**
     * Both arrays are indexed up to MAX_DEPTH - 1, so they must hold at least 20 slots before
     * enabled is set.
     */
    public static long[] sectionStartTimes;

    public static String[] sectionNames;

    public static void beginSection(String sectionName) {
        if (!enabled)
            return;

        // Past 20 open sections, begins are only counted. The same number of later endSection
        // calls return 0 without popping a section.
        if (depth == MAX_DEPTH) {
            overflowCount++;
            return;
        }

        sectionNames[depth] = sectionName;
        sectionStartTimes[depth] = System.nanoTime();

        TraceCompat.beginSection(sectionName);

        depth++;
    }

    public static float endSection(String sectionName) {
        if (overflowCount > 0) {
            overflowCount--;
            return 0;
        }

        if (!enabled)
            return 0;

        depth--;

        if (depth == -1)
            throw new IllegalStateException("Can't end trace section. There are none.");

        if (!sectionName.equals(sectionNames[depth])) {
            throw new IllegalStateException("Unbalanced trace call " + sectionName + ". Expected " + sectionNames[depth] + ".");
        }

        TraceCompat.endSection();

        // Converts nanoseconds to milliseconds; for example, 2,500,000 ns gives 2.5.
        return (System.nanoTime() - sectionStartTimes[depth]) / 1000000f;
    }

}
