package core;

/**
 * Looked up by the home panel, which keeps nothing of it.
 */
public class CleanManager {
}
