// Stand-in helper shared by the ad SDK stand-ins in stubs/ (not an SDK type): main-thread answers and the placeholder ad.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    public static boolean empty(String slot) {
        return TextUtils.isEmpty(slot);
    }

    /** Runs on the main thread after the current call returns, as an SDK answer would. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static Runnable safe(Runnable r) {
        return r == null ? () -> { } : r;
    }

    /** A view that shows the slot id with a close mark; first attach, a tap and the close mark run the given actions. */
    public static FrameLayout view(Context c, String slot, Runnable shown, Runnable click, Runnable close) {
        return fill(new FrameLayout(c), slot, shown, click, close);
    }

    /** Fills host as above (for SDK ads that are views themselves). */
    public static <T extends FrameLayout> T fill(T host, String slot, Runnable shown, Runnable click, Runnable close) {
        Context c = host.getContext();
        boolean[] shownOnce = new boolean[1];
        TextView mark = new TextView(c);
        Runnable closeOnce = () -> {
            if (mark.isEnabled()) {
                mark.setEnabled(false);
                safe(close).run();
            }
        };
        TextView text = new TextView(c);
        text.setText("Ad " + slot);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        text.setMinHeight(120);
        text.setOnClickListener(v -> safe(click).run());
        mark.setText("\u2715");
        mark.setTextColor(Color.DKGRAY);
        mark.setPadding(24, 12, 24, 12);
        mark.setOnClickListener(v -> closeOnce.run());
        host.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        host.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shownOnce[0]) return;
                shownOnce[0] = true;
                safe(shown).run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return host;
    }

    /** Closes a placeholder made by fill or view, as its close mark does (once). */
    public static void close(FrameLayout host) {
        if (host.getChildCount() > 1) host.getChildAt(1).performClick();
    }

    /** A splash ends by itself: ms after this call, unless it was closed before, it closes through timeOver (or its close action if null). */
    public static void closeAfter(FrameLayout host, long ms, Runnable timeOver) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (timeOver == null) close(host);
            else if (host.getChildCount() > 1 && host.getChildAt(1).isEnabled()) {
                host.getChildAt(1).setEnabled(false);
                timeOver.run();
            }
        }, ms);
    }

    /** Takes a placeholder off the screen without any callback (an SDK destroy). */
    public static void remove(View ad) {
        if (ad.getParent() instanceof ViewGroup) ((ViewGroup) ad.getParent()).removeView(ad);
    }

    /** Puts the placeholder into container, replacing what it held. */
    public static void into(ViewGroup container, View ad) {
        remove(ad);
        container.removeAllViews();
        container.addView(ad);
    }

    /** A full-screen placeholder over the activity; closing it (mark or back) runs close once. */
    public static void showFullScreen(Activity a, String slot, Runnable shown, Runnable click, Runnable close) {
        Dialog d = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        d.setContentView(view(a, slot, shown, click, d::dismiss));
        d.setOnDismissListener(x -> safe(close).run());
        d.show();
    }
}
