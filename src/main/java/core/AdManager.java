package core;

/** The ad manager (app.ads.AdCacheManager) under the name the core screens use. */
public interface AdManager extends app.ads.AdManager {
}
