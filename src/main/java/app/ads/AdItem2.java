package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * One network slot of a position's config ({@link AdItemConfig#getData()}): the network, the slot
 * id and what the network needs besides. Each loader parses it under its own name and reads it
 * under its own getters; the price comes from the config entry beside it.
 */
public class AdItem2 {
    /** The network's code (see {@link AdTypes}). */
    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("params")
    public String params;
    @SerializedName("sort")
    public int sort;
    public Float price;

    public int getType() {
        return type;
    }

    public int getAdType() {
        return type;
    }

    public int getPlatform() {
        return type;
    }

    public int getPlatformId() {
        return type;
    }

    public int getPlatformCode() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCodeId() {
        return id;
    }

    public String getAdId() {
        return id;
    }

    public String getSlotId() {
        return id;
    }

    public String getUnitId() {
        return id;
    }

    public String getPlacementId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public String getParams() {
        return params;
    }

    public int getSort() {
        return sort;
    }

    public Float getPrice() {
        return price;
    }

    public Float getExtra() {
        return price;
    }

    public Float getExtraData() {
        return price;
    }

    public void setExtra(Float price) {
        this.price = price;
    }

    public void setSource(Float price) {
        this.price = price;
    }

    public void setParam(Float price) {
        this.price = price;
    }

    public void setExtraInfo(Float price) {
        this.price = price;
    }

    public void setPriority(Float price) {
        this.price = price;
    }
}
