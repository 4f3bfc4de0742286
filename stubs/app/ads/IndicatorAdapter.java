/* Stand-in for MagicIndicator's navigator adapter (see MagicIndicator): the tab count, titles and indicator. */
package app.ads;

import android.content.Context;

public abstract class IndicatorAdapter {
    public abstract int getCount();

    public abstract TabIndicator getIndicator(Context context);

    public abstract TabTitleView getTitleView(Context context, int index);
}
