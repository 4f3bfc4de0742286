/*
 * Stand-in for the MagicIndicator tab bar library, which no registry here serves (with its renamed
 * parts in app.ads: IndicatorNavigator, IndicatorAdapter, TabIndicator, TabTitleView, LineIndicator,
 * ColorTitleView, IndicatorBinder). The bar holds one navigator view and hands it page changes.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public Navigator navigator;

    public interface Navigator {
        void onPageSelected(int position);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView((View) navigator);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }
}
