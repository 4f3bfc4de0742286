/*
 * Holds one process-wide platform object for TLS, logging and socket hooks, chosen once when the
 * class loads. findPlatform tries um1.a(), vm1.p() and wm1.a() in that order and takes the first
 * non-null result. If all are null it uses this base class, whose TLS hooks do nothing and which
 * permits cleartext. The static helpers turn a protocol list into strings or into length-prefixed
 * bytes, and both drop HTTP/1.0.
 */
package app.ads;

import app.ads.an1;
import app.ads.bn1;
import app.ads.cj1;
import app.ads.cn1;
import app.ads.fn1;
import app.ads.um1;
import app.ads.vm1;
import app.ads.wm1;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

// Base platform; findPlatform() returns the first implementation that is available.
public class HttpPlatform {
    /**
     * Set during class initialization, so getInstance returns this same object for the life of the
     * process.
     */
    public static final HttpPlatform PLATFORM = findPlatform();
    /**
     * Named after OkHttpClient's class, which matches the logger name quoted in the
     * logCloseableLeak hint.
     */
    public static final Logger logger = Logger.getLogger(OkHttpClient.class.getName());

    public static HttpPlatform findPlatform() {
        HttpPlatform platform = um1.a();
        if (platform != null) {
            return platform;
        }

        vm1 alternative = vm1.p();
        if (alternative != null) {
            return alternative;
        }

        HttpPlatform fallback = wm1.a();
        if (fallback != null) {
            return fallback;
        }

        return new HttpPlatform();
    }

    /**
     * Keeps the list order and skips only HTTP/1.0. For example, [HTTP_1_0, P] yields just P's
     * string.
     */
    public static List<String> protocolsToStrings(List<HttpProtocol> protocols) {
        List<String> result = new ArrayList<>(protocols.size());
        for (int i = 0, size = protocols.size(); i < size; i++) {
            HttpProtocol protocol = protocols.get(i);
            if (protocol == HttpProtocol.HTTP_1_0)
                continue; // HTTP/1.0 is left out.
            result.add(protocol.toString());
        }
        return result;
    }

    public static HttpPlatform getInstance() {
        return PLATFORM;
    }

    /**
     * Writes one length-and-name pair for each protocol other than HTTP/1.0, in list order.
     */
    public static byte[] buildProtocolBytes(List<HttpProtocol> protocols) {
        cj1 result = new cj1();
        for (int i = 0, size = protocols.size(); i < size; i++) {
            HttpProtocol protocol = protocols.get(i);
            if (protocol == HttpProtocol.HTTP_1_0)
                continue; // HTTP/1.0 is left out.
            result.X(protocol.toString().length()); // Length prefix.
            result.Q(protocol.toString());
        }
        return result.r();
    }

    /**
     * The base platform applies no TLS settings, and getSelectedProtocol reports null.
     */
    public void configureTlsSocket(SSLSocket sslSocket, String hostname, List<HttpProtocol> protocols) {
    }

    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    public void afterHandshake(SSLSocket sslSocket) {
    }

    public String getPlatformName() {
        return "OkHttp";
    }

    /**
     * Captures a Throwable only when FINE logging is on; otherwise it returns null, and
     * logCloseableLeak then adds a hint on how to enable it.
     */
    public Object createStackTrace(String closer) {
        if (logger.isLoggable(Level.FINE)) {
            return new Throwable(closer);
        }
        return null;
    }

    public void log(int level, String message, Throwable thr) {
        Logger logger = HttpPlatform.logger;
        // Level 5 is logged as a warning, every other level as info.
        Level logLevel = level == 5 ? Level.WARNING : Level.INFO;
        logger.log(logLevel, message, thr);
    }

    /**
     * stackTrace must be null or a Throwable because it is cast. Level 5 makes log record the
     * message as WARNING.
     */
    public void logCloseableLeak(String message, Object stackTrace) {
        if (stackTrace == null) {
            message += " To see where this was allocated, set the OkHttpClient logger level to FINE: "
                    + "Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);";
        }
        log(5, message, (Throwable) stackTrace);
    }

    /**
     * connectTimeout is in milliseconds, as Socket.connect expects, where 0 means no timeout.
     */
    public void connectSocket(Socket socket, InetSocketAddress address,
            int connectTimeout) throws IOException {
        socket.connect(address, connectTimeout);
    }

    public fn1 buildTrustRootIndex(X509TrustManager trustManager) {
        return new bn1(trustManager.getAcceptedIssuers());
    }

    /**
     * Builds the chain cleaner on top of the trust-root index, which comes from the trust
     * manager's accepted issuers.
     */
    public cn1 buildCertChainCleaner(X509TrustManager trustManager) {
        return new an1(buildTrustRootIndex(trustManager));
    }

    /**
     * The base platform allows cleartext for every hostname.
     */
    public boolean isCleartextPermitted(String hostname) {
        return true;
    }

}
