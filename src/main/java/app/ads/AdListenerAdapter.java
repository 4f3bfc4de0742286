package app.ads;

public class AdListenerAdapter implements app.AdListener {
}
