package com.quameza.app.main.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ads.IndicatorNavigator;

import com.clean.apple.app.R;
import com.quameza.app.main.file.dialog.DeleteDialog;
import com.quameza.app.main.file.dialog.SaveDialog;
import com.quameza.app.main.file.dialog.VoiceDialog;
import com.quameza.app.main.file.img.FileImgDetailActivity;
import com.quameza.app.main.privatephoto.dialog.PrivatePhotoDeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    static void image(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    static GridView grid(FileImgDetailActivity activity, int tab) {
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
        assertEquals(1, grid(activity, 0).getAdapter().getCount());
        assertEquals(2, grid(activity, 1).getAdapter().getCount());
        assertEquals(0, grid(activity, 2).getAdapter().getCount());
        assertEquals(View.VISIBLE, ((View) grid(activity, 2).getParent()).findViewById(R.id.tv_empty).getVisibility());
        ((IndicatorNavigator) activity.magicIndicator.getChildAt(0)).titles.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void dialogsShowAndClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeleteDialog delete = DeleteDialog.create(activity);
        delete.show();
        assertEquals("删除", delete.tvPositive.getText().toString());
        delete.tvNegative.performClick();
        assertFalse(delete.isShowing());

        VoiceDialog voice = VoiceDialog.create(activity);
        voice.show();
        assertEquals("由于微信对聊天音频进行加密，暂不支持播放", voice.rgpGenderChoose.getText().toString());
        voice.tvPositive.performClick();
        assertFalse(voice.isShowing());

        PrivatePhotoDeleteDialog photo = PrivatePhotoDeleteDialog.showPublicDialog(activity, 2);
        assertEquals("你确定要将选中的文件对其他人可见吗？", ((TextView) photo.findViewById(R.id.rgp_gender_choose)).getText().toString());
        photo.tvPositive.performClick();
        assertFalse(photo.isShowing());

        SaveDialog save = SaveDialog.create(activity, 2);
        save.show();
        save.listener.onStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(50, save.notificationDrinkProgress.getProgress());
        assertTrue(save.isShowing());
        save.listener.onStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(save.isShowing());
    }
}
