/*
 * Gives each primitive array type a factory that passes the array to the constructor of the
 * matching ArrayElements class and returns the result as the matching Elements interface. Because
 * of @JvmStatic, Java can call these as static methods on PrimitiveArrayLists rather than through
 * INSTANCE. How each wrapper holds the array is decided by its ArrayElements class.
 */
package app.ads

/**
 * 将基本数据类型的数组包装为对应类型的对象。
 */
public object PrimitiveArrayLists {
    /**
     * 包装Int数组。
     */
    @JvmStatic
    public fun asIntList(array: IntArray): IntElements {
        return IntArrayElements(array)
    }

    /**
     * 包装Boolean数组。
     */
    @JvmStatic
    public fun asBooleanList(array: BooleanArray): BooleanElements {
        return BooleanArrayElements(array)
    }

    /**
     * 包装Long数组。
     */
    @JvmStatic
    public fun asLongList(array: LongArray): LongElements {
        return LongArrayElements(array)
    }

    /**
     * 包装Char数组。
     */
    @JvmStatic
    public fun asCharList(array: CharArray): CharElements {
        return CharArrayElements(array)
    }

    /**
     * 包装Double数组。
     */
    @JvmStatic
    public fun asDoubleList(array: DoubleArray): DoubleElements {
        return DoubleArrayElements(array)
    }

    /**
     * 包装Float数组
     */
    @JvmStatic
    public fun asFloatList(array: FloatArray): FloatElements {
        return FloatArrayElements(array)
    }

    /**
     * 包装Short数组
     */
    @JvmStatic
    public fun asShortList(array: ShortArray): ShortElements {
        return ShortArrayElements(array)
    }

    /**
     * 包装Byte数组
     */
    @JvmStatic
    public fun asByteList(array: ByteArray): ByteElements {
        return ByteArrayElements(array)
    }
}
