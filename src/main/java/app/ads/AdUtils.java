package app.ads;

public class AdUtils extends AdReporter {
}
