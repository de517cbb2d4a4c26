/*
 * Returns the SHA-1 digest of a string's UTF-8 bytes as lowercase hex, 40 characters for the
 * 20-byte digest. It returns null for null or empty input, or when hashing throws.
 */
package app.ads;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class HashUtils {
    public static String sha1Hex(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            byte[] textBytes = text.getBytes("UTF-8");
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

            sha1.update(textBytes);
            byte[] digestBytes = sha1.digest();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                // Pads every byte to two digits, and a negative byte such as -1 prints as "ff".
                sb.append(String.format("%02x", digestBytes[i]));
            }

            return sb.toString();
        } catch (Exception e) {
            return null;
        }

    }
}
