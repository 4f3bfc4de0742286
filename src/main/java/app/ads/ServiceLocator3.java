package app.ads;

/** The app's service locator under the name its callers use (see ServiceRegistry). */
public class ServiceLocator3 extends ServiceLocator {
}
