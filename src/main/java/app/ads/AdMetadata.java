package app.ads;

/** Marker type of ad descriptions (AdItem, ItemSource); also the type of a locator entry's instance slot. */
public interface AdMetadata {
}
