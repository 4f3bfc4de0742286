/*
 * Checks that the security scan counts the installed apps, finishes, and starts the course
 * animation with type 9 and the caller's source passed through.
 */
package com.quameza.app.main.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.quameza.app.main.anim.CourseAnimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecurityScanTest {

    @Test
    public void scanGoesThroughTheInstalledAppsToItsResult() {
        // One extra package besides the app under test means at least two apps to scan.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        SecurityScanActivity activity = Robolectric.buildActivity(SecurityScanActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        // Five seconds of main-looper time let the scan run to its end and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("已扫描" + activity.apps.size() + "个应用", activity.tvCount.getText().toString());
        assertTrue(activity.apps.size() >= 2);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        // Type 9 matches the safe title in CompletePageActivityTest.
        assertEquals(9, next.getIntExtra("optimize_type", -1));
        assertEquals("main", next.getStringExtra("from"));
    }
}
