package com.quameza.app.main.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quameza.app.main.result.CompletePageActivity;

import app.ads.ServiceLocator;
import common.ICourseMgr;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseAnimActivityTest {

    /** The battery-saver tile's course: animation, then the result page of its type showing the ad loaded meanwhile; the course is recorded. */
    @Test
    public void courseEndsOnResultPageOfItsType() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CourseAnimActivity.start(home, 3, "main");
        CourseAnimActivity anim = Robolectric.buildActivity(CourseAnimActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The looping animation's frames already move Robolectric's clock; this lets the timer run in any case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(anim.isFinishing());
        ICourseMgr courses = ServiceLocator.getInstance().get(ICourseMgr.class);
        assertTrue(courses.hasShownCourse(3));
        assertFalse(courses.hasShownCourse(0));
        Intent next = shadowOf(anim).getNextStartedActivity();
        assertEquals(CompletePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("optimize_type", -1));
        assertEquals("main", next.getStringExtra("from"));
        assertEquals(View.VISIBLE, Robolectric.buildActivity(CompletePageActivity.class, next).setup().get().flContainer.getVisibility());
    }
}
