/*
 * Tests the pages the app opens in response to system broadcasts: the lock screen on screen off,
 * the out-of-app dialog on package added, the tips alert after a call ends, and the charge and
 * discharge screens on power changes. It also drives the lock screen's slide and the charge view's
 * states directly. receive sends a broadcast to the receiver the app registered and returns the
 * next page started, skipping the transparent screen that ad loads open. Each test clears the
 * "config" preferences first.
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import cm.scene.main.LockActivity;
import cm.scene.main.OutCommonActivity;
import cm.scene.receiver.SceneReceiver;
import cm.scene.view.ChargeView;
import cm.scene2.ui.simple.CMTipsActivity;
import cm.scene2.ui.simple.ChargeLightActivity;
import cm.scene2.ui.simple.ChargeLightActivity2;
import cm.scene2.ui.simple.DisChargeActivity;
import cm.scene2.ui.simple.DisChargeActivity2;
import com.quameza.app.main.boost.BoostTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ScenesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the cleared state is in place before the first broadcast
        // of the test.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Sends a system broadcast to the receiver that the app registered at its start. */
    private Intent receive(String action) {
        // Only package-added gets a data URI, package:x.y. Every other action is sent with no
        // data.
        app.sendBroadcast(new Intent(action).setData(Intent.ACTION_PACKAGE_ADDED.equals(action) ? Uri.parse("package:x.y") : null));
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    /** The next page started, past the screen the ad manager opens to load ads from. */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Skips every started screen whose class name ends with TransparentActivity. Returns null
        // when nothing else is queued.
        while (intent != null && intent.getComponent().getClassName().endsWith("TransparentActivity")) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void screenOffOpensLockScreenAndSlideUnlocks() {
        Intent intent = receive(Intent.ACTION_SCREEN_OFF);
        assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LockActivity> controller = Robolectric.buildActivity(LockActivity.class, intent).setup();
        LockActivity lock = controller.get();
        assertTrue(LockActivity.visible);
        // The lock screen fills in the time as two digits, a colon and two digits, the memory as a
        // percentage, and a non-empty date.
        assertTrue(lock.tvTime.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(lock.tvMemory.getText().toString().matches("\\d+%"));
        assertTrue(lock.tvDate.getText().length() > 0);

        // Unlocking the device sets unlocked but does not close the lock screen. That happens only
        // when the slide finishes.
        receive(Intent.ACTION_USER_PRESENT);
        assertTrue(LockActivity.unlocked);
        // Calls the slide listener's onFinish directly in place of a full slide gesture.
        lock.mSlidingLayout.listener.onFinish();
        assertTrue(lock.isFinishing());
        controller.destroy();
        assertFalse(LockActivity.visible);
    }

    private static void touch(Activity activity, int action, int x, int y) {
        // Down time and event time are both 0 and meta state is 0. The coordinates are in window
        // space.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void lockScreenSlideStartedOnAShortcutFollowsTheFingerAndSpringsBackOnCancel() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, receive(Intent.ACTION_SCREEN_OFF)).setup().get();
        View shortcut = lock.findViewById(com.clean.apple.app.R.id.ll_memory);
        int[] at = new int[2];
        shortcut.getLocationInWindow(at);
        // Touches the shortcut 4 px inside its left edge, at its vertical middle.
        int x = at[0] + 4, y = at[1] + shortcut.getHeight() / 2;
        touch(lock, MotionEvent.ACTION_DOWN, x, y);
        touch(lock, MotionEvent.ACTION_MOVE, x + 20, y);
        touch(lock, MotionEvent.ACTION_MOVE, x + 30, y);
        // The finger has moved 30 px right, yet the layout is scrolled only to -10. The negative
        // scrollX moves the content right along with the finger.
        assertEquals(-10, lock.mSlidingLayout.getScrollX());
        touch(lock, MotionEvent.ACTION_CANCEL, x + 30, y);
        // A frame drawn once the spring-back time has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = lock.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so a full draw pass runs before the scroll is
        // read.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(0, lock.mSlidingLayout.getScrollX());
    }

    @Test
    public void outOfAppDialogShowsResultAfterItsAnimation() throws InterruptedException {
        Intent intent = receive(Intent.ACTION_PACKAGE_ADDED);
        assertEquals(OutCommonActivity.class.getName(), intent.getComponent().getClassName());
        // page_key clear selects the page's clean variant, which gives the clear_title text
        // checked below.
        assertEquals("clear", intent.getStringExtra("page_key"));
        OutCommonActivity page = Robolectric.buildActivity(OutCommonActivity.class, intent).setup().get();
        assertEquals(app.getString(com.clean.apple.app.R.string.clear_title), page.tvOutTitle.getText().toString());
        // Lottie loads the animation on its own thread; the clock moves on only once it is in
        BoostTest.waitFor(() -> page.lottieView.getComposition() != null);
        // Five seconds on the clock let the animation end, after which the content shows a size
        // ending in MB.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(page.tvOutContent.getText().toString().matches(".*\\d+MB"));
    }

    @Test
    public void callEndOpensTipsAlertWithItsAd() {
        // A call going off-hook and then back to idle is sent as a call that ended.
        Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        app.sendBroadcast(new Intent(idle).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        app.sendBroadcast(new Intent(idle).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // No page is open at 1900 ms and the tips page is open by 2100 ms, so it opens after a
        // delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intent = next();
        assertEquals(CMTipsActivity.class.getName(), intent.getComponent().getClassName());
        CMTipsActivity tips = Robolectric.buildActivity(CMTipsActivity.class, intent).setup().get();
        assertEquals(app.getString(com.clean.apple.app.R.string.cooling_title), tips.titleText.getText().toString());
        // Idling lets the alert's ad load and land in adContainer.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tips.adContainer.getChildCount() > 0);
    }

    private void battery(boolean plugged, int level) {
        // A sticky broadcast is kept by the system, so a later registerReceiver for
        // ACTION_BATTERY_CHANGED gets this intent back. A level of 57 on a scale of 100 shows as
        // 57%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void powerConnectedOpensChargeScreenAndUnplugSwitchesToDischarge() {
        app.getSharedPreferences("config", Context.MODE_PRIVATE);
        battery(true, 57);
        Intent intent = receive(Intent.ACTION_POWER_CONNECTED);
        assertEquals(ChargeLightActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChargeLightActivity> charge = Robolectric.buildActivity(ChargeLightActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("57%", charge.get().numberText.getText().toString());
        // After a time tick, the time text reads 00:00 in this run.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00", charge.get().timeText.getText().toString());

        // The battery is marked as discharging before the disconnect broadcast, so the next page
        // sees the unplugged state.
        battery(false, 56);
        Intent off = receive(Intent.ACTION_POWER_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(charge.get().isFinishing());
        String cls = off.getComponent().getClassName();
        // Either of the two discharge pages is accepted.
        assertTrue(cls.equals(DisChargeActivity.class.getName()) || cls.equals(DisChargeActivity2.class.getName()));
        // The default is true, so the assertion holds only if charge_type is present and false.
        assertFalse(off.getBooleanExtra("charge_type", true));
    }

    @Test
    public void chargeScreenShowsNormalOrSlowState() {
        Set<String> states = new HashSet<>();
        // Launches the page up to 40 times until both state texts have been seen, and stops early
        // once the set holds two.
        for (int i = 0; i < 40 && states.size() < 2; i++) {
            ChargeLightActivity2.launch(app);
            states.add(Robolectric.buildActivity(ChargeLightActivity2.class, next()).setup().get().stateText.getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("正常", "缓慢")), states);
    }

    @Test
    public void chargeViewShowsStageAndChargedTime() {
        // The view is built on a set-up ChargeLightActivity so it gets that screen's context and
        // resources.
        ChargeView view = new ChargeView(Robolectric.buildActivity(ChargeLightActivity.class).setup().get());
        // Charging at 90 shows the residual label followed by 90%, shows the stage-2 ring and
        // hides the stage-3 ring.
        view.setChargeState(true, 90);
        assertEquals(app.getString(com.clean.apple.app.R.string.residual_electricity) + "90%", view.tvProgress.getText().toString());
        assertEquals(View.VISIBLE, view.ivState2Ring.getVisibility());
        assertEquals(View.GONE, view.ivState3Ring.getVisibility());
        // The start is set 5 min 1 s back, so 301000 ms over 60000 gives 5 whole minutes in the
        // charged text.
        SceneReceiver.chargeStartTime = System.currentTimeMillis() - 5 * 60000 - 1000;
        view.setChargeState(false, 100);
        assertEquals(View.VISIBLE, view.linComplete.getVisibility());
        assertEquals(app.getString(com.clean.apple.app.R.string.charged, 5), view.tvChargeTime.getText().toString());
    }
}
