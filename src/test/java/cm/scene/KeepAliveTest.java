package cm.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cm.scene.receiver.SceneReceiver;

import com.quameza.app.RemoteWork;
import com.quameza.app.WorkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @Test
    public void remoteWorkStartsWorkServiceEveryMinute() {
        Application app = RuntimeEnvironment.getApplication();
        // started with the app
        assertEquals(RemoteWork.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        RemoteWork service = Robolectric.buildService(RemoteWork.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(shadowOf(service).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(WorkService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotNull(shadowOf(service).getNextStartedService());
    }

    @Test
    public void workServiceTicksUntilStopped() {
        ServiceController<WorkService> controller = Robolectric.buildService(WorkService.class).create().startCommand(0, 1);
        WorkService service = controller.get();
        assertTrue(service.b());
        controller.destroy();
        assertFalse(service.b());
        assertTrue(service.lastTickSeconds > 0);
    }

    @Test
    public void configIsRequestedOnlyOnceAnIntervalHasPassed() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("config", Context.MODE_PRIVATE);
        SceneReceiver.instance.refreshConfig(app);
        long first = sp.getLong("request_config_time", 0);
        assertTrue(first > 0);
        sp.edit().putLong("request_config_time", 1L).commit();
        SceneReceiver.instance.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(sp.getLong("request_config_time", 0) > 1L);
        long now = System.currentTimeMillis();
        sp.edit().putLong("request_config_time", now).commit();
        SceneReceiver.instance.refreshConfig(app);
        assertEquals(now, sp.getLong("request_config_time", 0));
    }
}
