/*
 * Holds one news channel's settings in public fields, filled directly and read back through
 * getters that each return their field unchanged. Nothing here checks or defaults a value: an
 * absent string stays null, a number stays 0, and tabList may be null.
 */
package app.ads;

import java.util.List;

/** A news channel's config from the ad server: its news SDK, slots, tabs, rotation and limits. */
public class NewsInfo {
    public String channelName;
    public int channelType;
    public long cacheTime;
    public List<TabInfo> tabList;
    public String slotA;
    public String slotB;
    public String slotC;
    public String slotD;
    public String slotE;
    public int flagA;
    public int flagB;
    public int slotSplit;
    public String extra;
    public int refreshSeconds;
    public int periodSeconds;
    public int maxCount;
    public int timeout;

    public String getChannelName() {
        return channelName;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * object's tabs.
     */
    public List<TabInfo> getTabList() {
        return tabList;
    }

    public String getSlotA() {
        return slotA;
    }

    public String getSlotB() {
        return slotB;
    }

    public String getSlotC() {
        return slotC;
    }

    public String getSlotD() {
        return slotD;
    }

    public String getSlotE() {
        return slotE;
    }

    public int getFlagA() {
        return flagA;
    }

    public int getFlagB() {
        return flagB;
    }

    public int getSlotSplit() {
        return slotSplit;
    }

    public String getExtra() {
        return extra;
    }

    public int getRefreshSeconds() {
        return refreshSeconds;
    }

    public int getPeriodSeconds() {
        return periodSeconds;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getTimeout() {
        return timeout;
    }
}
