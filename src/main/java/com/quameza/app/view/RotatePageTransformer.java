package com.quameza.app.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns each page about its bottom centre as it slides: up to 20 degrees for a page one width away.
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1, Math.min(1, position));
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(20 * p);
    }
}
