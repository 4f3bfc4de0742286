package app.ads;

/** Listener of the manager's ad events; R is the type under which a screen reads the config. */
public interface AdListener<R extends AdResult> {
    default void onAdLoaded(R result, Object extra) {
    }

    default void onAdImpression(R result, Object extra) {
    }

    default void onAdShown(R result, Object extra) {
    }

    default void onAdError(R result, int errorCode, Object extra) {
    }

    default void onAdClicked(R result, Object extra) {
    }

    default void onAdClose(R result, Object extra) {
    }
}
