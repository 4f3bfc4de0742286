package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The frame an ad view is shown in; for a self-rendered ad it builds the view through its platform. */
public class AdContainerLayout extends FrameLayout {
    public AdContainerLayout(Context context, AdRequest request, Bundle extras) {
        super(context);
        AdViewHolder holder = request.platform.createAdView(context, extras, request);
        if (holder != null) {
            holder.load();
            addView(holder.getView());
        }
    }

    public AdContainerLayout(Context context, Object holder, String template, AdPlatform platform, Bundle extras) {
        super(context);
    }
}
