/*
 * Hosts one full-screen video ad taken from the static pendingAd slot. The caller sets pendingAd
 * and calls launch(); onCreate takes the ad, empties the slot and attaches an express or KsDrawAd
 * view to fl_ad. A second ad stored before onCreate runs replaces the first. close() notifies an
 * ExpressAdWrapper's CloseListener once per instance, from back, the home or recent-apps
 * broadcast, or a failed attach. onDestroy unregisters the receiver and clears the ads under the
 * shown ad's key.
 */
package cm.tt.cmmediationchina.view;

import app.ads.CachedAd;
import app.ads.AdManager;
import app.ads.AdReporter;
import app.ads.ServiceLocator;
import app.ads.ExpressAdWrapper;
import ads.CloseListener;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cm.tt.cmmediationchina.R;

import com.kwad.sdk.api.KsDrawAd;

public class TTNativeVerticalVideoActivity extends AppCompatActivity {

    /**
     * A single slot, not a queue; onCreate sets it to null after taking the ad, so a later launch
     * without a new ad finishes at once.
     */
    public static CachedAd pendingAd;

    public CachedAd currentAd;

    /**
     * Makes close() idempotent, so the listener is notified at most once.
     */
    public boolean closed = false;

    public BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getAction()) && TextUtils.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, intent.getAction())) {
                    final String reason = intent.getStringExtra("reason");
                    if (TextUtils.equals(reason, "homekey")
                            || TextUtils.equals(reason, "recentapps")) {
                        finish();
                        close();
                    }
                }
            }
        }
    };

    /**
     * Only an ExpressAdWrapper whose listener is a CloseListener gets a callback; KsDrawAd and
     * other listener types close without notification.
     */
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (currentAd != null) {
                if (currentAd.ad instanceof ExpressAdWrapper) {
                    final Object listener = ((ExpressAdWrapper) currentAd.ad).listener;
                    if (listener instanceof CloseListener) {
                        ((CloseListener) listener).onClose();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Queues nothing, so the ad must already be in pendingAd. It starts through a PendingIntent
     * with request code 888, FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE. If send() throws, it falls
     * back to a direct startActivity with the same intent.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, TTNativeVerticalVideoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context,888, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(intent);
        }

    }

    /***
     * 自定义注册广播接收器，监听home健按下事件
     */
    public final void registerHomeKeyReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homeKeyReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_native_video);
        // Checked before the receiver is registered; after this early finish, onDestroy's
        // unregister throws and is caught.
        if (pendingAd == null) {
            finish();
            return;
        }
        currentAd = pendingAd;
        pendingAd = null;
        registerHomeKeyReceiver();
        final FrameLayout container = findViewById(R.id.fl_ad);
        // Payloads of any other type attach nothing and leave the container empty.
        try {
            if (currentAd.ad instanceof ExpressAdWrapper) {
                AdReporter.attachView(((ExpressAdWrapper) currentAd.ad).ad.getExpressAdView(), container, currentAd.item.isRewarded());
            } else if (currentAd.ad instanceof KsDrawAd) {
                final KsDrawAd ksDrawAd = (KsDrawAd) currentAd.ad;
                AdReporter.attachView(ksDrawAd.getDrawView(this), container, currentAd.item.isRewarded());
            }
        } catch (Exception e) {
            finish();
            close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(homeKeyReceiver);
            ServiceLocator.getInstance().get(AdManager.class).clearAds(currentAd.key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
