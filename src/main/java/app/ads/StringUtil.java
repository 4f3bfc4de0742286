/*
 * Null-safe emptiness check: true for null or zero-length text.
 */
package app.ads;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
