package app.ads

/**
 * Returns the number of zero bits preceding the highest-order ("leftmost") one-bit in the 8-bit binary
 * representation of this [Byte] value, or 8 if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Byte.countLeadingZeroBits(): Int =
    Integer.numberOfLeadingZeros(toInt() and 0xff) - 24

/**
 * Returns the number of zero bits preceding the highest-order ("leftmost") one-bit in the 16-bit binary
 * representation of this [Short] value, or 16 if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Short.countLeadingZeroBits(): Int =
    Integer.numberOfLeadingZeros(toInt() and 0xffff) - 16

/**
 * Returns the number of one-bits in the binary representation of the 8-bit two's complement representation of this [Byte]
 * value.
 */
@SinceKotlin("1.4")
public inline fun Byte.countOneBits(): Int =
    Integer.bitCount(toInt() and 0xff)

/**
 * Returns the number of one-bits in the binary representation of the 16-bit two's complement representation of this
 * [Short] value.
 */
@SinceKotlin("1.4")
public inline fun Short.countOneBits(): Int =
    Integer.bitCount(toInt() and 0xffff)

/**
 * Returns the number of zero bits below the lowest-order ("rightmost") one-bit in the 8-bit binary
 * representation of this [Byte] value, or 8 if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Byte.countTrailingZeroBits(): Int =
    Integer.numberOfTrailingZeros(toInt() or 0x100)

/**
 * Returns the number of zero bits below the lowest-order ("rightmost") one-bit in the 16-bit binary
 * representation of this [Short] value, or 16 if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Short.countTrailingZeroBits(): Int =
    Integer.numberOfTrailingZeros(toInt() or 0x10000)

/**
 * Rotates the 8 bits of this [Byte] value left by [bitCount] positions; only the lowest three bits of [bitCount] are used.
 */
@SinceKotlin("1.6")
public inline fun Byte.rotateLeft(bitCount: Int): Byte =
    ((toInt() and 0xff) ushr (8 - (bitCount and 7)) or (toInt() shl (bitCount and 7))).toByte()

/**
 * Rotates the 16 bits of this [Short] value left by [bitCount] positions; only the lowest four bits of [bitCount] are used.
 */
@SinceKotlin("1.6")
public inline fun Short.rotateLeft(bitCount: Int): Short =
    ((toInt() and 0xffff) ushr (16 - (bitCount and 0xf)) or (toInt() shl (bitCount and 0xf))).toShort()

/**
 * Rotates the 8 bits of this [Byte] value right by [bitCount] positions; only the lowest three bits of [bitCount] are used.
 */
@SinceKotlin("1.6")
public inline fun Byte.rotateRight(bitCount: Int): Byte =
    ((toInt() and 0xff) ushr (bitCount and 7) or (toInt() shl (8 - (bitCount and 7)))).toByte()

/**
 * Rotates the 16 bits of this [Short] value right by [bitCount] positions; only the lowest four bits of [bitCount] are used.
 */
@SinceKotlin("1.6")
public inline fun Short.rotateRight(bitCount: Int): Short =
    ((toInt() and 0xffff) ushr (bitCount and 0xf) or (toInt() shl (16 - (bitCount and 0xf)))).toShort()

/**
 * Returns a [Byte] value with at most a single one-bit, in the position of the highest-order ("leftmost") one-bit in the
 * two's complement binary representation of this [Byte] value, or zero if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Byte.takeHighestOneBit(): Byte =
    Integer.highestOneBit(toInt() and 0xff).toByte()

/**
 * Returns a [Short] value with at most a single one-bit, in the position of the highest-order ("leftmost") one-bit in the
 * two's complement binary representation of this [Short] value, or zero if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Short.takeHighestOneBit(): Short =
    Integer.highestOneBit(toInt() and 0xffff).toShort()

/**
 * Returns a [Byte] value with at most a single one-bit, in the position of the lowest-order ("rightmost") one-bit in the
 * two's complement binary representation of this [Byte] value, or zero if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Byte.takeLowestOneBit(): Byte =
    Integer.lowestOneBit(toInt()).toByte()

/**
 * Returns a [Short] value with at most a single one-bit, in the position of the lowest-order ("rightmost") one-bit in the
 * two's complement binary representation of this [Short] value, or zero if this value is zero.
 */
@SinceKotlin("1.4")
public inline fun Short.takeLowestOneBit(): Short =
    Integer.lowestOneBit(toInt()).toShort()
