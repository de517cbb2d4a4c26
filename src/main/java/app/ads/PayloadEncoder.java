package app.ads;

import com.google.gson.JsonObject;

/**
 * The body of an ad config request: the position (or the data to submit) and whether the user is
 * an audit user. The form the ad server took is hidden in this code, so the body is plain JSON.
 */
public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    public static String encode(String data, int auditUser) {
        JsonObject body = new JsonObject();
        body.addProperty("data", data);
        body.addProperty("audit", auditUser);
        return body.toString();
    }
}
