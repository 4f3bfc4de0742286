package common;

/** A listener that hears the ad events a user makes (a tap on the ad) as one onAdEvent. */
public class AdListenerAdapter implements AdListener {

    public void onAdEvent(AdEvent event) {
    }

    @Override
    public void onAdClicked(AdEvent result, Object extra) {
        onAdEvent(result);
    }
}
