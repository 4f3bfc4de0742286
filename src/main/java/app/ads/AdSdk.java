package app.ads;

import android.content.Context;

/** The five platforms the manager loads through, and the app context they use. */
public class AdSdk {
    public static final AdSdk instance = new AdSdk();

    public static AdSdk getInstance() {
        return instance;
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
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
