package app.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class HashUtils {
    private HashUtils() {
    }

    /** The MD5 digest of the text in lowercase hex, or null when no digest can be made. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // A null text throws inside the try and also gives null.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Two zero-padded digits per byte, so the result is always 32 characters. For
                // example, byte 0x0a becomes "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
