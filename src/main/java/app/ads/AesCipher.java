/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, using a string's raw
 * bytes as the key. Each method prints the stack trace and returns null if anything throws, so
 * callers must check for null.
 */
package app.ads;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static byte[] encryptString(String s, String key) {
        try {
            // The text is UTF-8 encoded, while the key below uses the platform default charset.
            byte[] bytes = s.getBytes("utf-8");
            return encryptBytes(bytes, key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] encryptBytes(byte[] textToEncrypt, String cryptKey) {
        try {
            // AES accepts only 16, 24 or 32 key bytes; a 16-character ASCII key gives AES-128, and
            // any other length fails in init and yields null.
            SecretKeySpec key = new SecretKeySpec(cryptKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Padding rounds the output up to the next multiple of 16 bytes: 5 bytes become 16,
            // and 16 bytes become 32.
            byte[] encryptedByteArray = cipher.doFinal(textToEncrypt);
            return encryptedByteArray;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] decryptBytes(byte[] textToDecrypt, String cryptKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(cryptKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedByteArray = cipher.doFinal(textToDecrypt);
            return decryptedByteArray;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

}
