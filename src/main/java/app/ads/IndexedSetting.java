package app.ads;

/** One per-slot setting of the synced config: a limit and the time window it holds in. */
public class IndexedSetting {
    public int index;
    public int intValue;
    public long startSeconds;
    public long endSeconds;

    public int getIndex() {
        return index;
    }

    public int getIntValue() {
        return intValue;
    }

    public long getStartSeconds() {
        return startSeconds;
    }

    public long getEndSeconds() {
        return endSeconds;
    }
}
