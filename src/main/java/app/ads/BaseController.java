package app.ads;

/** A source of events that ServiceListeners register with. */
public interface BaseController {
    void registerListener(ServiceListener listener);

    void unregisterListener(ServiceListener listener);
}
