package app.ads;

/** The app's service locator under the name its callers use (see ServiceRegistry). */
public class ControllerServiceHub extends ServiceLocator {
}
