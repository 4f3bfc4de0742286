/*
 * Holds the application context and a lazily created singleton registry whose map is filled in the
 * constructor.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;

public class ServiceLocator extends ServiceRegistry {

    public static volatile ServiceLocator instance;
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Double-checked locking on the class with a volatile field creates at most one instance
     * across threads.
     */
    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public ServiceLocator() {
        // The service key is bound to ServiceImpl with a one-element metadata array holding null.
        final Class<?>[] defClazz = new Class[]{ServiceImpl.class};
        (serviceMap = new HashMap<>()).put(ServiceKey.class, new ServiceRegistry.ServiceEntry(defClazz, new AdMetadata[]{null}));
        // Timers: each lookup gets its own, so a stop on one does not stop another.
        serviceMap.put(common.CountdownTimer.class, new ServiceEntry(new Class[]{common.CountdownTimer.class}, null));
    }
}
