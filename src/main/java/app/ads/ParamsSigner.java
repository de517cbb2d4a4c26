package app.ads;

import android.content.Context;

/**
 * The body of a signed POST of {@link ApiClient}: the body encrypted with the session key, or an
 * empty body when there is nothing to send. The answer comes back under the same key
 * ({@link ApiClient#getSessionToken}).
 */
public class ParamsSigner extends SessionKeyBuilder {

    public String sign() {
        return "";
    }

    public String signWithToken(Context context, String body, long date) {
        return Crypto.encrypt(buildSessionKey(context), body);
    }
}
