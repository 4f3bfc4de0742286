/*
 * Common base for screens. onCreate may apply immersive styling on API 26+, inflates the layout
 * from getLayoutId, binds ButterKnife views and only then calls initViews, so subclasses can use
 * bound views there. Every touch goes to the TouchEventListener from the ServiceLocator before
 * normal dispatch. Pause and resume are reported to MobclickAgent, and onDestroy unbinds views
 * unless usesButterKnife returns false.
 */
package com.quameza.app.main.base;

import app.ads.ServiceLocator;
import common.ImmersiveHelper;
import common.TouchEventListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cm.lib.tool.SessionActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * only base Activity, layout or other
 */
public abstract class BaseActivity extends SessionActivity {
    public Unbinder unbinder;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * init
     */
    public abstract void initViews();

    /**
     * Only unbinding in onDestroy checks this; binding in onCreate happens either way.
     */
    public boolean usesButterKnife() {
        return true;
    }

    public void setStatusBarColorRes(@ColorRes int colorId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TouchEventListener touchEventListener = ServiceLocator.getInstance().get(TouchEventListener.class);
        // Runs for every event before normal dispatch, whether or not a view later consumes it.
        touchEventListener.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the styling is in place before
        // content exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ImmersiveHelper.isApplicable(this)) {
            ImmersiveHelper.apply(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onDestroy() {
        if (usesButterKnife() && unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /** The launch source: the Intent extra "from". */
    public String getFrom() {
        // Null when the extra was not set.
        return getIntent().getStringExtra("from");
    }

    /**
     * 跳转另一个activity
     */
    public void navigateTo(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }
}
