package common;

import io.reactivex.disposables.Disposable;

/** RxJava 2's Disposable under the name the keep-alive code uses. */
public interface TickSubscription extends Disposable {
}
