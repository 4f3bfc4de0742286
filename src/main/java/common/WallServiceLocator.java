package common;

/** The app's service locator under the name its callers use (see app.ads.ServiceRegistry). */
public class WallServiceLocator extends app.ads.ServiceLocator {
}
