/*
 * Declares reading an int, flushing, and string encoding; implementations decide the format.
 */
package app.ads;

import java.io.IOException;

public interface Transcoder {
    int read() throws IOException;

    void flush();

    String encode(String input);
}
