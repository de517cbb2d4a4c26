package app.ads;

import java.util.Map;
import java.util.TreeMap;

/** Signs request parameters: SHA-1 of the entries sorted by key ("k=v&"), followed by the key. */
public final class SignUtil {
    private SignUtil() {
    }

    public static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return HashUtils.sha1Hex(text.append(key).toString());
    }
}
