package app.ads;

/** Implementation of the locator's default entry {@link ServiceKey}. */
public class ServiceImpl implements ServiceKey {
}
