/*
 * Response body that returns the content type, length and source given to its constructor. D
 * parses the content type through vk1.a and returns null when no type was given.
 */
package app.ads;

import app.ads.ej1;
import app.ads.vk1;
import app.ads.yj1;

public final class SourceResponseBody extends yj1 {
    public final String contentType;
    public final long contentLength;
    public final ej1 source;

    public SourceResponseBody(String contentType, long contentLength, ej1 source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public vk1 D() {
        return contentType != null ? vk1.a(contentType) : null;
    }

    @Override
    public long M() {
        return contentLength;
    }

    @Override
    public ej1 Q() {
        return source;
    }
}
