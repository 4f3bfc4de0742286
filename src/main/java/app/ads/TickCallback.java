package app.ads;

/** {@link common.TickListener} under the name its callers use. */
public interface TickCallback extends common.TickListener {
}
