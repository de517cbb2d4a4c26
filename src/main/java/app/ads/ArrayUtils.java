package app.ads;

import java.util.Arrays;
import java.util.List;

/**
 * 数组工具类
 */
public class ArrayUtils {

    /**
     * Returns a fixed-size list backed by the specified array.
     *
     * @param array Array by which will be backed the list
     * @param <T>   Element type
     * @return the list view of the array
     */
    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
