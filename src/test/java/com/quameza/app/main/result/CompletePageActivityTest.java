/*
 * Tests the result page for every optimize type. The page is built with the type, a "from" extra
 * and a freed size. Its toolbar title and info text are compared with that type's string
 * resources. A second test checks the per-type repeat limit in FeatureConfig: a second run of the
 * same type within LIMIT_MS shows complete_info_over.
 */
package com.quameza.app.main.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.clean.apple.app.R;

import app.ads.FeatureConfig;
import app.ads.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompletePageActivityTest {

    /**
     * The size may be null; types that report a measured value do not use it.
     */
    public static CompletePageActivity open(int type, String size) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompletePageActivity.class)
                .putExtra("optimize_type", type).putExtra("from", "test").putExtra("clean_memory_size", size);
        return Robolectric.buildActivity(CompletePageActivity.class, intent).setup().get();
    }

    /** Each type shows its own title and text; no type's run counts against another type's limit. */
    @Test
    public void eachTypeShowsItsTitleAndText() {
        // Both arrays are indexed by type 0 to 9, so their order must follow the type numbers.
        int[] titles = {R.string.clean_text, R.string.boost_text, R.string.cooler_text, R.string.battery_saver_text, R.string.deep_clean_text,
                R.string.deep_boost_text, R.string.wechat, R.string.video_clean_text, R.string.download_clean, R.string.safe};
        int[] texts = {R.string.complete_info_storage, R.string.complete_info_booster, R.string.complete_info_cooldown,
                R.string.complete_info_save_battery, R.string.complete_info_storage, R.string.complete_info_booster, R.string.complete_info_wechat,
                R.string.complete_info_wechat, R.string.download_clean_result, R.string.complete_security};
        for (int type = 0; type < 10; type++) {
            CompletePageActivity page = open(type, "12MB");
            assertEquals(page.getString(titles[type]), page.myToolbar.title.getText().toString());
            // Types 1, 2, 3 and 5 fill the text with the page's own optimizedValue, all others
            // with the passed size, so for type 0 the expected text is complete_info_storage with
            // "12MB".
            Object arg = type == 1 || type == 2 || type == 3 || type == 5 ? (Object) page.optimizedValue : "12MB";
            assertEquals("type " + type, page.getString(texts[type], arg), page.tvOptimizeInfo.getText().toString());
        }
    }

    /** A second run within the limit shows complete_info_over; download clean keeps no limit, and the limit runs out. */
    @Test
    public void secondRunWithinLimitShowsOver() {
        open(1, null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.complete_info_over), open(1, null).tvOptimizeInfo.getText().toString());
        open(8, "3MB");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_clean_result, "3MB"), open(8, "3MB").tvOptimizeInfo.getText().toString());

        FeatureConfig config = new FeatureConfig();
        // Type 1 ran twice above and is limited; type 2 has not run in this test.
        assertTrue(config.isLimitReached(1));
        assertFalse(config.isLimitReached(2));
        // Backdating the stored run time by LIMIT_MS + 1 ms puts it just outside the window and
        // frees type 1 again; the time is kept under optimize_time_ followed by the type.
        PrefsStore.putLong("optimize_time_1", System.currentTimeMillis() - FeatureConfig.LIMIT_MS - 1);
        assertFalse(config.isLimitReached(1));
    }
}
