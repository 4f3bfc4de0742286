package com.quameza.app.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text (such as a unit) whose letters' top lines up with the letters' top of another text beside it.
 */
public class AlignTopTextView extends AppCompatTextView {
    public int alignViewId;

    public AlignTopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignTextTop(int viewId) {
        alignViewId = viewId;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        TextView other = getRootView().findViewById(alignViewId);
        if (other == null) return;
        int otherTop = other.getTop() + other.getBaseline() + Math.round(other.getPaint().ascent());
        int ownTop = getTop() + getBaseline() + Math.round(getPaint().ascent());
        setTranslationY(otherTop - ownTop);
    }
}
