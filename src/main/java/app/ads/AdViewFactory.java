package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

    public static View createViewWithBundle(Context context, NativeAdWrapper wrapper, Bundle extras) {
        return createNativeView(context, wrapper);
    }

    public static View createAdView(Context context, NativeAdWrapper wrapper) {
        return createNativeView(context, wrapper);
    }

    public static View create(Activity activity, NativeAdWrapper wrapper) {
        return createNativeView(activity, wrapper);
    }
}
