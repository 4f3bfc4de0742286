package common;

/** The ad manager (app.ads.AdCacheManager) under the name the common screens use. */
public interface AdManager extends app.ads.AdManager, AdRegistry {
}
