package app.ads;

public class AdListenerAdapter implements AdListener<AdResult> {
}
