/*
 * A view holder passing its context, extras and request unchanged to AdViewHolder.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

public class NativeBannerAdapter extends AdViewHolder {
    public NativeBannerAdapter(Context context, Bundle extras, AdRequest request) {
        super(context, extras, request);
    }
}
