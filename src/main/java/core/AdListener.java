package core;

/** The ad manager's listener under the name the core screens use; they read the config as an AdItem. */
public interface AdListener extends app.ads.AdListener<AdItem> {
}
