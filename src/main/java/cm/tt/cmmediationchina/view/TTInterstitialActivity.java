/*
 * Shows express interstitial ads from a static first-in, first-out queue. launch() appends a
 * CachedAd and starts the activity, and onCreate removes the head of the queue. When that ad's
 * AdRequest holds a TTNativeExpressAd, onCreate shows it as an interaction ad and registers an
 * AdManager listener, which finishes the activity once a close event with the ad's id arrives. Any
 * other payload, or an empty queue, finishes the activity immediately. onDestroy removes the
 * listener and clears the stored ads under that id.
 */
package cm.tt.cmmediationchina.view;

import app.ads.CachedAd;
import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdRequest;
import app.ads.AdResult;
import app.ads.ActivityLauncher;
import app.ads.ServiceLocator;
import ads.ListUtil;
import ads.StatusBarHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cm.tt.cmmediationchina.R;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;

public class TTInterstitialActivity extends AppCompatActivity {

    public static ArrayList<CachedAd> pendingAds = new ArrayList<>();
    /**
     * Taken from params[0]; compared with AdResult keys and used as the key to clear in onDestroy.
     */
    public String adId;
    /**
     * Kept so onDestroy can unregister it; stays null when no express ad was shown.
     */
    public AdListenerAdapter adListener;
    public String[] adInfo;

    /**
     * Returns false on null input or any exception; otherwise the ad is queued before the activity
     * starts.
     */
    public static boolean launch(Context context, CachedAd ad) {
        try {
            if (context == null || ad == null || ad.ad == null) {
                return false;
            }
            final Intent intent = new Intent(context, TTInterstitialActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            pendingAds.add(ad);
            ActivityLauncher.start(context, intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_interstitial);
        // Checked before remove(0), so an empty queue finishes the activity instead of throwing.
        if (ListUtil.isEmpty(pendingAds)) {
            finish();
            return;
        }
        final CachedAd ad = pendingAds.remove(0);
        StatusBarHelper.apply(this);
        // 广告管理器
        final AdManager adManager = ServiceLocator.getInstance().get(AdManager.class);
        boolean show = false;
        if (ad != null) {
            final Object obj = ad.ad;
            if (obj instanceof AdRequest) {
                final AdRequest adRequest = (AdRequest) obj;
                adInfo = adRequest.getParams();
                if (adInfo != null) {
                    adId = adInfo[0];
                }
                final Object adObject = adRequest.getAd();
                if (adObject instanceof TTNativeExpressAd) {
                    final TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) adObject;
                    ttNativeExpressAd.showInteractionExpressAd(this);
                    // The listener removes itself on the first matching event, and onDestroy
                    // removes it otherwise, so it does not outlive the activity.
                    adManager.addListener(adListener = new AdListenerAdapter() {

                        @Override
                        public void onAdClose(AdResult event, Object originData) {
                            super.onAdClose(event, originData);
                            // Close events for other ads are ignored, so the listener stays
                            // registered until this ad closes.
                            if (TextUtils.equals(adId, event.getKey())) {
                                adManager.removeListener(this);
                                TTInterstitialActivity.this.finish();
                            }
                        }

                    });
                    show = true;
                }
            }

        }
        if (!show) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a finish that happens before the matching close event removes the listener.
        ServiceLocator.getInstance().get(AdManager.class).removeListener(adListener);
        // 移除广告
        if (!TextUtils.isEmpty(adId)) {
            ServiceLocator.getInstance().get(AdManager.class).clearAds(adId);
        }
    }

}
