package common;

import com.clean.apple.app.R;

/** The app's layouts under the names the scene code uses. */
public final class LayoutRes2 {
    public static final int activity_lock = R.layout.activity_lock;
    public static final int activity_out_common = R.layout.activity_out_common;
    public static final int view_charge = R.layout.view_charge;
}
