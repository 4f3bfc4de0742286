package app.ads;

/** Where a self-rendered ad's events are reported: its platform's name. */
public interface AdEventListener2 {
    String getName();
}
