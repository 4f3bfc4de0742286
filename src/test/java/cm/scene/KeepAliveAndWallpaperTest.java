/*
 * Covers the services that keep the app running, the live wallpaper screen and the throttle on
 * config requests. RemoteWork starts with the app, starts WorkService every 60 s, and holds a wake
 * lock after the screen turns off that it releases on destroy. WallSettingActivity asks the system
 * to set LiveWallPaperService. Its result leads to HomeActivity, the outcome is stored in
 * PrefsStore, and the screen finishes. SceneReceiver records each config request time in the
 * "config" preferences and skips a request until an interval has passed.
 */
package cm.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.ads.PrefsStore;

import cm.scene.receiver.SceneReceiver;
import cm.wallpaper.core.LiveWallPaperService;
import cm.wallpaper.ui.WallSettingActivity;

import com.quameza.app.RemoteWork;
import com.quameza.app.WorkService;
import com.quameza.app.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveAndWallpaperTest {

    @Test
    public void remoteWorkStartsWorkServiceEveryMinute() {
        Application app = RuntimeEnvironment.getApplication();
        // started with the app
        assertEquals(RemoteWork.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        RemoteWork service = Robolectric.buildService(RemoteWork.class).create().get();
        // No start happens in the first 59 s after create. The first start comes at 60 s, and
        // another follows 60 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(shadowOf(service).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(WorkService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotNull(shadowOf(service).getNextStartedService());
    }

    @Test
    public void remoteWorkLetsGoOfTheWakeLockWhenDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<RemoteWork> controller = Robolectric.buildService(RemoteWork.class).create();
        // The screen-off broadcast is delivered on the main looper, so the idle is needed before
        // the wake lock can be checked.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void workServiceTicksUntilStopped() {
        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<WorkService> controller = Robolectric.buildService(WorkService.class).create().startCommand(0, 1);
        WorkService service = controller.get();
        assertTrue(service.b());
        controller.destroy();
        assertFalse(service.b());
        // lastTickSeconds is set above zero by the time the service is destroyed.
        assertTrue(service.lastTickSeconds > 0);
    }

    @Test
    public void wallpaperScreenRequestsPreviewAndRoutesResult() {
        WallSettingActivity activity = Robolectric.buildActivity(WallSettingActivity.class).setup().get();
        // The first activity started for a result is the system live wallpaper chooser, with this
        // app's service as the target component.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.getAction());
        ComponentName target = request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LiveWallPaperService.class.getName(), target.getClassName());

        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // RESULT_CANCELED is 0 and the default here is 1, so the assertion passes only if
        // extra_result is actually present.
        assertEquals(Activity.RESULT_CANCELED, next.getIntExtra("extra_result", 1));
        assertEquals("failure", PrefsStore.getString("wallpaper_result", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configIsRequestedOnlyOnceAnIntervalHasPassed() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The first refresh has no stored time, so it writes the current request time.
        SceneReceiver.instance.refreshConfig(app);
        long first = sp.getLong("request_config_time", 0);
        assertTrue(first > 0);
        // A stored time of 1 looks long past, so the next USER_PRESENT triggers a request that
        // overwrites it.
        sp.edit().putLong("request_config_time", 1L).commit();
        SceneReceiver.instance.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(sp.getLong("request_config_time", 0) > 1L);
        long now = System.currentTimeMillis();
        // A stored time of now means the interval has not passed, so refreshConfig leaves the
        // value unchanged.
        sp.edit().putLong("request_config_time", now).commit();
        SceneReceiver.instance.refreshConfig(app);
        assertEquals(now, sp.getLong("request_config_time", 0));
    }
}
