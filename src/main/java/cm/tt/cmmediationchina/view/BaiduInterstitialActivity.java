package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdReporter;
import app.ads.AppContextHolder;
import app.ads.BaiduAdapter;
import app.ads.CachedAd;
import cm.tt.cmmediationchina.R;

/**
 * Shows a Baidu native ad as an interstitial. Closing reports "close" with the ad's tracking
 * params and tells its callback; leaving releases the key.
 */
public class BaiduInterstitialActivity extends AppCompatActivity {
    public static CachedAd pendingAd;
    public CachedAd currentAd;
    public boolean closed;

    public static void start(Activity activity, CachedAd ad) {
        pendingAd = ad;
        activity.startActivity(new Intent(activity, BaiduInterstitialActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);
        currentAd = pendingAd;
        pendingAd = null;
        if (currentAd == null || !(currentAd.ad instanceof BaiduAdapter.NativeAdHolder)) {
            currentAd = null;
            finish();
            return;
        }
        ViewGroup container = findViewById(R.id.fl_native_container);
        AdReporter.attach(new BaiduAdapter().buildNativeView(this, (BaiduAdapter.NativeAdHolder) currentAd.ad, null), container, currentAd.item.isRewarded());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        if (currentAd == null || closed) {
            return;
        }
        closed = true;
        BaiduAdapter.NativeAdHolder holder = (BaiduAdapter.NativeAdHolder) currentAd.ad;
        String[] params = holder.trackingParams;
        if (params != null) {
            AdReporter.report("baidu_ad", AdReporter.buildEvent(params[0], params[1], params[2], params[3], "close"));
        }
        if (holder.callback != null) {
            holder.callback.onAdClose();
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
