package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WeightedRoundRobin {
    public final Map<RoundRobinEntry, Integer> counts;
    public final List<RoundRobinEntry> keys;
    public int cursor;
    public int total;

    public WeightedRoundRobin(Map<RoundRobinEntry, Integer> counts) {
        this.counts = counts;
        this.keys = new ArrayList<>(counts.keySet());
        for (Integer count : counts.values()) {
            total += count;
        }
    }

    public RoundRobinEntry next() {
        RoundRobinEntry key = keys.get(cursor);
        Integer count = counts.get(key);
        if (count == 1) {
            counts.remove(key);
            keys.remove(cursor);
        } else {
            counts.put(key, count - 1);
        }
        total--;
        cursor = keys.isEmpty() ? 0 : (cursor + 1) % keys.size();
        return key;
    }

    public int getTotal() {
        return total;
    }

    public boolean isExhausted() {
        return total == 0;
    }
}
