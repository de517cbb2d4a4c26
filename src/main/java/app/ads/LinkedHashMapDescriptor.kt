/*
 * Describes LinkedHashMap for serialization using the given key and value descriptors.
 */
package app.ads

import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashMapDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor)
    : MapLikeDescriptor("kotlin.collections.LinkedHashMap", keyDesc, valueDesc)
