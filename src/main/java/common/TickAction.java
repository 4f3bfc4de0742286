package common;

import io.reactivex.functions.Action;

/** RxJava 2's Action under the name the keep-alive code uses. */
public interface TickAction extends Action {
}
