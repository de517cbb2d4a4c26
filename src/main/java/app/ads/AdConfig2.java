package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A position's ad config: whether it shows ads (status 1), and its waterfall groups, tried in
 * order, each loading its network slots side by side.
 */
public class AdConfig2 {
    @SerializedName("status")
    public int status;
    @SerializedName("groups")
    public List<AdItem> groups;
    @SerializedName("strategy")
    public int strategy;
    @SerializedName("source_config")
    public Object sourceConfig;

    /** Whether the loads of this config count as checked requests (reported as not automatic). */
    @SerializedName("check_pass")
    public boolean checkPass;

    public int getStatus() {
        return status;
    }

    public List<AdItem> getAdList() {
        return groups;
    }

    public List<AdItem> getGroups() {
        return groups;
    }

    public int getStrategy() {
        return strategy;
    }

    public Object getSourceConfig() {
        return sourceConfig;
    }

    public boolean isCheckPass() {
        return checkPass;
    }
}
