/*
 * A view holder passing its context, extras and request straight to AdViewHolder.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

public class FoxWallView extends AdViewHolder {
    public FoxWallView(Context context, Bundle extras, AdRequest request) {
        super(context, extras, request);
    }
}
