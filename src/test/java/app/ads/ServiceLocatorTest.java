/*
 * Checks two ServiceLocator behaviours. An interface with no implementation makes get throw
 * IllegalStateException, and every lookup of CountdownTimer returns a new instance, so stopping
 * one timer leaves the other ticking.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    public interface Missing {
    }

    @Test(expected = IllegalStateException.class)
    public void anInterfaceWithoutImplementationIsReported() {
        ServiceLocator.getInstance().get(Missing.class);
    }

    @Test
    public void eachTimerLookupIsItsOwnSoAStopDoesNotStopTheOther() {
        common.CountdownTimer splash = ServiceLocator.getInstance().get(common.CountdownTimer.class);
        common.CountdownTimer work = ServiceLocator.getInstance().get(common.CountdownTimer.class);
        assertNotSame(splash, work);
        List<Long> splashTicks = new ArrayList<>();
        List<Long> workTicks = new ArrayList<>();
        splash.start(2000, 0, splashTicks::add);
        // work's callback gets 1 at 1000 ms, then 2 and 3 at each further second. splash gets no
        // ticks before it is stopped.
        work.start(1000, 1000, workTicks::add);

        // Idling 999 ms and then 1 ms places work's first tick at exactly 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, workTicks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, workTicks.size());
        splash.stop();
        // Across these 2000 ms work ticks at 2000 and 3000, while splash, stopped at 1000 ms,
        // never fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, splashTicks.size());
        assertEquals(List.of(1L, 2L, 3L), workTicks);

        work.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // After stop, 5000 more ms add no ticks.
        assertEquals(3, workTicks.size());
    }
}
