/*
 * Loads a URL into an ImageView through one chained request builder, in three variants: plain;
 * with options built from a radius plus width and height; and with options built from width and
 * height. The two sized variants return early when the context or the view is null.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader {
    
    /**
     * 加载普通图片
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        io0.t(context)
                .r(url)
                .v0(imageView);
    }

    public static void loadRoundedImage(Context context, ImageView imageView, String url, int width, int height, int radius) {
        if(context == null || imageView == null){
            return;
        }
        // The radius object is applied together with a new qt0 in a single h0 call, and U then
        // sets the width and height on the same options.
        du0 roundedCorners = new du0(radius);
        rw0 options = new rw0()
                .h0(new qt0(), roundedCorners)
                .U(width  , height);

        io0.t(context)
                .r(url)
                .a(options)
                .v0(imageView);
    }

    public static void loadImageResized(Context context, ImageView imageView, String url, int width, int height) {
        if(context == null || imageView == null){
            return;
        }
        rw0 options = new rw0()
                .f()
                .U(width, height);

        io0.t(context)
                .r(url)
                .a(options)
                .j()
                .v0(imageView);
    }
}
