package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdReporter;
import app.ads.AdViewFactory;
import app.ads.AppContextHolder;
import app.ads.CachedAd;
import app.ads.NativeAdWrapper;
import cm.tt.cmmediationchina.R;

/**
 * Shows a Kuaishou native ad as an interstitial. Closing reports "close" with the ad's tracking
 * ids and tells its callback; leaving releases the key.
 */
public class KsInterstitialActivity extends AppCompatActivity {
    public static CachedAd pendingAd;
    public CachedAd currentAd;
    public boolean closed;

    public static void launch(Activity activity, CachedAd ad) {
        pendingAd = ad;
        activity.startActivity(new Intent(activity, KsInterstitialActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);
        currentAd = pendingAd;
        pendingAd = null;
        if (currentAd == null || !(currentAd.ad instanceof NativeAdWrapper)) {
            currentAd = null;
            finish();
            return;
        }
        ViewGroup container = findViewById(R.id.fl_native_container);
        AdReporter.attach(AdViewFactory.create(this, (NativeAdWrapper) currentAd.ad), container, currentAd.item.isRewarded());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        if (currentAd == null || closed) {
            return;
        }
        closed = true;
        NativeAdWrapper wrapper = (NativeAdWrapper) currentAd.ad;
        String[] ids = wrapper.trackingIds;
        if (ids != null) {
            AdReporter.report("ks", AdReporter.buildEvent(ids[0], ids[1], ids[2], ids[3], "close"));
        }
        if (wrapper.callback != null) {
            wrapper.callback.onAdClose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentAd != null) {
            AppContextHolder.getInstance().getService(AdManager.class).clearAds(currentAd.key);
        }
    }
}
