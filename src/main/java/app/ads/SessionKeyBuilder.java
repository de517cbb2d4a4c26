/*
 * Builds a session key by reading a stored long id and a string from the app's ConfigStore2,
 * logging each one, and passing both to Crypto.buildProtocolKey. Storage keys and log text come
 * from StringDecoder.decode.
 */
package app.ads;

import android.content.Context;

public class SessionKeyBuilder {

    public String buildSessionKey(Context context) {
        ConfigStore2 storage = AppInitFacade.getInstance().getStorage();

        long keyId = storage.getLong(StringDecoder.decode(""));
        Logger3.withTag(StringDecoder.decode("")).log(StringDecoder.decode("") + keyId);
        String tt = storage.getString(StringDecoder.decode(""));
        Logger3.withTag(StringDecoder.decode("")).log(StringDecoder.decode("") + tt);
        return buildSessionKeyFrom(context, keyId, tt);
    }

    public String buildSessionKeyFrom(Context context, long id, String tt) {
        Logger3.withTag(StringDecoder.decode("")).log(StringDecoder.decode("") + id);
        Logger3.withTag(StringDecoder.decode("")).log(StringDecoder.decode("") + tt);

        // The long id is narrowed to int before key building, keeping only its low 32 bits.
        return Crypto.buildProtocolKey(new Long(id).intValue(), tt);
    }
}
