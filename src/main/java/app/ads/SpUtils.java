package app.ads;

/** {@link PrefsStore} under the name its callers use. */
public class SpUtils extends PrefsStore {
}
