/*
 * Tests the notification cleaner. Notifications are fed straight into NotificationCleanService and
 * listed by NotificationCleanActivity. The selected ones are removed from AppDataStore before the
 * end and complete screens report how many went. Other tests cover the header checkbox's
 * select-all toggle and show that backing out of the end screen starts no result screen. They also
 * check that a destroyed screen leaves no listener with the ad manager, and that the screen asks
 * for listener access when the secure setting does not name the service. Screen hand-offs are read
 * through started(), which skips screens the ad code starts.
 */
package com.quameza.app.main.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCacheManager;
import app.ads.AppDataStore;

import com.clean.apple.app.R;
import com.quameza.app.HApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the static database handle so each test opens its store again instead of reusing the
     * one an earlier test left there.
     */
    @Before
    public void setUp() {
        HApplication.database = null;
    }

    /**
     * The post time also serves as the notification id, so each call needs a distinct time; the
     * StatusBarNotification is handed to onNotificationPosted directly.
     */
    void post(NotificationCleanService service, String pkg, String title, String text, long time) {
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText(text).build();
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, (int) time, null, 0, 0, n, Process.myUserHandle(), null, time));
    }

    /** The next started screen of that class or action; others (ad screens the ad manager opens) are passed over. */
    static Intent started(Activity activity, String classOrAction) {
        // Consumes every started intent up to and including the match; intents without a component
        // are matched by their action, and null is returned once the queue is empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (classOrAction.equals(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void postedNotificationsAreListedAndTheSelectedOnesDeleted() {
        // Naming the service in enabled_notification_listeners gives the app listener access;
        // without it the host opens the listener settings, as the last test shows.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanService.class.getName());
        NotificationCleanService service = Robolectric.setupService(NotificationCleanService.class);
        post(service, "com.a", "first", "one", 1000);
        post(service, "com.b", "second", "two", 2000);
        post(service, "com.c", "third", "three", 3000);
        // A notification posted with null text is not listed, so four posts give three rows.
        post(service, "com.d", "no text", null, 4000);

        NotificationCleanActivity host = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Measure and layout give the RecyclerView its children; before a layout pass getChildAt
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first: the post at 3000 is row 0, so row 2 is "first"; the count text carries 3
        // because every row starts selected.
        assertEquals("third", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("共有3条消息", ((TextView) host.findViewById(R.id.tv_select_size)).getText().toString());

        // Unselecting one row clears the header checkbox and drops the count to 2.
        list.getChildAt(2).findViewById(R.id.item_checkbox).performClick();
        assertFalse(((CheckBox) host.findViewById(R.id.checkbox)).isChecked());
        assertEquals("共有2条消息", ((TextView) host.findViewById(R.id.tv_select_size)).getText().toString());
        host.findViewById(R.id.notification_btn_delete).performClick();
        // Only the unselected "first" is left in the store.
        assertEquals(1, AppDataStore.queryNotifications().size());
        assertEquals("first", AppDataStore.queryNotifications().get(0).getTitle());

        Intent end = started(host, NotificationEndActivity.class.getName());
        NotificationEndActivity endActivity = Robolectric.buildActivity(NotificationEndActivity.class, end).setup().get();
        // The end screen starts the complete screen after a delay, and 2000 ms of looper time
        // covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent complete = started(endActivity, CompleteNotificationActivity.class.getName());
        CompleteNotificationActivity result = Robolectric.buildActivity(CompleteNotificationActivity.class, complete).setup().get();
        // Two notifications were deleted, so the result text carries 2.
        assertEquals("已清理2条", ((TextView) result.findViewById(R.id.tv_optimize_info)).getText().toString());
    }

    @Test
    public void leavingTheEndScreenByBackOpensNoResult() {
        // clean_size 2 is the count the end screen would pass on to the result.
        ActivityController<NotificationEndActivity> end = Robolectric.buildActivity(NotificationEndActivity.class,
                new Intent().putExtra("clean_size", 2)).setup();
        end.get().onBackPressed();
        end.pause().stop().destroy();
        // The same 2000 ms that starts the result in the first test runs here too, so a null shows
        // the pending start did not happen after back and destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(started(end.get(), CompleteNotificationActivity.class.getName()));
    }

    @Test
    public void headerCheckboxSelectsAllOrNone() {
        NotificationCleanService service = Robolectric.setupService(NotificationCleanService.class);
        post(service, "com.a", "first", "one", 1000);
        post(service, "com.b", "second", "two", 2000);
        NotificationCleanActivity host = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        CheckBox header = host.findViewById(R.id.checkbox);
        View delete = host.findViewById(R.id.notification_btn_delete);
        TextView count = host.findViewById(R.id.tv_select_size);
        // All rows start selected, so the first click clears them all (count 0, delete not
        // selected) and the second selects both again.
        header.performClick();
        assertEquals("共有0条消息", count.getText().toString());
        assertFalse(delete.isSelected());
        header.performClick();
        assertEquals("共有2条消息", count.getText().toString());
        assertTrue(delete.isSelected());
    }

    @Test
    public void closedScreenLeavesNoListenerWithTheAdManager() {
        ActivityController<NotificationCleanActivity> host = Robolectric.buildActivity(NotificationCleanActivity.class).setup();
        DetailFragment list = (DetailFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        host.pause().stop().destroy();
        // The fragment is found under android.R.id.content; after destroy, its ad listener must no
        // longer be among the AdCacheManager's listeners.
        assertFalse(((AdCacheManager) list.adService).listeners.contains(list.adListener));
    }

    @Test
    public void withoutListenerAccessTheHostAsksForIt() {
        NotificationCleanActivity host = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        assertNotNull(started(host, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
