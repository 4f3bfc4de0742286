package common;

/** The ad manager's listener for screens that read the config as an AdEvent (by its place id). */
public interface AdListener extends app.ads.AdListener<AdEvent> {
}
