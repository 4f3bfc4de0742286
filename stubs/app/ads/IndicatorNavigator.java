/* Stand-in for MagicIndicator's navigator (see MagicIndicator): a row of tab titles over a line indicator. */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Puts all titles in one fixed row over a 3 dp indicator strip and reacts only to page selection.
 * Unlike MagicIndicator's navigator, it never scrolls the titles or follows page offsets.
 */
public class IndicatorNavigator extends LinearLayout implements MagicIndicator.Navigator {
    public final LinearLayout titles;
    public IndicatorAdapter adapter;
    public TabIndicator indicator;
    public boolean adjustMode;
    public float scrollPivotX;

    public IndicatorNavigator(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i), adjustMode
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) removeView((View) indicator);
        indicator = adapter.getIndicator(getContext());
        addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) ((TabTitleView) titles.getChildAt(i)).onSelected(i == position);
        if (indicator != null) indicator.onPageSelected(position, titles.getChildCount());
    }
}
