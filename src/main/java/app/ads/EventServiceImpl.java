package app.ads;

import java.util.ArrayList;
import java.util.List;

public class EventServiceImpl implements EventService {
    public final List<ServiceListener> listeners = new ArrayList<>();

    @Override
    public void registerListener(ServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(ServiceListener listener) {
        listeners.remove(listener);
    }
}
