package app.ads;

import android.util.Base64;

/** Encryption of request data (AES, as Base64 text), with keys made from an app id and its secret. */
public final class Crypto {
    private Crypto() {
    }

    /** A 16-character AES key: the start of the SHA-1 of the id and the secret. */
    public static String buildProtocolKey(int id, String secret) {
        return HashUtils.sha1Hex(id + secret).substring(0, 16);
    }

    public static String encrypt(String key, String text) {
        return Base64.encodeToString(AesCipher.encryptString(text, key), Base64.NO_WRAP);
    }

    public static String createSessionToken(int id, String secret) {
        return buildProtocolKey(id, secret);
    }

    /** The text that {@link #encrypt} gave, or "" when it can't be read with this key. */
    public static String decrypt(String key, String base64) {
        byte[] bytes = AesCipher.decryptBytes(Base64.decode(base64, Base64.NO_WRAP), key);
        return bytes == null ? "" : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
