package app.ads;

import org.json.JSONObject;

/**
 * Interface callback for JSON update events.
 */
public interface JsonUpdateListener {
    /**
     * Called with the updated JSON data.
     *
     * @param data The updated JSON data.
     */
    void onUpdated(JSONObject data);
}
