/*
 * Hands out PreFillType keys in rotation, each as many times as its count, until all counts are
 * used up.
 */
package app.ads;

import com.bumptech.glide.load.engine.prefill.PreFillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WeightedRoundRobin {
    public final Map<PreFillType, Integer> counts;
    public final List<PreFillType> keys;
    public int cursor;
    public int total;

    /**
     * Uses the given map directly and uses up its counts as next runs; total starts as the sum of
     * all counts.
     */
    public WeightedRoundRobin(Map<PreFillType, Integer> counts) {
        this.counts = counts;
        this.keys = new ArrayList<>(counts.keySet());
        for (Integer count : counts.values()) {
            total += count;
        }
    }

    /**
     * Call only while isExhausted is false, because an empty key list makes get throw. With counts
     * A:2 and B:1 in key order A, B, the calls return A, then B (B is removed and the cursor wraps
     * to 0), then A.
     */
    public PreFillType next() {
        PreFillType key = keys.get(cursor);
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
