package app.ads;

import androidx.annotation.NonNull;

/**
 * The news screens' settings per channel, as the news config gives them (type, slots, rotation,
 * limits), and the counts the screens keep (element ad shows and clicks, news splashes and
 * interstitials shown), in MMKV.
 */
public class AdCountStore extends ConfigStore2 {

    @NonNull
    @Override
    public String getPrefix() {
        return "ad_counts_";
    }

    public void recordShow() {
        putInt("shows", getShowCount() + 1);
    }

    public void recordClick() {
        putInt("clicks", getClickCount() + 1);
    }

    public int getShowCount() {
        return getInt("shows", 0);
    }

    public int getClickCount() {
        return getInt("clicks", 0);
    }

    // The news config of a channel (NewsFragment writes it when the config arrives).

    public void putChannelName(String channel, String name) {
        putString("name_" + channel, name);
    }

    /** Whether the channel's config has arrived: its name is kept. */
    public String getSourceKey(String channel) {
        return getString("name_" + channel);
    }

    /** The news SDK of the channel: 11 DP (Toutiao), 15 Kuaishou, otherwise Baidu. */
    public void putChannelType(String channel, int type) {
        putInt("type_" + channel, type);
    }

    public int getNewsType(String channel) {
        return getInt("type_" + channel, 0);
    }

    public void putCacheTime(String channel, long time) {
        putLong("cache_time_" + channel, time);
    }

    public void putTabs(String channel, String tabsJson) {
        putString("tabs_" + channel, tabsJson);
    }

    /**
     * The channel's slots: the first is the Baidu feed's ad position (or the Kuaishou content id,
     * or DP's app id), then DP's app key, code id and scene id; the last is the ad position the
     * reports name.
     */
    public void putSlots(String channel, String slotA, String slotB, String slotC, String slotD, String slotE) {
        putString("slot_a_" + channel, slotA);
        putString("slot_b_" + channel, slotB);
        putString("slot_c_" + channel, slotC);
        putString("slot_d_" + channel, slotD);
        putString("slot_e_" + channel, slotE);
    }

    public String getSourceId(String channel) {
        return getString("slot_a_" + channel);
    }

    public String getKsChannel(String channel) {
        return getString("slot_a_" + channel);
    }

    public String getTtAppId(String channel) {
        return getString("slot_a_" + channel);
    }

    public String getTtAppKey(String channel) {
        return getString("slot_b_" + channel);
    }

    public String getTtCodeId(String channel) {
        return getString("slot_c_" + channel);
    }

    public String getTtSceneId(String channel) {
        return getString("slot_d_" + channel);
    }

    public String getCachedAdId(String channel) {
        return getString("slot_e_" + channel);
    }

    public void putExtra(String channel, String extra) {
        putString("extra_" + channel, extra);
    }

    public String getTtExtra(String channel) {
        return getString("extra_" + channel);
    }

    public void putFlagA(int flag) {
        putInt("flag_a", flag);
    }

    public void putFlagB(int flag) {
        putInt("flag_b", flag);
    }

    /** Whether the channel's video tab is held back (the config's first flag set). */
    public boolean isLimited(String channel) {
        return getInt("flag_a", 0) == 1;
    }

    /** Ads come on every (split + 1)th refresh of the Baidu feed; 0 is every refresh. */
    public void putSlotSplit(String channel, int split) {
        putInt("split_" + channel, split);
    }

    public int getRotationSize(String channel) {
        return getInt("split_" + channel, 0);
    }

    public int getRotationIndex(String channel) {
        return getInt("rotation_index_" + channel, 0);
    }

    public void setRotationIndex(String channel, int index) {
        putInt("rotation_index_" + channel, index);
    }

    public long getRotationTime(String channel) {
        return getLong("rotation_time_" + channel, 0L);
    }

    public void setRotationTime(String channel, long time) {
        putLong("rotation_time_" + channel, time);
    }

    public void putRefreshInterval(String channel, long millis) {
        putLong("refresh_" + channel, millis);
    }

    /** The period after which the news splash count starts again (the last channel's config sets it). */
    public void putPeriodInterval(String channel, long millis) {
        putLong("period", millis);
    }

    public long getRefreshInterval() {
        return getLong("period", 0L);
    }

    /** How many news splashes (and, per channel, interstitials) a period allows. */
    public void putMaxCount(String channel, int count) {
        putInt("max_" + channel, count);
        putInt("max", count);
    }

    public int getDailyLimit() {
        return getInt("max", 0);
    }

    public int getDailyLimit(String channel) {
        return getInt("max_" + channel, 0);
    }

    public void putTimeout(String channel, int timeout) {
        putInt("timeout_" + channel, timeout);
    }

    public int getDailyCount() {
        return getInt("daily_count", 0);
    }

    public void setDailyCount(int count) {
        putInt("daily_count", count);
    }

    public long getLastLimitTime() {
        return getLong("last_limit_time", 0L);
    }

    public void setLastLimitTime(long time) {
        putLong("last_limit_time", time);
    }

    /** The interstitials the channel's news screen showed. */
    public void recordShow(String channel) {
        putInt("shown_" + channel, getShownCount(channel) + 1);
    }

    public int getShownCount(String channel) {
        return getInt("shown_" + channel, 0);
    }

    /** The news list layout of an ad position (a JSON list of slot kinds), when one is kept. */
    public String getLayoutJson(String posId) {
        return getString("layout_" + posId);
    }
}
