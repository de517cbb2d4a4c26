package app.ads;

/**
 * A mutable pair of an enabled flag and a count, built with create() and chained setters that each
 * return the same instance.
 */
public class CountedFlag extends AdEvent2 {
    public boolean enabled;
    public int count;

    public static CountedFlag create() {
        return new CountedFlag();
    }

    public CountedFlag setCount(int count) {
        this.count = count;
        return this;
    }

    public CountedFlag setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }
}
