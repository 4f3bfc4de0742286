package app.ads;

/** Events of EventService; each method does nothing unless overridden. */
public class ServiceListener {
    public void onStart() {
    }
}
