/*
 * Lets a String-keyed map back properties by delegation: reads look up the property's name as the
 * key, and writes put the value under that name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import kotlin.collections.getOrImplicitDefault
import kotlin.internal.InlineOnly

import kotlin.reflect.KProperty

/**
 * Falls back to the map's withDefault value when the key is absent, otherwise throws
 * NoSuchElementException. The cast to V1 is unchecked.
 */
@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline operator fun <V, V1 : V> Map<in String, V>.getValue(thisRef: Any?, property: KProperty<*>): V1 =
    getOrImplicitDefault(property.name) as V1

@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline fun <V, V1 : V> Map<in String, V>.getVar(thisRef: Any?, property: KProperty<*>): V1 =
    getOrImplicitDefault(property.name) as V1

@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline operator fun <V> MutableMap<in String, in V>.setValue(thisRef: Any?, property: KProperty<*>, value: V): Unit {
    put(property.name, value)
}
