package common;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/** RxJava 2's Observable under the name the keep-alive code uses: the calls it makes, handed on. */
public final class TickObservable<T> {
    private final Observable<T> source;

    private TickObservable(Observable<T> source) {
        this.source = source;
    }

    public static TickObservable<Long> interval(long period, TimeUnit unit) {
        return new TickObservable<>(Observable.interval(period, unit));
    }

    public TickObservable<T> doOnDispose(TickAction action) {
        return new TickObservable<>(source.doOnDispose(action));
    }

    public TickSubscription subscribe(TickConsumer<? super T> consumer) {
        final Disposable disposable = source.subscribe(consumer);
        return new TickSubscription() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
