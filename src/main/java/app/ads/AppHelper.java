/*
 * Static helpers for the app: a once-per-day check backed by PrefsStore, a device maker test, a
 * blank-string test, and intents that open the bundled privacy and terms pages, a feedback mail
 * and a video file. Each launcher catches and prints any exception instead of throwing it.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;

import com.quameza.app.main.WebViewActivity;
import com.clean.apple.app.R;

import java.io.File;
import java.util.Calendar;

public class AppHelper {

    /**
     * Compares today's day of year with the stored one and saves the new value when they differ.
     * The stored default of -1 makes the first call ever return true; later calls on the same day
     * return false.
     */
    public static boolean isNewDay(Context context) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int index = calendar.get(Calendar.DAY_OF_YEAR);
        int oldIndex = PrefsStore.getInt("day_index_wall", -1);
        if (index == oldIndex) {

            return false;
        }

        PrefsStore.putInt("day_index_wall", index);
        return true;
    }

    public static boolean isHuawei() {
        // Compares the device manufacturer with one fixed name, ignoring case.
        if("huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER)){
            return true;
        } else {
            return false;
        }
    }

    public static boolean isBlank(String content) {
        // Null, empty and whitespace-only strings all count as blank.
        return content == null || content.trim().length() == 0;
    }

    public static void openPrivacy(Context context) {
        try {
            WebViewActivity.start(context, "file:///android_asset/privacy.html", context.getString(R.string.privacy_link), true);
        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    public static void openTerms(Context context) {
        try {
            WebViewActivity.start(context,"file:///android_asset/user.html",context.getString(R.string.term_of_service), true);
        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    public static void sendFeedbackEmail(Context context) {

        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void openVideoFile(Context context, String filePath) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(filePath);

            Uri uri;
            // From API 24 a file URI passed to another app throws FileUriExposedException, so a
            // FileProvider content URI is used there and a plain file URI only below that level.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.clean.apple.app.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            // NEW_TASK lets a non-activity context start the viewer; the read grant lets the
            // receiving app open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "video/*");
            // When no app can play video, the resulting exception is caught and printed below.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
