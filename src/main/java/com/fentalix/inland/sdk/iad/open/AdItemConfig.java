package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a position's waterfall group: the network slot (parsed by each loader into its own
 * form of app.ads.AdItem2) and the price it bids.
 */
public class AdItemConfig {
    @SerializedName("data")
    public Object data;
    @SerializedName("price")
    public Float price;

    public AdItemConfig() {
    }

    public AdItemConfig(Object data, Float price) {
        this.data = data;
        this.price = price;
    }

    public Object getData() {
        return data;
    }

    public Float getPrice() {
        return price;
    }
}
