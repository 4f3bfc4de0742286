/*
 * Horizontal title bar made in code: a white "返回" close label followed by a white 18 sp title. By
 * default the close label calls the host activity's back handling.
 */
package com.quameza.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The screens' title bar: a close button (back, unless setOnClickCloseListener sets another action) and a title. */
public class MyToolbar extends LinearLayout {
    public final TextView close;
    public final TextView title;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of padding on each side, converted to pixels, enlarges the close label's tap area.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        close = new TextView(context);
        close.setText("返回");
        close.setTextColor(Color.WHITE);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            // Back is only forwarded when the view was built with an Activity as its context.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        addView(close);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnClickCloseListener(OnClickListener listener) {
        // A view keeps one click listener, so this replaces the default back action.
        close.setOnClickListener(listener);
    }
}
