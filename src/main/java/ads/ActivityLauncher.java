package ads;

/** The page starter under the name the ad pages use; the body is app.ads.ActivityLauncher. */
public final class ActivityLauncher extends app.ads.ActivityLauncher {
}
