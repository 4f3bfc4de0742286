package app.ads;

import android.content.Context;

/** Screen size and dp conversions ({@link common.ScreenUtils}); convertWidth turns a pixel width into dp. */
public class ScreenUtils extends common.ScreenUtils {
    public static int convertWidth(Context context, float px) {
        return pxToDp(context, px);
    }
}
