/*
 * Work service built on the daemon library's AbsWorkService whose work here is a 3-second RxJava
 * interval that refreshes lastTickSeconds. h subscribes the interval, l disposes it, and b reports
 * whether a live subscription exists. recordTick runs on every 18th interval value, when the
 * subscription is disposed, and from e and l.
 */
package com.quameza.app;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;

import com.shihoo.daemon.work.AbsWorkService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WorkService extends AbsWorkService {
    public Disposable subscription;
    public long lastTickSeconds;

    @Override
    public Boolean b() {
        // False before h has run and after l has disposed the subscription.
        return subscription != null && !subscription.isDisposed();
    }

    @Override
    public void h() {
        subscription = Observable.interval(3L, TimeUnit.SECONDS)
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        recordTick();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        // Interval values start at 0 three seconds after subscribing, so value 18
                        // arrives at 57 s and later matches come every 54 s; value 0 is skipped.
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
        // Disposing fires the doOnDispose action, so recordTick runs there and again on the next
        // line.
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
        // The no-argument Handler binds to the calling thread's Looper.
        return new Messenger(new Handler()).getBinder();
    }

    // Stores the time of the latest tick in seconds
    public final void recordTick() {
        // Integer division truncates, e.g. 12345678 ms becomes 12345 s.
        long curTimeSeconds = System.currentTimeMillis() / 1000L;
        lastTickSeconds = curTimeSeconds;
    }
}
