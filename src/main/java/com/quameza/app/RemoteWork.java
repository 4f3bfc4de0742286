/*
 * Keeps WorkService started and keeps the CPU awake while the screen is off. onCreate starts a
 * repeating countdown whose ticks call startService for WorkService. It then creates a partial
 * wake lock tagged with the package name and registers a receiver that acquires the lock on
 * SCREEN_OFF and releases it on SCREEN_ON. onDestroy unregisters the receiver, drops every
 * remaining hold and starts WorkService once more. The service cannot be bound, since onBind
 * returns null.
 */
package com.quameza.app;

import app.ads.ServiceLocator;
import common.CountdownTimer;
import common.TickListener;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

public class RemoteWork extends Service {
    public PowerManager.WakeLock wakeLock;
    public BroadcastReceiver screenReceiver;

    public static void startRemoteService(Context context) {
        // A null context is ignored; a startService exception, such as the IllegalStateException
        // newer Android versions throw for background starts, is printed rather than thrown.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RemoteWork.class);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Restarts WorkService every minute
        ServiceLocator.getInstance().get(CountdownTimer.class).start(60000L, 60000L, new TickListener() {
            @Override
            public void onTick(long tick) {
                try {
                    startService(new Intent(RemoteWork.this, WorkService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is reference-counted by default, so each SCREEN_OFF adds one hold that needs
        // its own release.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getPackageName());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);

        // Holds the wake lock while the screen is off
        this.registerReceiver(screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Without an action the switch below would throw on a null string, so such intents
                // are dropped.
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                try {
                    final String action = intent.getAction();

                    switch (action) {
                        case Intent.ACTION_SCREEN_OFF:
                            wakeLock.acquire();
                            break;

                        case Intent.ACTION_SCREEN_ON:
                            // A SCREEN_ON with no matching hold makes release throw, and the catch
                            // below swallows that.
                            wakeLock.release();
                            break;
                    }
                } catch (Exception ignored) {

                }
            }
        }, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
        // Drops every hold the SCREEN_OFF broadcasts added.
        while (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            // Starts WorkService again as this service goes away, with the same exception handling
            // as the tick.
            startService(new Intent(RemoteWork.this, WorkService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
