package app.ads;

/**
 * Implements an ArrayList-like functionality for numeric ranges,
 * without actually having to save the values/objects.
 */
public class IntRange implements ItemSource {
	/** the minimum value */
    public int min;
    /** the maximum value */
    public int max;

    /**
     * Initialize a range by defining it's minimum and maximum values
     *
     * @param min minimum value
     * @param max maximum value
     */
    public IntRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public Object getItem(int i) {
        if (i < 0 || i >= size()) {
            return 0;
        }
        return min + i;
    }

    @Override
    public int size() {
        return max - min + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            int value = (Integer) o;
            return value >= min && value <= max ? value - min : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
