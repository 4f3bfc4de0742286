package app.ads;

/** Marker of the ad config types. */
public interface AdSettings {
}
