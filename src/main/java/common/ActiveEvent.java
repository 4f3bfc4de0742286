package common;

/** Scene events of the app (unlock activation, calls, app changes); its implementation belongs to the scenes area. */
public interface ActiveEvent {
    void onScene(String scene);

    void trigger(String scene, long delay);

    void record(String scene, long delay);

    void requestConfig();
}
