package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
    public interface Store {
    }

    public static class StoreImpl implements Store {
    }

    public interface Tracker {
    }

    public static class TrackerConfig implements Tracker {
    }

    public interface Missing {
    }

    @Test
    public void everyLocatorNameReturnsTheOneSharedImplementation() {
        Store store = common.ModuleHub.getInstance().get(Store.class);
        assertTrue(store instanceof StoreImpl);
        assertSame(store, ControllerServiceHub.getFactory().create(Store.class));
        assertSame(store, core.ServiceFactory.getInstance().createInstance(Store.class));
        assertSame(store, AppContextHolder.get().getService(Store.class));

        ServiceRegistry.register(Tracker.class, TrackerConfig.class, true);
        Tracker tracker = common.ManagerHolder.getInstance().get(Tracker.class);
        assertTrue(tracker instanceof TrackerConfig);
        assertSame(tracker, common.ModuleHub.getInstance().create(Tracker.class, TrackerConfig.class));
    }

    @Test(expected = IllegalStateException.class)
    public void anInterfaceWithoutImplementationIsReported() {
        ServiceLocator.getInstance().get(Missing.class);
    }

    @Test
    public void eachTimerLookupIsItsOwnSoAStopDoesNotStopTheOther() {
        common.CountdownTimer splash = common.ServiceLocator.getInstance().get(common.CountdownTimer.class);
        common.CountdownTimer work = common.ServiceLocator.getInstance().get(common.CountdownTimer.class);
        assertNotSame(splash, work);
        List<Long> splashTicks = new ArrayList<>();
        List<Long> workTicks = new ArrayList<>();
        splash.start(2000, 0, splashTicks::add);
        work.start(1000, 1000, workTicks::add);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, workTicks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, workTicks.size());
        splash.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, splashTicks.size());
        assertEquals(List.of(1L, 2L, 3L), workTicks);

        work.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(3, workTicks.size());
    }

    @Test
    public void aOneShotTimerTicksOnceAfterItsDelay() {
        List<Long> ticks = new ArrayList<>();
        new ProgressTimer().start(2000, 0, ticks::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, ticks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(List.of(1L), ticks);
    }

    @Test
    public void aKeyWrittenUnderOnePreferencesNameIsReadUnderAnother() {
        ServiceLocator.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
        PrefsStore.putInt("app_lock_clean_show", 1);
        assertEquals(1, core.PrefsUtil.get(ServiceRegistry.getContext()).getInt("app_lock_clean_show", 0));
    }
}
