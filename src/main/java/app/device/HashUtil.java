package app.device;

import java.security.MessageDigest;

/**
 * Hash helpers.
 */
public class HashUtil {

    /** MD5 of the UTF-8 bytes as lower-case hex, null for null */
    public static String md5(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
