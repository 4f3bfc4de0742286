package app.ads;

/**
 * Result sink of one load: the loaded ad and the later impression, click and close events. The
 * platforms call it under several names; each default forwards to the one the manager handles.
 */
public interface AdCallback {
    void onAdLoaded(Object ad, String source, String requestId, long invalidTime);
    void onAdImpression();
    void onAdShown();
    void onAdError(int errorCode);
    void onAdClicked();
    void onAdClose();

    default void onAdComplete() {
    }

    /** An ad that never expires. */
    default void onAdLoaded(Object ad, String source, String requestId) {
        onAdLoaded(ad, source, requestId, 0);
    }

    default void onLoaded(Object ad, String source, String requestId) {
        onAdLoaded(ad, source, requestId, 0);
    }

    default void onAdShow() {
        onAdShown();
    }

    default void onShow() {
        onAdShown();
    }

    default void onError(int errorCode) {
        onAdError(errorCode);
    }

    default void onAdFailed(int errorCode) {
        onAdError(errorCode);
    }

    default void onAdLoadFailed(int errorCode) {
        onAdError(errorCode);
    }

    default void onComplete() {
        onAdComplete();
    }

    default void onVideoComplete() {
        onAdComplete();
    }
}
