package app.ads;

/** Nothing in the app saves files to the phone, so no listener hears an event. */
public class EventServiceImpl implements EventService {
    @Override
    public void registerListener(ServiceListener listener) {
    }

    @Override
    public void unregisterListener(ServiceListener listener) {
    }
}
