package app.ads;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The project's name for Glide's image loading.
 */
public class ImageLoader {
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
