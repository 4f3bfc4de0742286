package app.ads;

/** One entry of a config: a platform (placement id), its slot (request id) and template. */
public interface AdItem extends AdContext {
    default boolean isCloseWithoutFetch() {
        return isRewarded();
    }

    default boolean isFirstReverse() {
        return isRewarded();
    }

    default String getPosId() {
        return getTemplateId();
    }
}
