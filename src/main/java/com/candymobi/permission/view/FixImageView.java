/*
 * An image view that follows the fix-item list held by FixManager and, when tapped, asks the
 * hosting activity for those items' permissions. It receives nothing until bindLifecycle is
 * called. From then on, its observer registers with FixManager on ON_CREATE, asks for a refresh on
 * every ON_RESUME and unregisters on ON_DESTROY. The list it keeps is whatever onFixItems last
 * delivered, and a tap reads it at that moment.
 */
package com.candymobi.permission.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quameza.app.bean.FixItem;

import app.ads.ServiceLocator;
import core.FixListener;
import core.FixManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The fix icon. Bound to a lifecycle it follows the fix list, which it refreshes on each resume;
 * a tap asks for the permissions on the list.
 */
public class FixImageView extends AppCompatImageView implements FixListener, LifecycleEventObserver {
    /**
     * Starts empty, so a tap before the first delivery requests nothing.
     */
    public List<FixItem> items = new ArrayList<>();

    public FixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> requestFix());
    }

    public void bindLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        FixManager fixManager = ServiceLocator.getInstance().get(FixManager.class);
        if (event == Lifecycle.Event.ON_CREATE) {
            fixManager.addListener(this);
        } else if (event == Lifecycle.Event.ON_RESUME) {
            fixManager.refresh(getContext());
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            fixManager.removeListener(this);
        }
    }

    @Override
    public void onFixItems(List<FixItem> fixItemList) {
        items = fixItemList;
    }

    @Override
    public void onFixFinished() {
    }

    public void requestFix() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until it reaches an Activity or the chain ends, because
        // the view may have been inflated with a wrapped context.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && !items.isEmpty()) {
            String[] permissions = new String[items.size()];
            for (int i = 0; i < permissions.length; i++) {
                permissions[i] = items.get(i).permission;
            }
            // The request code is 0, and the result goes to that activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) context, permissions, 0);
        }
    }
}
