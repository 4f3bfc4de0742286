package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** Draws a GDT self-render ad: its title, bound to the ad so that showing and taps are reported. */
public final class NativeViewFactory {
    public static View createView(Context context, NativeUnifiedADData data) {
        TextView view = new TextView(context);
        view.setText(data.getTitle());
        data.bindAdToView(view);
        return view;
    }

    /** The ad drawn inside the given layout. */
    public static View create(Activity activity, NativeUnifiedADData data, int layoutRes) {
        ViewGroup frame = (ViewGroup) View.inflate(activity, layoutRes, null);
        frame.addView(createView(activity, data));
        return frame;
    }
}
