package app.ads;

/**
 * Result sink of one load: the loaded ad and the later impression, show, click and close events.
 */
public interface AdCallback {
    void onAdLoaded(Object ad, String source, String requestId, long invalidTime);
    void onAdImpression();
    void onAdShow();
    void onAdError(int errorCode);
    void onAdClicked();
    void onAdClose();

    default void onAdComplete() {
    }

    /** An ad that never expires. */
    default void onAdLoaded(Object ad, String source, String requestId) {
        onAdLoaded(ad, source, requestId, 0);
    }
}
