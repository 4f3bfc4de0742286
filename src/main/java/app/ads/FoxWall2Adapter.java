/*
 * A view holder that passes its context, extras and request unchanged to AdViewHolder.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

public class FoxWall2Adapter extends AdViewHolder {
    public FoxWall2Adapter(Context context, Bundle extras, AdRequest request) {
        super(context, extras, request);
    }
}
