package common;

/** The ad manager (app.ads.AdCacheManager) under another name the common screens use. */
public interface IAdMgr extends app.ads.AdManager {
}
