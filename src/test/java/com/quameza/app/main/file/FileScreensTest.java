/*
 * Checks the image browser's tabs against empty files created under tencent/MicroMsg on external
 * storage. Images under the 0a1b2c/image2 folder and those under WeiXin land in different grids,
 * and a non-image file is left out. An empty tab shows its empty text, and tapping an indicator
 * title moves the pager.
 */
package com.quameza.app.main.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.ads.IndicatorNavigator;

import com.clean.apple.app.R;
import com.quameza.app.main.file.img.FileImgDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    static void image(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + path);
        file.getParentFile().mkdirs();
        // createNewFile returns false if the file already exists, so a repeated path fails the
        // test here.
        assertTrue(file.createNewFile());
    }

    static GridView grid(FileImgDetailActivity activity, int tab) {
        // Relies on the fragment manager listing the pager's fragments in tab order.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView().findViewById(R.id.grid_view);
    }

    @Test
    public void imagesShowInTheirTabs() throws Exception {
        image("0a1b2c/image2/ab/cd/viewed.jpg");
        image("0a1b2c/image2/ab/cd/notes.txt");
        image("WeiXin/saved1.png");
        image("WeiXin/saved2.jpg");
        FileImgDetailActivity activity = Robolectric.buildActivity(FileImgDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // notes.txt sits next to viewed.jpg but is not counted, so tab 0 holds one image and the
        // two WeiXin files fill tab 1.
        assertEquals(1, grid(activity, 0).getAdapter().getCount());
        assertEquals(2, grid(activity, 1).getAdapter().getCount());
        assertEquals(0, grid(activity, 2).getAdapter().getCount());
        assertEquals(View.VISIBLE, ((View) grid(activity, 2).getParent()).findViewById(R.id.tv_empty).getVisibility());
        ((IndicatorNavigator) activity.magicIndicator.getChildAt(0)).titles.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
