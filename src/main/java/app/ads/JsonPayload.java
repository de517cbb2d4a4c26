/*
 * Pairs one header name and value with a JSON body; both public fields start null until assigned.
 */
package app.ads;

import org.json.JSONObject;

public final class JsonPayload {
    public HeaderPair header;
    public JSONObject body;

    public static final class HeaderPair {
        public String name;
        public String value;

        public HeaderPair(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
