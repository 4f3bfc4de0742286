package app;

import app.ads.AdResult;

/** The ad manager's listener under the name the app screens use. */
public interface AdListener extends app.ads.AdListener<AdResult> {
}
