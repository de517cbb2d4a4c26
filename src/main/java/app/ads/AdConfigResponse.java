/*
 * Gson model of one waterfall config: the ad items and a load timeout in milliseconds. A missing
 * "timeout" key keeps 5000 ms, because Gson runs the default constructor.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.List;

public class AdConfigResponse {
    @SerializedName("ads")
    public List<AdItemConfig> ads;

    @SerializedName("timeout")
    public long timeoutMs = 5000L;

    public List<AdItemConfig> getAds() {
       return ads;
    }

    public void setTimeoutMs(long millis) {
        timeoutMs = millis;
    }

    public void setAds(List<AdItemConfig> value) {
        ads = value;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }
}
