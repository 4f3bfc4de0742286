package common;

import com.clean.apple.app.R;

/** The app's colours under the names the scene code uses. */
public final class ColorRes2 {
    public static final int no_charge = R.color.no_charge;
    public static final int white = R.color.white;
}
