package app.ads;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; the resource form uses the app context. */
public class ToastUtil {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Context context = ServiceLocator.getAppContext();
        show(context, context.getString(resId));
    }
}
