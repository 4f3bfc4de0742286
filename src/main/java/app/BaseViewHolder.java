package app;

import android.view.View;

/** {@link app.ads.BaseViewHolder} under the name its subclasses use. */
public class BaseViewHolder extends app.ads.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
