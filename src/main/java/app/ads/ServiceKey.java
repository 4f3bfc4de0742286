package app.ads;

/** The locator's default entry, registered by ServiceLocator's constructor. */
public interface ServiceKey {
}
