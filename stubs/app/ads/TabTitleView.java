/* Stand-in for MagicIndicator's tab title type (see MagicIndicator): a view that shows whether its tab is selected. */
package app.ads;

public interface TabTitleView {
    void onSelected(boolean selected);
}
