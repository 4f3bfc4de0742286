package app.ads;

/** Marker type of ad descriptions (AdContext, ItemSource); also the type of a locator entry's instance slot. */
public interface AdMetadata {
}
