package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Draws a Kuaishou self-render ad: its description, registered so that showing and taps reach its listener. */
public final class AdViewFactory {
    public static View createNativeView(Context context, NativeAdWrapper wrapper) {
        TextView view = new TextView(context);
        view.setText(wrapper.ad.getAdDescription());
        wrapper.ad.registerViewForInteraction(view, wrapper.listener);
        return view;
    }
}
