package common;

import io.reactivex.functions.Consumer;

/** RxJava 2's Consumer under the name the keep-alive code uses. */
public interface TickConsumer<T> extends Consumer<T> {
}
