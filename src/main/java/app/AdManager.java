package app;

/** The ad manager (app.ads.AdCacheManager) under the name the app screens use. */
public interface AdManager extends app.ads.AdManager {
}
