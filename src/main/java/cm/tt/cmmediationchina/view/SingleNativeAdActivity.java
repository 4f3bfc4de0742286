package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdReporter;
import app.ads.ServiceLocator;
import app.ads.CachedAd;
import cm.tt.cmmediationchina.R;

/**
 * Shows one platform's native ad as an interstitial. Closing reports "close" with the ad's
 * tracking params and tells its callback; leaving releases the key.
 */
public abstract class SingleNativeAdActivity extends AppCompatActivity {
    /** The ad each screen class shows next, set before it starts. */
    public static final Map<Class<?>, CachedAd> pendingAds = new HashMap<>();
    public CachedAd currentAd;
    public boolean closed;

    public static void open(Activity activity, CachedAd ad, Class<? extends SingleNativeAdActivity> screen) {
        pendingAds.put(screen, ad);
        activity.startActivity(new Intent(activity, screen));
    }

    /** The view of the held ad, or null when it is not this platform's native ad. */
    public abstract View adView(Object ad);

    /** Reports the close of the held ad through report(). */
    public abstract void onAdClose(Object ad);

    public void report(String url, String[] params, AdCallback callback) {
        if (params != null) {
            AdReporter.report(url, AdReporter.buildEvent(params[0], params[1], params[2], params[3], "close"));
        }
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);
        currentAd = pendingAds.remove(getClass());
        View view = currentAd == null ? null : adView(currentAd.ad);
        if (view == null) {
            currentAd = null;
            finish();
            return;
        }
        ViewGroup container = findViewById(R.id.fl_native_container);
        AdReporter.attachView(view, container, currentAd.item.isRewarded());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        if (currentAd == null || closed) {
            return;
        }
        closed = true;
        onAdClose(currentAd.ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentAd != null) {
            ServiceLocator.getInstance().get(AdManager.class).clearAds(currentAd.key);
        }
    }
}
