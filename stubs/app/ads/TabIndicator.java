/* Stand-in for MagicIndicator's page indicator type (see MagicIndicator): a view that marks the selected tab. */
package app.ads;

public interface TabIndicator {
    void onPageSelected(int position, int count);
}
