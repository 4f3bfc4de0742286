/*
 * Displays interstitial ads taken from a static queue shared by all instances of this activity.
 * launch() appends a CachedAd, logs a start event and starts the activity. onCreate or onNewIntent
 * then calls showNextAd(), which removes the head of the queue and attaches its view to one of two
 * layout containers, chosen by the ad's wrapper type. close() passes the dismissal to the ad's own
 * listener once per instance. It is reached from the close button, the back key, a home or
 * recent-apps broadcast, or a failure while attaching the view. onDestroy unregisters the receiver
 * and asks AdManager to clear the ads stored under the current ad's key.
 */
package cm.tt.cmmediationchina.view;

import app.ads.AdCallback;
import app.ads.AdEventListener2;
import app.ads.CachedAd;
import app.ads.AdManager;
import app.ads.AdReporter;
import app.ads.AdRequest;
import app.ads.AdViewFactory;
import app.ads.ActivityLauncher;
import app.ads.ServiceLocator;
import app.ads.Analytics;
import ads.CloseListener;
import app.ads.ExpressAdWrapper;
import app.ads.FeedAdEventListener;
import app.ads.FeedAdWrapper;
import app.ads.JsonUtil;
import app.ads.NativeAdWrapper;
import app.ads.NativeUnifiedAdWrapper;
import app.ads.NativeViewFactory;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cm.tt.cmmediationchina.R;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows queued native and express interstitial ads one at a time. launch() adds a CachedAd to the
 * queue, and the activity takes the head of the queue in onCreate or onNewIntent.
 */
public class NativeInterstitialAdActivity extends AppCompatActivity {

    /**
     * Static, so ads queued before an instance exists stay here until showNextAd() removes them in
     * first-in, first-out order.
     */
    public static List<CachedAd> pendingAds = new ArrayList<>();
    /**
     * Set by showNextAd(); close() reads it to pick the listener to notify, and onDestroy() reads
     * it to pick the key to clear.
     */
    public CachedAd currentAd;

    /**
     * Several paths can call close() for the same ad (button, back, home broadcast, attach
     * failure); this flag lets only the first call notify anyone.
     */
    public boolean closed = false;

    /**
     * The system sends ACTION_CLOSE_SYSTEM_DIALOGS for several reasons; only the "homekey" and
     * "recentapps" values of the reason extra end the ad, and other dismissals are ignored.
     */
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
     * Notifies whichever listener the payload carries. An ExpressAdWrapper gets a CloseListener or
     * express AdInteractionListener call, unified and feed wrappers get their listener's close
     * method, and an AdRequest gets a "close" report plus its AdCallback. Exceptions are
     * swallowed, so a failing listener never reaches the caller.
     */
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (currentAd.ad instanceof ExpressAdWrapper) {
                Object listener = ((ExpressAdWrapper) currentAd.ad).listener;
                // A listener of neither type receives no callback.
                if (listener instanceof CloseListener) {
                    ((CloseListener) listener).onClose();
                } else if (listener instanceof TTNativeExpressAd.AdInteractionListener) {
                    ((TTNativeExpressAd.AdInteractionListener) listener).onAdDismiss();
                }
            } else if (currentAd.ad instanceof NativeUnifiedAdWrapper) {
                ((NativeUnifiedAdWrapper) currentAd.ad).listener.onAdClose();
            } else if (currentAd.ad instanceof FeedAdWrapper) {
                ((FeedAdEventListener) ((FeedAdWrapper) currentAd.ad).listener).onClose();
            } else if (currentAd.ad instanceof AdRequest) {
                final AdRequest adRequest = ((AdRequest) currentAd.ad);
                final AdEventListener2 listener = adRequest.getListener();
                final String[] adInfo = adRequest.getParams();
                // The report reads params by index 0 to 3; with null params no report is sent, but
                // the callback below still runs.
                if (adInfo != null) {
                    final JSONObject event = AdReporter.buildEvent(adInfo[0], adInfo[1], adInfo[2], adInfo[3], "close");
                    AdReporter.report(listener.getName(), event);
                }
                final AdCallback callback = adRequest.getCallback();
                if (callback != null) {
                    callback.onAdClose();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns false without queuing when the context, the ad or its payload is null, or when
     * anything throws. On success the ad is queued before the start, so the instance that handles
     * the intent finds it in showNextAd().
     */
    public static boolean launch(Context context, CachedAd ad) {
        try {
            if (context == null || ad == null || ad.ad == null) {
                return false;
            }
            final Intent intent = new Intent(context, NativeInterstitialAdActivity.class);
            // A non-Activity context, such as a service or the Application, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // 把广告加入待展示列表
            pendingAds.add(ad);
            // 广告打点：开始展示广告
            final JSONObject data = new JSONObject();
            JsonUtil.put(data, "key", ad.key);
            JsonUtil.put(data, "page", "native");
            Analytics.logEvent("alert", "start ad", data);
            // 启动
            ActivityLauncher.start(context, intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /***
     * 自定义注册广播接收器，监听home健按下事件
     */
    public final void registerHomeKeyReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Registered at the end of onCreate and unregistered in onDestroy. If registration
            // fails here, the later unregister throws inside that method's try block.
            registerReceiver(homeKeyReceiver, filter);
        } catch (AssertionError e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewStub fullStub;

    @Override
    public void onBackPressed() {
        // super finishes the activity, then close() reports the dismissal to the ad's listener.
        super.onBackPressed();
        close();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);
        applyLightStatusBar();
        // The close button finishes first and then notifies the ad listener, the same order the
        // home-key receiver uses.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            finish();
            close();
        });
        fullStub = findViewById(R.id.view_stub_full);
        // Takes the first queued ad; with an empty queue on a first launch, the activity finishes.
        showNextAd();
        registerHomeKeyReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(homeKeyReceiver);
            // If currentAd is null, this line throws and the exception is caught; the receiver is
            // already unregistered by then because that call comes first.
            ServiceLocator.getInstance().get(AdManager.class).clearAds(currentAd.key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives the launch intent, the newly queued ad is taken here
        // instead of in onCreate.
        showNextAd();
    }

    /**
     * A white status bar needs dark icons. The light-status-bar flag exists from API 23 (M), so
     * older versions only get the color.
     */
    public final void applyLightStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUiFlags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiFlags);
        }
    }

    public final void showNextAd() {
        // 取出要展示的广告
        try {
            // On an empty queue remove(0) throws, the exception is swallowed, and currentAd keeps
            // its previous value; that value is null on a first launch, so the check below
            // finishes the activity.
            currentAd = pendingAds.remove(0);
        } catch (Exception e) {
        }
        if (currentAd == null || currentAd.ad == null) {
            finish();
            return;
        }
        // 广告打点：展示广告
        final JSONObject data = new JSONObject();
        JsonUtil.put(data, "key", currentAd.key);
        JsonUtil.put(data, "page", "native");
        Analytics.logEvent("alert", "show_ad", data);
        // Read once and passed to attachView in each branch.
        final boolean rewarded = currentAd.item.isRewarded();
        try {
            // 展示
            if (currentAd.ad instanceof ExpressAdWrapper) {
                final ViewGroup container = findViewById(R.id.fl_gdt_container);
                AdReporter.attachView(((ExpressAdWrapper) currentAd.ad).ad.getExpressAdView(), container, rewarded);
            } else if (currentAd.ad instanceof TTNativeExpressAd) {
                final TTNativeExpressAd expressAd = (TTNativeExpressAd) currentAd.ad;
                final ViewGroup container = findViewById(R.id.fl_native_container);
                AdReporter.attachView(expressAd.getExpressAdView(), container, rewarded);
            } else if (currentAd.ad instanceof NativeUnifiedAdWrapper) {
                final View gdtInteractionView = NativeViewFactory.create(
                        this,
                        ((NativeUnifiedAdWrapper) currentAd.ad).ad,
                        R.layout.layout_gdt_interstitial
                );
                final ViewGroup gdtContainer =
                        findViewById(R.id.fl_gdt_container);
                AdReporter.attachView(gdtInteractionView, gdtContainer, currentAd.item.isRewarded());
            } else if (currentAd.ad instanceof FeedAdWrapper) {
                final View view = ((FeedAdWrapper) currentAd.ad).feedAd.getFeedView(this);
                final ViewGroup container = findViewById(R.id.fl_native_container);
                AdReporter.attachView(view, container, rewarded);
            } else if (currentAd.ad instanceof NativeAdWrapper) {
                final NativeAdWrapper ad = (NativeAdWrapper) currentAd.ad;
                final View gdtInteractionView = AdViewFactory.createNativeView(this, ad);
                final ViewGroup gdtContainer = findViewById(R.id.fl_native_container);
                AdReporter.attachView(gdtInteractionView, gdtContainer, rewarded);
            } else if (currentAd.ad instanceof AdRequest) {
                final AdRequest adRequest = ((AdRequest) currentAd.ad);
                final String reportUrl = adRequest.getListener().getName();
                final String adParam = adRequest.getParams()[3];
            }
        } catch (Exception e) {
            // A failure while building or attaching any view finishes the activity and still
            // reports a close to the ad's listener.
            finish();
            close();
        }
    }

}
