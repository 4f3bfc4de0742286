package common;

/** The ad manager's listener under the name the common screens use; they read the config as an AdEvent. */
public interface AdListener extends app.ads.AdListener<AdEvent> {
}
