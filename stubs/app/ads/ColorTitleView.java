/* Stand-in for MagicIndicator's colour title view (see MagicIndicator): a tab title in its normal or selected colour. */
package app.ads;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ColorTitleView extends AppCompatTextView implements TabTitleView {
    public int normalColor;
    public int selectedColor;

    public ColorTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(boolean selected) {
        setTextColor(selected ? selectedColor : normalColor);
    }
}
