package app.ads

import kotlin.toUInt as toStdUInt

/**
 * Converts this [Byte] value to [UInt], widening it to [Int] first.
 */
@SinceKotlin("1.5")
public inline fun Byte.toUInt(): UInt = toInt().toStdUInt()

/**
 * Converts this [Double] value to [UInt].
 */
@SinceKotlin("1.5")
public inline fun Double.toUInt(): UInt = toStdUInt()

/**
 * Converts this [Float] value to [UInt], widening it to [Double] first.
 */
@SinceKotlin("1.5")
public inline fun Float.toUInt(): UInt = toDouble().toStdUInt()

/**
 * Converts this [Int] value to [UInt].
 */
@SinceKotlin("1.5")
public inline fun Int.toUInt(): UInt = toStdUInt()

/**
 * Converts this [Long] value to [UInt], keeping its lower 32 bits.
 */
@SinceKotlin("1.5")
public inline fun Long.toUInt(): UInt = toInt().toStdUInt()

/**
 * Converts this [Short] value to [UInt], widening it to [Int] first.
 */
@SinceKotlin("1.5")
public inline fun Short.toUInt(): UInt = toInt().toStdUInt()
