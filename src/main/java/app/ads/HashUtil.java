/*
 * Hex MD5 of a text, falling back to the text itself if hashing throws.
 */
package app.ads;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class HashUtil {
    /** The MD5 of the text as 32 hex digits. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            // Signum 1 keeps the number positive and %032x pads leading zeros to 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text);
        }
    }
}
