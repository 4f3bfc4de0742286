package com.quameza.app;

import common.TickAction;
import common.TickConsumer;
import common.TickObservable;
import common.TickSubscription;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;

import com.shihoo.daemon.work.AbsWorkService;

import java.util.concurrent.TimeUnit;

public class WorkService extends AbsWorkService {
    public TickSubscription subscription;
    public long lastTickSeconds;

    @Override
    public Boolean b() {
        // Reports whether the tick subscription is still live.
        return subscription != null && !subscription.isDisposed();
    }

    @Override
    public void h() {
        // Ticks come every 3 s. The check below skips tick 0 and records every 18th tick, which is
        // once every 54 s (18 × 3): at ticks 18, 36 and so on.
        subscription = TickObservable.interval(3L, TimeUnit.SECONDS)
                .doOnDispose(new TickAction() {
                    @Override
                    public void run() {
                        recordTick();
                    }
                })
                .subscribe(new TickConsumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        if (tick > 0 && tick % 18 == 0) {
                            recordTick();
                        }
                    }
                });
    }

    @Override
    public void e() {
        recordTick();
    }

    @Override
    public void l() {
        // The subscription is disposed only if it is live. Disposing fires the doOnDispose action,
        // so a tick is recorded there and again on the next line.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        recordTick();
    }

    @Override
    public Boolean c() {
        return true;
    }

    @Override
    public IBinder a(Intent intent, Void v) {
        return new Messenger(new Handler()).getBinder();
    }

    // Stores the time of the latest tick in seconds
    public final void recordTick() {
        long curTimeSeconds = System.currentTimeMillis() / 1000L;
        lastTickSeconds = curTimeSeconds;
    }
}
