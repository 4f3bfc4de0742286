package core;

/** The app's service locator under the name its callers use (see app.ads.ServiceRegistry). */
public class ServiceFactory extends app.ads.ServiceLocator {
}
