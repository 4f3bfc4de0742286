package core;

/** The app's service locator under the name its callers use (see app.ads.ServiceRegistry). */
public class AdServiceLocator extends app.ads.ServiceLocator {
}
