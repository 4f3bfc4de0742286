package core;

public class AdListenerAdapter implements AdListener {
}
