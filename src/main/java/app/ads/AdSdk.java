package app.ads;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/** The five platforms the manager loads through, and the app context they use. */
public class AdSdk {
    public static final AdSdk instance = new AdSdk();

    public static AdSdk getInstance() {
        return instance;
    }

    public static Context getContext() {
        return ServiceLocator.getAppContext();
    }

    /**
     * The start's call: registers the one ad manager, hands it the config shipped in
     * assets/ad_config.json and starts loading the launcher's splash ad. The locator's app context
     * must be set before.
     */
    public static AdManager init(Context context) {
        ServiceLocator locator = ServiceLocator.getInstance();
        ServiceRegistry.register(AdManager.class, AdCacheManager.class, true);
        AdManager manager = locator.get(AdManager.class);
        loadConfig(context, manager);
        manager.showDefault("splash", "splash");
        return manager;
    }

    /** Hands the config shipped in assets/ad_config.json to the manager (at start and on each config request). */
    public static void loadConfig(Context context, AdManager manager) {
        try (InputStream in = context.getAssets().open("ad_config.json")) {
            manager.updateConfig(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (Exception e) {
            AdLog.log("ad_config.json", false, String.valueOf(e));
        }
    }

    public Class<?>[] getAdapterClasses() {
        return new Class<?>[]{TtAdAdapter.class, GdtAdapter.class, BaiduAdapter.class, KsAdAdapter.class, TtMediationAdapter.class};
    }

    public <T> T createAdapter(Class<T> type, Class<?> adapterClass) {
        try {
            return type.cast(adapterClass.newInstance());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
