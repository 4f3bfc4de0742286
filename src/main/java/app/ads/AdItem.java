package app.ads;

/**
 * Per-request ad identity and rewarded flag, combined with ad metadata and settings.
 */
public interface AdItem extends AdMetadata, AdSettings {

    public String getRequestId();

    public String getSlotId();

    public String getTemplateId();

    public String getPlacementId();

    public int getStyleType();

    public boolean isRewarded();
}
