package core;

/** The ad config as the core screens' listeners read it. */
public interface AdItem extends app.ads.AdResult {
}
