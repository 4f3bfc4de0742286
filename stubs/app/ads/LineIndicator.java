/* Stand-in for MagicIndicator's line indicator (see MagicIndicator): a line under the selected tab. */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Each tab gets an equal share of the width, not its own title's span as in MagicIndicator.
 */
public class LineIndicator extends View implements TabIndicator {
    public final Paint paint = new Paint();
    public int position;
    public int count = 1;

    public LineIndicator(Context context) {
        super(context);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPageSelected(int position, int count) {
        this.position = position;
        this.count = Math.max(count, 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) count;
        canvas.drawRect(position * width, 0, (position + 1) * width, getHeight(), paint);
    }
}
