package common;

public class AdListenerAdapter implements AdListener {
}
