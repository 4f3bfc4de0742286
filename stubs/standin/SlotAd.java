// Stand-in helper shared by the bytedance mediation SDK ad stand-ins in stubs/ (not an SDK type): the slot id, the load answer and readiness.
package standin;

public class SlotAd {
    protected final String adUnitId;
    protected boolean ready;

    public SlotAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers a load on the main thread: failed for an empty slot id, else ready and loaded. */
    protected void answer(Runnable failed, Runnable loaded) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(adUnitId)) {
                failed.run();
            } else {
                ready = true;
                loaded.run();
            }
        });
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return ready;
    }
}
