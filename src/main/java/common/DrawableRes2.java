package common;

import com.clean.apple.app.R;

/** The app's drawables under the names the scene code uses. */
public final class DrawableRes2 {
    public static final int ic_continuous_normal = R.drawable.ic_continuous_normal;
    public static final int ic_continuous_selected = R.drawable.ic_continuous_selected;
    public static final int ic_fast_normal = R.drawable.ic_fast_normal;
    public static final int ic_fast_selected = R.drawable.ic_fast_selected;
    public static final int ic_trickle_normal = R.drawable.ic_trickle_normal;
    public static final int ic_trickle_selected = R.drawable.ic_trickle_selected;
    public static final int icon_charge_ring = R.drawable.icon_charge_ring;
}
