/*
 * Keeps an offset between the local clock and a reference time, persisted under "time_diff". The
 * eager singleton reads the stored offset once when constructed, and setTimeDiff updates both
 * memory and store.
 */
package app.ads;

/**
 * 保存时间差并据此校正当前时间
 */

public class TimeSync {
    public PrefsStore kvStore;
    public long timeDiff;
    public static TimeSync instance = new TimeSync();

    public TimeSync() {
        kvStore = DpSdkPrefs.getTimeDiffPrefs();
        timeDiff = kvStore.m("time_diff", 0L);
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
        kvStore.e("time_diff", timeDiff);
    }

    public static TimeSync getInstance() {
        return instance;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    /**
     * Example: with an offset of 5000 and a local time of 1000000, this returns 1005000.
     */
    public long getServerTime() {
        return System.currentTimeMillis() + getTimeDiff();
    }
}
