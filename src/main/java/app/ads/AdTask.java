package app.ads;

/**
 * A piece of work that {@link AdConfigService} runs off the main thread.
 */
public abstract class AdTask {
    public abstract void execute();
}
