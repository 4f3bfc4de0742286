// Stand-in for the keep-alive library's work service base (not served by any registry here),
// written from its one caller, com.quameza.app.WorkService: the lifecycle calls its six hooks.
package com.shihoo.daemon.work;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {
    /** onBind: the binder handed to the binding side. */
    public abstract IBinder a(Intent intent, Void v);

    /** Whether the work is running. */
    public abstract Boolean b();

    /** Whether this service should run at all. */
    public abstract Boolean c();

    /** The service is being killed. */
    public abstract void e();

    /** Start the work. */
    public abstract void h();

    /** Stop the work. */
    public abstract void l();

    @Override
    public void onCreate() {
        super.onCreate();
        if (!Boolean.TRUE.equals(c())) stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!Boolean.TRUE.equals(b())) h();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return a(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        e();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        l();
        e();
        super.onDestroy();
    }
}
